/*
 * Holds total_count, an order string and three boolean flags, with zero, null and false defaults.
 */
package vn.beldavex.tv365.db.source.network.facebook

data class Summary(
    val total_count: Int = 0,
    val order: String? = null,
    val can_comment: Boolean = false,
    val can_like: Boolean = false,
    val has_liked: Boolean = false)
