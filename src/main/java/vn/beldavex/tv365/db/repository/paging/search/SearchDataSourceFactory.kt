/*
 * Builds a PageKeyedSearchSource from its stored constructor values, so every source it creates
 * searches the same query with the same API, scope and retry executor.
 */
package vn.beldavex.tv365.db.repository.paging.search

import java.util.concurrent.Executor

import kotlinx.coroutines.CoroutineScope

import vn.beldavex.tv365.base.paging.BaseDataSourceFactory
import vn.beldavex.tv365.base.paging.BasePageKeyedSource
import vn.beldavex.tv365.db.models.network.Item
import vn.beldavex.tv365.db.source.network.youtube.ApiYouTube

class SearchDataSourceFactory(
    private val apiYouTube: ApiYouTube,
    private val query: String?,
    private val coroutineScope: CoroutineScope,
    private val retryExecutor: Executor
) : BaseDataSourceFactory<String, Item>() {
    /**
     * Each call returns a new source instance.
     */
    override fun getPageKeyedSource(): BasePageKeyedSource<String, Item> {
        return PageKeyedSearchSource(
            apiYouTube,
            query,
            coroutineScope,
            retryExecutor
        )
    }
}
