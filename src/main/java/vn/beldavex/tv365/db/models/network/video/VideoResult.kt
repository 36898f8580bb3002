/*
 * Holds one network video record combining snippet, statistics, content and live streaming
 * details.
 */
package vn.beldavex.tv365.db.models.network.video

import vn.beldavex.tv365.db.models.network.ContentDetails
import vn.beldavex.tv365.db.models.network.LiveStreamingDetails
import vn.beldavex.tv365.db.models.network.Snippet
import vn.beldavex.tv365.db.models.network.Statistics

/**
 * Snippet and live details are nullable; the other two parts are required.
 */
data class VideoResult(
    val id: String = "",
    val snippet: Snippet?,
    val statistics: Statistics,
    val contentDetails: ContentDetails,
    val liveStreamingDetails: LiveStreamingDetails?
)
