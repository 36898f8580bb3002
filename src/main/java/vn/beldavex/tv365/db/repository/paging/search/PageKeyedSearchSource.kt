/*
 * Loads pages of video search results for a query, using three network calls per page. loadData
 * runs the search, turns each hit into an Item, then fetches video statistics and channel details
 * for the whole page in two parallel coroutines that write into the same Item objects. Once both
 * finish, the page and its previous and next tokens go to loadSuccess; failures go to
 * handleIsNotSuccessful or loadFailure.
 */
package vn.beldavex.tv365.db.repository.paging.search

import java.util.concurrent.Executor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import timber.log.Timber

import vn.beldavex.tv365.base.paging.BasePageKeyedSource
import vn.beldavex.tv365.db.models.network.Item
import vn.beldavex.tv365.db.source.network.youtube.ApiYouTube

/**
 * Keyed by String page tokens; the query is a val, so a different query needs a new source.
 */
class PageKeyedSearchSource(
    private val apiYouTube: ApiYouTube,
    private val query: String?,
    private val coroutineScope: CoroutineScope,
    retryExecutor: Executor
) :
    BasePageKeyedSource<String, Item>(retryExecutor) {

    /**
     * isInitial is true for the first page and false for later ones, and it is passed on to every
     * completion callback.
     */
    override fun loadData(isInitial: Boolean) {
        // A null or empty query never reaches the network and reports an empty page at once.
        if (query != null) {
            if (query.isNotEmpty()) {
                val params = createParam()
                params["q"] = query
                params["maxResults"] = "15"
                // Later pages continue from the stored next key.
                if (!isInitial) {
                    // When no next key is stored, pageToken is left out and the request matches a
                    // first-page request.
                    getNextPageKey()?.let {
                        params["pageToken"] = it
                    }
                }

                // The network work runs in the supplied scope, so loadData returns before any
                // result is reported.
                coroutineScope.launch {
                    try {
                        val videoListResponse = apiYouTube.searchVideo(params).await()
                        if (videoListResponse.isSuccessful) {
                            val videoListResult = videoListResponse.body()
                            // Only id and snippet come from the search; the other four fields
                            // start null and are filled by the follow-up calls. A null body or
                            // item list gives an empty list.
                            val videos = videoListResult?.items?.map {
                                Item(
                                    it.id.videoId,
                                    it.snippet,
                                    null,
                                    null,
                                    null,
                                    null
                                )
                            } ?: listOf()

                            // An empty result skips the follow-up calls and reports the empty page
                            // with its tokens.
                            if (videos.isNotEmpty()) {
                                // Each id list is comma-joined for one batch request, e.g. ids a
                                // and b give "a,b"; channel ids are not deduplicated, and a null
                                // channelId is joined as the text null.
                                val ids = videos.map { it.id }.joinToString(",")
                                val channelIds =
                                    videos.map { it.snippet?.channelId }.joinToString(",")

                                // Statistics and channel details are fetched in parallel
                                val getStatisticsSuccess = async {
                                    val paramsVideo = createParam()
                                    paramsVideo["id"] = ids
                                    val videoResponse =
                                        apiYouTube.statisticsVideo(paramsVideo).await()

                                    // Results are matched by id, not position, so a video with no
                                    // matching item gets null fields. A failure other than 403
                                    // still returns true and leaves those fields null.
                                    if (videoResponse.isSuccessful) {
                                        val result = videoResponse.body()
                                        try {
                                            videos.forEach { video ->
                                                val itemResult =
                                                    result?.items?.firstOrNull { it.id == video.id }
                                                video.statistics = itemResult?.statistics
                                                video.contentDetails = itemResult?.contentDetails
                                                video.liveStreamingDetails =
                                                    itemResult?.liveStreamingDetails
                                            }
                                        } catch (e: Exception) {
                                            Timber.e(e)
                                        }
                                        true
                                    } else {
                                        videoResponse.code() != 403
                                    }
                                }

                                // Same pattern for channels: each video takes the item whose id
                                // equals its snippet's channelId, and only a 403 reply returns
                                // false.
                                val getChannelSuccess = async {
                                    val paramsChannel = createParam()
                                    paramsChannel["id"] = channelIds
                                    val channelResponse = apiYouTube.getChannel(paramsChannel).await()
                                    if (channelResponse.isSuccessful) {
                                        val result = channelResponse.body()
                                        videos.forEach { video ->
                                            val channelItem = result?.items?.firstOrNull { it.id == video.snippet?.channelId }
                                            video.channelResult = channelItem
                                        }
                                        true
                                    } else {
                                        channelResponse.code() != 403
                                    }
                                }
                                // Both results are awaited before deciding; the page is published
                                // only if neither call answered 403.
                                if (getStatisticsSuccess.await() and getChannelSuccess.await()) {
                                    loadSuccess(
                                        isInitial,
                                        videos,
                                        videoListResult?.prevPageToken,
                                        videoListResult?.nextPageToken
                                    )
                                } else {
                                    // At least one follow-up call answered 403, so that code is
                                    // reported and the fetched videos are dropped.
                                    handleIsNotSuccessful(isInitial, 403)
                                }
                            } else {
                                loadSuccess(
                                    isInitial,
                                    videos,
                                    videoListResult?.prevPageToken,
                                    videoListResult?.nextPageToken
                                )
                            }
                        } else {
                            handleIsNotSuccessful(isInitial, videoListResponse.code())
                        }
                    } catch (e: Exception) {
                        // An exception thrown inside this try block ends the load, with only its
                        // message passed on.
                        loadFailure(isInitial, e.message)
                    }
                }
            } else {
                loadSuccess(isInitial, listOf())
            }
        } else {
            loadSuccess(isInitial, listOf())
        }

    }
}
