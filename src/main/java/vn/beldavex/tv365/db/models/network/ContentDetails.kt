/*
 * Holds a video duration string, which is nullable and empty by default.
 */
package vn.beldavex.tv365.db.models.network

data class ContentDetails(
    val duration: String? = ""
)
