/*
 * Holds an optional banner image URL, which is empty by default.
 */
package vn.beldavex.tv365.db.models.network

data class Image(
    val bannerImageUrl: String? = ""
)
