/*
 * Carries only an id, which stays null when none is set.
 */
package vn.beldavex.tv365.db.source.network.facebook

data class UploadNewsResponse(val id: String? = null)
