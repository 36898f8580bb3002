/*
 * Holds a nullable concurrent viewer count, which defaults to zero.
 */
package vn.beldavex.tv365.db.models.network

data class LiveStreamingDetails(
    val concurrentViewers: Long? = 0
)
