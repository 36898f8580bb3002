package vn.beldavex.tv365.db.source.network.videostream

/**
 * The video height of a YouTube stream, from its itag.
 */
enum class VideoResolution(val height: Int) {
    P144(144),
    P240(240),
    P360(360),
    P480(480),
    P720(720),
    P1080(1080),
    P3072(3072);

    companion object {
        /** Null for an itag not in the table. */
        fun itagToVideoResolution(itag: Int): VideoResolution? = when (itag) {
            13, 17 -> P144
            5, 6, 36 -> P240
            18, 34, 43, 82, 100 -> P360
            35, 44, 83, 101 -> P480
            22, 45, 84, 102 -> P720
            37, 46, 85 -> P1080
            38 -> P3072
            else -> null
        }
    }
}
