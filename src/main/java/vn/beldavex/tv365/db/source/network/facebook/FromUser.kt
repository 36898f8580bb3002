/*
 * Has the same shape as From: a name and an id, both nullable and null by default.
 */
package vn.beldavex.tv365.db.source.network.facebook

data class FromUser(
    val name: String? = null,
    val id: String? = null)
