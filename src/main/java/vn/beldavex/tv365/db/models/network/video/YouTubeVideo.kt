/*
 * Wraps one page of video results with tokens for the neighbouring pages.
 */
package vn.beldavex.tv365.db.models.network.video

data class YouTubeVideo(
    val nextPageToken: String? = "",
    val prevPageToken: String? = "",
    val items: List<VideoResult>
)
