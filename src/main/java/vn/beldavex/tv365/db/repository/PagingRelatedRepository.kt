/*
 * Backs the related-videos screen in two ways. ChannelDao reads, inserts and deletes the stored
 * channel that holds the follow state, and getVideos builds a paged list of videos related to one
 * video id. Each getVideos call creates a new RelatedDataSourceFactory for that id, and listing
 * wraps it with the page size and executor into a Listing.
 */
package vn.beldavex.tv365.db.repository

import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineScope
import vn.beldavex.tv365.base.paging.listing
import vn.beldavex.tv365.db.models.local.RoomChanel
import vn.beldavex.tv365.db.models.network.Item
import vn.beldavex.tv365.db.repository.paging.Listing
import vn.beldavex.tv365.db.repository.paging.related.RelatedDataSourceFactory
import vn.beldavex.tv365.db.source.local.ChannelDao
import vn.beldavex.tv365.db.source.network.youtube.ApiYouTube

/**
 * The videos related to the one shown, and the follow state of its channel.
 */
class PagingRelatedRepository(
    private val channelDao: ChannelDao,
    private val apiYouTube: ApiYouTube,
    private val networkExecutor: Executor
) {
    fun getChannel(channelId: String): RoomChanel? = channelDao.findById(channelId)

    fun insertChannel(roomChanel: RoomChanel) {
        channelDao.insertAll(roomChanel)
    }

    fun deleteChannel(roomChanel: RoomChanel) {
        channelDao.delete(roomChanel)
    }

    fun getVideos(coroutineScope: CoroutineScope, videoId: String, pageSize: Int): Listing<Item> {
        val sourceFactory = RelatedDataSourceFactory(apiYouTube, videoId, coroutineScope, networkExecutor)
        return listing(sourceFactory, sourceFactory.sourceLiveData, pageSize, networkExecutor)
    }
}
