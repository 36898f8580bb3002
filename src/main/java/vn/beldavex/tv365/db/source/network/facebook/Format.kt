/*
 * Holds a picture string with float height and width, defaulting to null and zero.
 */
package vn.beldavex.tv365.db.source.network.facebook

data class Format(
    val picture: String? = null,
    val height: Float = 0F,
    val width: Float = 0F)
