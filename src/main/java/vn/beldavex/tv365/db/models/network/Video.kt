/*
 * Pages of Item results, plus conversion of an Item into a RoomChanel.
 */
package vn.beldavex.tv365.db.models.network

import vn.beldavex.tv365.db.models.local.RoomChanel

data class Video(
    val nextPageToken: String?,
    val prevPageToken: String?,
    val items: List<Item>
)

fun Item.toRoomChannel(): RoomChanel? {
    /**
     * No channelId means null; a missing link in the thumbnail chain leaves only url null.
     */
    if (snippet?.channelId != null) return RoomChanel(
        id = snippet.channelId,
        title = snippet.channelTitle,
        url = channelResult?.snippet?.thumbnails?.high?.url
    )
    return null
}
