/*
 * Holds optional cursors and a next string, both null when unset.
 */
package vn.beldavex.tv365.db.source.network.facebook

data class Paging(
    val cursors: Cursors? = null,
    val next: String? = null)
