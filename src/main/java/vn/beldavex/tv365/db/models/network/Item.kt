/*
 * Bundles an id with nullable detail parts, where everything except id and snippet can be
 * reassigned after creation.
 */
package vn.beldavex.tv365.db.models.network

import vn.beldavex.tv365.db.models.network.channel.ChannelResult

data class Item(
    val id: String,
    val snippet: Snippet?,
    var statistics: Statistics?,
    var channelResult: ChannelResult?,
    var contentDetails: ContentDetails?,
    var liveStreamingDetails: LiveStreamingDetails?
)
