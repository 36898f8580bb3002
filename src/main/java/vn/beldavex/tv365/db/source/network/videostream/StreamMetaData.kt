package vn.beldavex.tv365.db.source.network.videostream

import android.net.Uri

/**
 * An object containing metadata about a stream, derived from its url and itag.
 */
class StreamMetaData
//Default constructor
(url: String, itag: Int) {

    var uri: Uri? = null
    var format: MediaFormat? = null
    var resolution: VideoResolution? = null

    override fun toString(): String {
        return ("URI:  " + uri + "\n"
                + "FORMAT:  " + format + "\n"
                + "RESOLUTION:  " + resolution)
    }

    // Runs after the property initializers, replacing their null defaults; format and resolution
    // both derive from the same itag.
    init {
        uri = Uri.parse(url)
        format = MediaFormat.itagToMediaFormat(itag)
        resolution = VideoResolution.itagToVideoResolution(itag)
    }
}
