/*
 * Gives the paging library a new PageKeyedVideoDataSource each time it asks for one. It also
 * publishes that source through sourceLiveData, so observers can reach whichever source is
 * current.
 */
package vn.beldavex.tv365.db.repository.paging.video

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import java.util.concurrent.Executor

import kotlinx.coroutines.CoroutineScope

import vn.beldavex.tv365.db.models.network.Item
import vn.beldavex.tv365.db.source.local.ChannelDao
import vn.beldavex.tv365.db.source.network.youtube.ApiYouTube

class VideoDataSourceFactory(
    private val apiYouTube: ApiYouTube,
    private val channelDao: ChannelDao,
    private val coroutineScope: CoroutineScope,
    private val retryExecutor: Executor
) : DataSource.Factory<String, Item>() {

    val sourceLiveData: MutableLiveData<PageKeyedVideoDataSource> = MutableLiveData()

    override fun create(): DataSource<String, Item> {
        val source = PageKeyedVideoDataSource(apiYouTube, channelDao, coroutineScope, retryExecutor)
        // postValue hands the value to the main thread later, so observers may see the new source
        // only after create has returned.
        sourceLiveData.postValue(source)
        return source
    }
}
