/*
 * Creates the page-keyed sources for one channel's video list. Every getPageKeyedSource call
 * returns a new PageKeyedChannelSource built from the same API, channel id, scope and executor, so
 * a new source never reuses an old one's state.
 */
package vn.beldavex.tv365.db.repository.paging.channel

import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineScope
import vn.beldavex.tv365.base.paging.BaseDataSourceFactory
import vn.beldavex.tv365.base.paging.BasePageKeyedSource
import vn.beldavex.tv365.db.models.network.Item
import vn.beldavex.tv365.db.source.network.youtube.ApiYouTube

/**
 * The videos of one channel, newest first.
 */
class ChannelDataSourceFactory(
    private val apiYouTube: ApiYouTube,
    private val channelId: String,
    private val coroutineScope: CoroutineScope,
    private val retryExecutor: Executor
) : BaseDataSourceFactory<String, Item>() {

    override fun getPageKeyedSource(): BasePageKeyedSource<String, Item> =
        PageKeyedChannelSource(apiYouTube, channelId, coroutineScope, retryExecutor)
}
