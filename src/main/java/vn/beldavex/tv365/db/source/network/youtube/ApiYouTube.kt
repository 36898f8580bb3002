/*
 * Retrofit calls to YouTube Data API endpoints. Each call fixes its resource parts, and usually
 * the VN region, in the relative path, then appends the caller's map entries as further query
 * parameters. Each returns a Deferred wrapping the raw Response.
 */
package vn.beldavex.tv365.db.source.network.youtube

import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap
import vn.beldavex.tv365.db.models.network.channel.Channel
import vn.beldavex.tv365.db.models.network.search.YouTubeSearch
import vn.beldavex.tv365.db.models.network.video.YouTubeVideo

interface ApiYouTube {
    @GET("videos?part=snippet%2Cstatistics%2CcontentDetails%2CliveStreamingDetails&regionCode=VN")
    fun getVideo(@QueryMap param: Map<String, String>): Deferred<Response<YouTubeVideo>>

    /**
     * Same endpoint as getVideo but without snippet, so the response carries counts, duration and
     * live details only.
     */
    @GET("videos?part=statistics%2CcontentDetails%2CliveStreamingDetails&regionCode=VN")
    fun statisticsVideo(@QueryMap param: Map<String, String>): Deferred<Response<YouTubeVideo>>

    /**
     * Differs from searchVideo only by order=date, which lists results newest first.
     */
    @GET("search?part=snippet&regionCode=VN&order=date&safeSearch=none&type=video")
    fun channelVideo(@QueryMap param: Map<String, String>): Deferred<Response<YouTubeSearch>>

    @GET("search?part=snippet&regionCode=VN&safeSearch=none&type=video")
    fun searchVideo(@QueryMap param: Map<String, String>): Deferred<Response<YouTubeSearch>>

    @GET("channels?part=snippet%2Cstatistics%2CbrandingSettings")
    fun getChannel(@QueryMap param: Map<String, String>): Deferred<Response<Channel>>
}
