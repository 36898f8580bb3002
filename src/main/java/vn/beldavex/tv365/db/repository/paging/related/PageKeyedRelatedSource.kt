/*
 * Loads the videos related to one video ID as a single page for a paging list, then adds
 * statistics and channel data to each result before passing it to the base source. Inside a
 * launched coroutine the search runs first, and its results become Item objects. Two requests then
 * run at the same time: one fills statistics, content and live details, the other attaches channel
 * info, and each writes different fields of the same Item objects. The page goes to loadSuccess
 * with the search's page tokens only when neither request is rejected with a 403.
 */
package vn.beldavex.tv365.db.repository.paging.related

import java.util.concurrent.Executor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import timber.log.Timber

import vn.beldavex.tv365.base.paging.BasePageKeyedSource
import vn.beldavex.tv365.db.models.network.Item
import vn.beldavex.tv365.db.source.network.youtube.ApiYouTube

class PageKeyedRelatedSource(val apiYouTube: ApiYouTube, private val videoId: String, private val coroutineScope: CoroutineScope, retryExecutor: Executor) : BasePageKeyedSource<String, Item>(retryExecutor) {

    /**
     * Only the initial load does work here; a call with isInitial false returns without requesting
     * anything.
     */
    override fun loadData(isInitial: Boolean) {
        if (isInitial) {
            // With an empty video ID no request is made, and an empty initial page is reported
            // instead.
            if (videoId.isNotEmpty()) {
                val param = createParam()
                param["relatedToVideoId"] = videoId
                param["maxResults"] = 15.toString()
                coroutineScope.launch {
                    try {
                        val response = apiYouTube.searchVideo(param).await()
                        if (response.isSuccessful) {
                            val snippetResult = response.body()
                            val videos = snippetResult?.items?.map {
                                // The detail fields start as null and are filled in by the two
                                // follow-up requests below.
                                Item(it.id.videoId, it.snippet, null, null, null, null)
                            } ?: listOf()

                            // An empty search result skips both detail requests, which would
                            // otherwise be sent with an empty id list.
                            if (videos.isEmpty()) {
                                loadSuccess(isInitial, videos, snippetResult?.prevPageToken, snippetResult?.nextPageToken)
                                return@launch
                            }
                            // The ids are joined with commas, for example three results give
                            // "a,b,c", so one request covers the whole page.
                            val videoIds = videos.map { it.id }.joinToString(",")
                            val channelIds = videos.map { it.snippet?.channelId }.joinToString(",")

                            val videoDeferred = async {
                                val mParam = createParam()
                                mParam["id"] = videoIds
                                val videoResponse = apiYouTube.statisticsVideo(mParam).await()
                                if (videoResponse.isSuccessful) {
                                    val statisticsResult = videoResponse.body()
                                    try {
                                        // Each video looks up its own entry by id. A video missing
                                        // from the response keeps null details, and any error here
                                        // is only logged, so the page still counts as loaded.
                                        videos.forEach { item ->
                                            val itemRes = statisticsResult?.items?.firstOrNull { it.id == item.id }
                                            item.statistics = itemRes?.statistics
                                            item.contentDetails = itemRes?.contentDetails
                                            item.liveStreamingDetails = itemRes?.liveStreamingDetails
                                        }
                                    } catch (ex: Exception) {
                                        Timber.e(ex)
                                    }
                                    true
                                } else {
                                    // Only a 403 marks this request as failed; any other error
                                    // code yields true, so the page loads without statistics.
                                    videoResponse.code() != 403
                                }
                            }

                            val channelDeferred = async {
                                val mParam = createParam()
                                mParam["id"] = channelIds
                                val channelResponse = apiYouTube.getChannel(mParam).await()
                                if (channelResponse.isSuccessful) {
                                    val channelResult = channelResponse.body()
                                    videos.forEach { item ->
                                        val channelInfo = channelResult?.items?.firstOrNull { item.snippet?.channelId == it.id }
                                        item.channelResult = channelInfo
                                    }
                                    true
                                } else {
                                    channelResponse.code() != 403
                                }
                            }

                            // Both requests are awaited before deciding. For example, statistics
                            // returning 200 and channels returning 403 give true and false, so the
                            // whole page is reported as a 403 failure.
                            val videoResult = videoDeferred.await()
                            val channelResult = channelDeferred.await()

                            if(channelResult && videoResult) {
                                loadSuccess(isInitial, videos, snippetResult?.prevPageToken, snippetResult?.nextPageToken)
                            } else {
                                handleIsNotSuccessful(isInitial, 403)
                            }
                        } else {
                            handleIsNotSuccessful(isInitial, response.code())
                        }
                    } catch (ex: Exception) {
                        // Exceptions that reach here, including those rethrown by await, become a
                        // failure carrying the exception message.
                        loadFailure(isInitial, ex.message)
                    }
                }
            } else {
                loadSuccess(isInitial, emptyList())
            }
        }
    }
}
