/*
 * Gives one place to read and change stored channels through the DAO and to page a channel's
 * videos from the YouTube API. Paging builds a data source factory, turns it into LiveData of
 * paged lists fetched on the network executor, and exposes state, refresh and retry through the
 * factory's latest source.
 */
package vn.beldavex.tv365.db.repository

import androidx.lifecycle.switchMap
import androidx.paging.toLiveData
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineScope
import vn.beldavex.tv365.db.models.local.RoomChanel
import vn.beldavex.tv365.db.models.network.Item
import vn.beldavex.tv365.db.repository.paging.Listing
import vn.beldavex.tv365.db.repository.paging.channel.ChannelDataSourceFactory
import vn.beldavex.tv365.db.source.local.ChannelDao
import vn.beldavex.tv365.db.source.network.youtube.ApiYouTube

@Suppress("PrivatePropertyName")
class PagingChannelRepository(
    private val channelDao: ChannelDao,
    private val apiYouTube: ApiYouTube,
    private val networkExecutor: Executor
) {

    /**
     * Get single channel from database
     */
    fun getChannel(channelId: String): RoomChanel? {
        // The result is nullable, so callers must handle a missing channel.
        return channelDao.findById(channelId)
    }

    /**
     * Insert channel into database
     */
    fun insertChannel(roomChanel: RoomChanel) {
        channelDao.insertAll(roomChanel)
    }

    fun deleteChannel(roomChanel: RoomChanel) {
        channelDao.delete(roomChanel)
    }

    /**
     * Get videos of a channel.
     *
     * @param pageSize => Number items load on page
     */
    fun getVideos(
        coroutineScope: CoroutineScope,
        channelId: String,
        pageSize: Int
    ): Listing<Item> {
        // create a data source factory
        val sourceFactory = ChannelDataSourceFactory(apiYouTube, channelId, coroutineScope, networkExecutor)

        // We use toLiveData Kotlin extension function here, you could also use LivePagedListBuilder
        val livePagedList = sourceFactory.toLiveData(
            pageSize = pageSize,
            fetchExecutor = networkExecutor
        )

        // Network and initial load states switchMap over the factory's current source, so they
        // follow each new source created after invalidation.
        return Listing(
            livePagedList,
            sourceFactory.sourceLiveData.switchMap { it.networkState },
            sourceFactory.sourceLiveData.switchMap { it.initialLoad },
            {
                // Invalidating the current source makes the paged list build a fresh one through
                // the factory, which refreshes the data; nothing happens if no source exists yet.
                sourceFactory.sourceLiveData.value?.invalidate()
            },
            {
                sourceFactory.sourceLiveData.value?.retryAllFailed()
            }
        )
    }
}
