/*
 * Loads pages of a channel's videos for a page-keyed paging source, then adds per-video details
 * and the channel's own data to each page before handing it to the base class. Each page request
 * carries the channel id and, after the first load, the stored next-page token. The returned items
 * become Item objects whose extra fields start as null. Two follow-up requests then run
 * concurrently in the given coroutine scope: one fills statistics, content and live details, and
 * the other attaches the channel result to every item. The page goes to loadSuccess only when both
 * follow-ups count as successful; a failed follow-up, a failed page request or a thrown exception
 * goes to the base class's failure paths instead.
 */
package vn.beldavex.tv365.db.repository.paging.channel

import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import timber.log.Timber
import vn.beldavex.tv365.base.paging.BasePageKeyedSource
import vn.beldavex.tv365.db.models.network.Item
import vn.beldavex.tv365.db.source.network.youtube.ApiYouTube

/**
 * Network calls run in the supplied coroutine scope, and the retry executor is only passed on to
 * the base class.
 */
class PageKeyedChannelSource(
    internal val apiYouTube: ApiYouTube,
    internal val channelId: String,
    private val coroutineScope: CoroutineScope,
    retryExecutor: Executor
) : BasePageKeyedSource<String, Item>(retryExecutor) {

    override fun loadData(isInitial: Boolean) {
        // With no channel id, nothing is requested and an empty page is reported at once, without
        // page keys.
        if (channelId.isEmpty()) {
            loadSuccess(isInitial, emptyList())
        } else {
            val query = createParam()
            query["maxResults"] = "25"
            query["channelId"] = channelId

            // Initial loads send no token. Later loads add one only when the base class holds a
            // next key, so a null key sends the query without a token.
            if (!isInitial) {
                getNextPageKey()?.let {
                    query["pageToken"] = it
                }
            }

            coroutineScope.launch {
                try {
                    val response = apiYouTube.channelVideo(query).await()
                    if (response.isSuccessful) {
                        val youTubeResponse = response.body()
                        // A null body or a null item list becomes an empty list just below.
                        var data = youTubeResponse?.items?.map {
                            Item(
                                it.id.videoId,
                                it.snippet,
                                null,
                                null,
                                null,
                                null
                            )
                        }
                        data = data ?: emptyList()

                        if (data.isNotEmpty()) {
                            // For example, ids a, b and c become the single parameter value
                            // "a,b,c".
                            val videoIds = data.map { it.id }.joinToString(",")

                            @Suppress("DeferredResultUnused")
                            val areVideosSuccess = async {
                                val statisticsQuery = createParam()
                                statisticsQuery["id"] = videoIds
                                apiYouTube.statisticsVideo(statisticsQuery).await().let { res ->
                                    if (res.isSuccessful) {
                                        res.body()?.let { results ->
                                            try {
                                                // Each item is matched by id against the results,
                                                // and an item with no match has its detail fields
                                                // set to null.
                                                for (item in data) {
                                                    val resultItem =
                                                        results.items?.firstOrNull { it.id == item.id }
                                                    item.statistics = resultItem?.statistics
                                                    item.contentDetails = resultItem?.contentDetails
                                                    item.liveStreamingDetails =
                                                        resultItem?.liveStreamingDetails
                                                }
                                            } catch (e: Exception) {
                                                Timber.e(e)
                                            }
                                        }
                                        true
                                    } else {
                                        // A 403 marks the follow-up as failed. Any other error
                                        // code still counts as success, so the page is shown
                                        // without these details.
                                        res.code() != 403
                                    }
                                }
                            }

                            @Suppress("DeferredResultUnused")
                            val isChannelSuccess = async {
                                val channelQuery = createParam()
                                channelQuery["id"] = channelId
                                apiYouTube.getChannel(channelQuery).await().let { res ->
                                    if (res.isSuccessful) {
                                        res.body()?.let {
                                            // single() throws when the response holds zero or
                                            // several channels, and unlike the statistics block
                                            // this one has no inner catch.
                                            val result = it.items?.single()
                                            for (item in data) {
                                                item.channelResult = result
                                            }
                                        }
                                        true
                                    } else {
                                        res.code() != 403
                                    }
                                }
                            }

                            // both requests are always awaited before deciding
                            if (areVideosSuccess.await() and isChannelSuccess.await()) {
                                loadSuccess(
                                    isInitial,
                                    data,
                                    prevKey = youTubeResponse?.prevPageToken,
                                    nextKey = youTubeResponse?.nextPageToken
                                )
                            } else {
                                // Only a 403 from a follow-up leads here, so the code reported is
                                // always 403.
                                handleIsNotSuccessful(isInitial, 403)
                            }
                        } else {
                            // An empty page skips both follow-ups but still passes its page tokens
                            // on.
                            loadSuccess(
                                isInitial,
                                data,
                                prevKey = youTubeResponse?.prevPageToken,
                                nextKey = youTubeResponse?.nextPageToken
                            )
                        }
                    } else {
                        // The page request's own HTTP code is passed to the base class.
                        handleIsNotSuccessful(isInitial, response.code())
                    }
                } catch (e: java.lang.Exception) {
                    // Thrown errors, such as network failures during await, end as a load failure
                    // that carries only the exception message.
                    loadFailure(isInitial, e.message)
                }
            }
        }
    }
}
