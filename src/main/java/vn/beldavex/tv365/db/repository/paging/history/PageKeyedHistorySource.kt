/*
 * Pages saved videos through the YouTube API by id. The first load takes every id from the DAO,
 * and later loads take the remaining ids from the next page key. Each page fetches at most 10
 * videos, then makes one channel request and attaches each video's channel before calling
 * loadSuccess. Failed responses go to handleIsNotSuccessful, and thrown exceptions go to
 * loadFailure.
 */
package vn.beldavex.tv365.db.repository.paging.history

import java.util.concurrent.Executor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import vn.beldavex.tv365.base.paging.BasePageKeyedSource
import vn.beldavex.tv365.db.models.network.Item
import vn.beldavex.tv365.db.source.local.VideoDao
import vn.beldavex.tv365.db.source.network.youtube.ApiYouTube

class PageKeyedHistorySource(private val videoDao: VideoDao,
                             private val apiYouTube: ApiYouTube,
                             private val coroutineScope: CoroutineScope,
                             retryExecutor: Executor)
    : BasePageKeyedSource<String, Item>(retryExecutor) {

    override fun loadData(isInitial: Boolean) {
        var id = ""
        var nextPageToken: String? = null

        if (isInitial) {
            // The DAO is read on the calling thread before any coroutine starts, and its order
            // sets the order of the pages.
            val videoModelList = videoDao.getAll()

            if (videoModelList.isNotEmpty()) {
                id = videoModelList.joinToString(",") { it.id }
            } else {
                // With an empty history the initial load ends at once, with no network request.
                loadSuccess(isInitial, listOf())
                return
            }
        } else
            id = getNextPageKey() ?: ""

        val idList = id.split(",").toList()

        // Request at most 10 videos at once; the remaining ids become the next page key
        if (idList.size > 10) {
            id = idList.subList(0, 10).joinToString(",")
            // For example, 25 ids give 10 now and a key of 15. The next load takes 10 of those and
            // keeps a key of 5, and the last load leaves nextPageToken null.
            nextPageToken = idList.subList(10, idList.size).joinToString(",")
        } else
            id = idList.joinToString(",")

        val params = createParam()
        params["id"] = id

        coroutineScope.launch {
            try {
                val response = apiYouTube.getVideo(params).await()

                if (response.isSuccessful) {
                    // A missing body or item list becomes an empty list.
                    val items = response.body()?.items?.map {
                        Item(it.id, it.snippet, it.statistics, null,
                                it.contentDetails, it.liveStreamingDetails)
                    } ?: listOf()

                    // An empty reply still reports success with nextPageToken, so the ids that
                    // remain can still be loaded, and the channel request is skipped.
                    if (items.isEmpty()) {
                        loadSuccess(isInitial, items, null, nextPageToken)
                        return@launch
                    }

                    // Videos from the same channel repeat its id, and a video with no snippet adds
                    // the text "null".
                    val channelIds = items.map { it.snippet?.channelId }.joinToString(",")

                    val param = createParam()
                    param["id"] = channelIds

                    val channelResponse = apiYouTube.getChannel(param).await()
                    if (channelResponse.isSuccessful) {
                        // A video whose channel is missing from the reply keeps no channel
                        // details, and the rest of the page still loads.
                        val newItems = items.mapIndexed { _, item ->
                            item.channelResult = channelResponse.body()?.items?.firstOrNull { channel ->
                                channel.id == item.snippet?.channelId
                            }

                            // Each item is changed in place, so newItems holds the same objects as
                            // items.
                            item
                        }

                        loadSuccess(isInitial, newItems, null, nextPageToken)
                    } else {
                        handleIsNotSuccessful(isInitial, channelResponse.code())
                    }
                } else {
                    handleIsNotSuccessful(isInitial, response.code())
                }
            } catch (e: Exception) {
                // Any exception from either request ends this page as a failure carrying its
                // message.
                loadFailure(isInitial, e.message)
            }
        }
    }
}
