/*
 * Supplies the paging layer with history sources: each call to getPageKeyedSource builds a fresh
 * PageKeyedHistorySource that shares the factory's DAO, API client, coroutine scope and retry
 * executor.
 */
package vn.beldavex.tv365.db.repository.paging.history

import java.util.concurrent.Executor

import kotlinx.coroutines.CoroutineScope

import vn.beldavex.tv365.base.paging.BaseDataSourceFactory
import vn.beldavex.tv365.base.paging.BasePageKeyedSource
import vn.beldavex.tv365.db.models.network.Item
import vn.beldavex.tv365.db.source.local.VideoDao
import vn.beldavex.tv365.db.source.network.youtube.ApiYouTube

class HistoryDataSourceFactory(private val videoDao: VideoDao,
                               private val apiYouTube: ApiYouTube,
                               private val coroutineScope: CoroutineScope,
                               private val retryExecutor: Executor)
    : BaseDataSourceFactory<String, Item>() {

    /**
     * Nothing is cached here, so every source gets its own page-key state but all of them reuse
     * the same four dependencies.
     */
    override fun getPageKeyedSource(): BasePageKeyedSource<String, Item> =
            PageKeyedHistorySource(videoDao, apiYouTube, coroutineScope, retryExecutor)
}
