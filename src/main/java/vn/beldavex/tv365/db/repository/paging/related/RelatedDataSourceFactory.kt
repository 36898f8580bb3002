/*
 * Builds a new related-video source for one fixed video ID on each create call and publishes it
 * through a LiveData, so observers can reach the current source.
 */
package vn.beldavex.tv365.db.repository.paging.related

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import java.util.concurrent.Executor

import kotlinx.coroutines.CoroutineScope

import vn.beldavex.tv365.db.models.network.Item
import vn.beldavex.tv365.db.source.network.youtube.ApiYouTube

class RelatedDataSourceFactory(private val apiYouTube: ApiYouTube, private val videoId: String, private val coroutineScope: CoroutineScope, private val retryExecutor: Executor) : DataSource.Factory<String, Item>() {

    val sourceLiveData = MutableLiveData<PageKeyedRelatedSource>()

    override fun create(): DataSource<String, Item> {
        val source = PageKeyedRelatedSource(apiYouTube, videoId, coroutineScope, retryExecutor)
        // postValue delivers the value on the main thread later, so observers may see the source
        // only after create has already returned it.
        sourceLiveData.postValue(source)
        return source
    }
}
