/*
 * Loads pages of the most popular YouTube videos, 15 per page, and attaches each video's channel
 * details before passing the page to the paging base class. Each load runs in the given coroutine
 * scope. It makes a video request, then one channel request for every channel id on that page,
 * then calls loadSuccess with the page tokens from the video reply. A failed status on either
 * request goes to handleIsNotSuccessful with that status code, and a thrown exception goes to
 * loadFailure.
 */
package vn.beldavex.tv365.db.repository.paging.video

import java.util.concurrent.Executor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import vn.beldavex.tv365.base.paging.BasePageKeyedSource
import vn.beldavex.tv365.db.models.network.Item
import vn.beldavex.tv365.db.source.local.ChannelDao
import vn.beldavex.tv365.db.source.network.youtube.ApiYouTube

class PageKeyedVideoDataSource(
    private val apiYouTube: ApiYouTube,
    private val channelDao: ChannelDao,
    private val coroutineScope: CoroutineScope,
    retryExecutor: Executor
) : BasePageKeyedSource<String, Item>(retryExecutor) {

    /**
     * The initial load sends no pageToken. A later load adds the key from getNextPageKey only when
     * that key is non-null, so a null key leaves the token out of the request.
     */
    override fun loadData(isInitial: Boolean) {
        val params = createParam().apply {
            put("maxResults", "15")
            put("chart", "mostPopular")

            if (isInitial == false) {
                val pageKey = getNextPageKey()
                if (pageKey != null) put("pageToken", pageKey)
            }
        }
        coroutineScope.launch {
            try {
                val response = apiYouTube.getVideo(params).await()
                if (response.isSuccessful) {
                    val videoResult = response.body()
                    // A null body or null items list gives an empty page, which goes straight to
                    // loadSuccess below without a channel request.
                    val videoResults = videoResult?.items?.map {
                        Item(
                            it.id,
                            it.snippet,
                            it.statistics,
                            null,
                            it.contentDetails,
                            it.liveStreamingDetails
                        )
                    } ?: mutableListOf()

                    if (videoResults.isEmpty()) {
                        return@launch loadSuccess(
                            isInitial,
                            videoResults,
                            videoResult?.prevPageToken,
                            videoResult?.nextPageToken
                        )
                    }

                    // All channel ids are joined into a single comma-separated id parameter.
                    // Videos from channels A, A and B give "A,A,B", since duplicates are not
                    // removed.
                    val channelIds =
                        videoResults.map { it.snippet?.channelId }.joinToString(separator = ",")

                    val channelParam = createParam().apply {
                        put("id", channelIds)
                    }

                    // This request waits for the video request inside the same coroutine, so each
                    // page costs two round trips in sequence.
                    val responseChannel = apiYouTube.getChannel(channelParam).await()
                    if (responseChannel.isSuccessful) {
                        // A video whose channel is missing from the reply keeps no channel
                        // details, and the rest of the page still loads.
                        videoResults.forEach { videoResult ->
                            videoResult.channelResult =
                                responseChannel.body()?.items?.firstOrNull { it.id == videoResult.snippet?.channelId }
                        }
                        // The page tokens come from the video reply, not the channel reply.
                        loadSuccess(
                            isInitial,
                            videoResults,
                            videoResult?.prevPageToken,
                            videoResult?.nextPageToken
                        )
                    } else {
                        handleIsNotSuccessful(isInitial, responseChannel.code())
                    }
                } else {
                    handleIsNotSuccessful(isInitial, response.code())
                }
            } catch (e: Exception) {
                // Failures from either request end up here with a message that may be null.
                loadFailure(isInitial, e.message)
            }
        }
    }
}
