/*
 * Wraps one optional Summary, so readers must handle a null summary.
 */
package vn.beldavex.tv365.db.source.network.facebook

data class Likes(
    val summary: Summary? = null)
