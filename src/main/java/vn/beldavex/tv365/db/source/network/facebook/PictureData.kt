/*
 * Holds width, height, an is_silhouette flag and a url. The sizes default to zero and the url to
 * null.
 */
package vn.beldavex.tv365.db.source.network.facebook

data class PictureData(
    val width: Float = 0F,
    val height: Float = 0F,
    val is_silhouette: Boolean = false,
    val url: String? = null)
