package vn.beldavex.tv365.db.source.network.videostream

/**
 * The container of a YouTube stream, from its itag.
 */
enum class MediaFormat {
    MP4,
    WEBM,
    FLV,
    THREE_GP;

    companion object {
        /** Null for an itag not in the table. */
        fun itagToMediaFormat(itag: Int): MediaFormat? = when (itag) {
            18, 22, 37, 38, 82, 83, 84, 85 -> MP4
            43, 44, 45, 46, 100, 101, 102 -> WEBM
            5, 6, 34, 35 -> FLV
            13, 17, 36 -> THREE_GP
            else -> null
        }
    }
}
