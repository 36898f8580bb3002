/*
 * Supplies the search source to BaseRepository, which builds the paged Listing. For each query
 * value it creates a SearchDataSourceFactory that shares this class's API and retry executor.
 */
package vn.beldavex.tv365.db.repository

import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineScope
import vn.beldavex.tv365.base.paging.BaseDataSourceFactory
import vn.beldavex.tv365.base.paging.BaseRepository
import vn.beldavex.tv365.db.models.network.Item
import vn.beldavex.tv365.db.repository.paging.search.SearchDataSourceFactory
import vn.beldavex.tv365.db.source.network.youtube.ApiYouTube

/**
 * Search results of the query given as the value.
 */
class PagingSearchRepository(
    private val apiYouTube: ApiYouTube,
    private val retryExecutor: Executor
) : BaseRepository<String, Item>(retryExecutor) {

    /**
     * A null value is not checked here and goes to the factory as it is.
     */
    override fun getDataSourceFactory(value: String?, coroutineScope: CoroutineScope): BaseDataSourceFactory<String, Item> =
        SearchDataSourceFactory(apiYouTube, value, coroutineScope, retryExecutor)
}
