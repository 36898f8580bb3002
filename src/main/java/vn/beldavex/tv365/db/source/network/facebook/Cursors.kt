/*
 * Paging cursors, where after feeds the after query of getDataVideoPage.
 */
package vn.beldavex.tv365.db.source.network.facebook

data class Cursors(
	val before: String? = null,
	val after: String? = null
)
