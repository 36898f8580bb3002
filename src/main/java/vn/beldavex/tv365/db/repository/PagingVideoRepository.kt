/*
 * Builds the trend list. Each getVideos call makes a VideoDataSourceFactory from the API, the
 * channel table and the caller's scope. listing then turns it into a Listing of the requested page
 * size, and the same executor goes to both.
 */
package vn.beldavex.tv365.db.repository

import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineScope
import vn.beldavex.tv365.base.paging.listing
import vn.beldavex.tv365.db.models.network.Item
import vn.beldavex.tv365.db.repository.paging.Listing
import vn.beldavex.tv365.db.repository.paging.video.VideoDataSourceFactory
import vn.beldavex.tv365.db.source.local.ChannelDao
import vn.beldavex.tv365.db.source.network.youtube.ApiYouTube

/**
 * The most popular videos.
 */
class PagingVideoRepository(
    private val channelDao: ChannelDao,
    private val apiYouTube: ApiYouTube,
    private val networkExecutor: Executor
) {
    fun getVideos(coroutineScope: CoroutineScope, pageSize: Int): Listing<Item> {
        val sourceFactory = VideoDataSourceFactory(apiYouTube, channelDao, coroutineScope, networkExecutor)
        return listing(sourceFactory, sourceFactory.sourceLiveData, pageSize, networkExecutor)
    }
}
