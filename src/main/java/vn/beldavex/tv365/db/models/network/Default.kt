/*
 * Describes one image size by URL, width and height, each defaulting to empty or zero.
 */
package vn.beldavex.tv365.db.models.network

data class Default(
    val url: String = "",
    val width: Int = 0,
    val height: Int = 0
)
