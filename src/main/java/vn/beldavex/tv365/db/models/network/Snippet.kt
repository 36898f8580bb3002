/*
 * Text fields plus Thumbnails; only title and description are non-null, and both default to empty.
 */
package vn.beldavex.tv365.db.models.network

data class Snippet(
    val publishedAt: String?="",
    val channelId: String?="",
    val title: String="",
    val description: String="",
    val channelTitle: String?="",
    val liveBroadcastContent: String?="",
    val thumbnails: Thumbnails
)
