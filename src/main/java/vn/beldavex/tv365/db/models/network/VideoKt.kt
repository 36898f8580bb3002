@file:JvmName("VideoKt")

package vn.beldavex.tv365.db.models.network

import vn.beldavex.tv365.db.models.local.RoomChanel

/**
 * Returns null unless snippet.channelId exists; the image comes from channelResult instead.
 */
fun Item.toRoomChannel(): RoomChanel? {
    if (snippet?.channelId != null) return RoomChanel(
        channelId = snippet?.channelId,
        channelTitle = snippet?.channelTitle,
        image = channelResult?.snippet?.thumbnails?.high?.url
    )
    return null
}
