/*
 * Pairs a nullable name with a nullable id, both null unless set.
 */
package vn.beldavex.tv365.db.source.network.facebook

data class From(
    val name: String? = null,
    val id: String? = null)
