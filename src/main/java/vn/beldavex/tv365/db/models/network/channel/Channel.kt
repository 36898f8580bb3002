/*
 * One page of channel results, with optional tokens for the neighbouring pages.
 */
package vn.beldavex.tv365.db.models.network.channel

data class Channel(
    val nextPageToken: String? = "",
    val prevPageToken: String? = "",
    val items: List<ChannelResult>
)
