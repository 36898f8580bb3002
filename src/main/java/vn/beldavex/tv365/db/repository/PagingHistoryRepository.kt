/*
 * Supplies history paging to the shared base repository by building a data source factory from the
 * video DAO and YouTube API.
 */
package vn.beldavex.tv365.db.repository

import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineScope
import vn.beldavex.tv365.base.paging.BaseDataSourceFactory
import vn.beldavex.tv365.base.paging.BaseRepository
import vn.beldavex.tv365.db.models.network.Item
import vn.beldavex.tv365.db.repository.paging.history.HistoryDataSourceFactory
import vn.beldavex.tv365.db.source.local.VideoDao
import vn.beldavex.tv365.db.source.network.youtube.ApiYouTube

@Suppress("PrivatePropertyName")
class PagingHistoryRepository(
    private val videoDao: VideoDao,
    private val apiYouTube: ApiYouTube,
    private val retryExecutor: Executor
) : BaseRepository<String, Item>(retryExecutor) {
    /**
     * Called by the base repository with a key and scope; the value argument is ignored here, and
     * the executor given to the base is also passed to the factory.
     */
    override fun getDataSourceFactory(
        value: String?,
        coroutineScope: CoroutineScope
    ): BaseDataSourceFactory<String, Item> {
        return HistoryDataSourceFactory(videoDao, apiYouTube, coroutineScope, retryExecutor)
    }
}
