/*
 * Has the same URL, width and height shape as Default and High, each with an empty or zero
 * default.
 */
package vn.beldavex.tv365.db.models.network

data class Medium(
    val url: String = "",
    val width: Int = 0,
    val height: Int = 0
)
