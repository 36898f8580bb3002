// Stand-in for the YouTube Data API v3 (videos, search, channels) and the search-suggestion
// service, which can't be reached here. It answers on this machine from the data file it ships
// (stubs/youtube-api/data.json), computing each answer from the request: filters, order, pages
// (the page token is the offset) and the parts asked for.
package youtube.standin

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder

class YouTubeStandIn(dataFile: File = File("stubs/youtube-api/data.json"), private val apiKey: String = "") {

    private val json = Moshi.Builder().build().adapter(Any::class.java)

    @Suppress("UNCHECKED_CAST")
    private val data = json.fromJson(dataFile.readText()) as Map<String, List<Map<String, Any>>>

    private val channels = data.getValue("channels")

    private val videos = data.getValue("videos")

    /** Resources ("videos", "search", "channels") that answer 403, as when the quota is used up. */
    val forbidden = mutableSetOf<String>()

    /** Each request's path and query, in order. */
    val requests = mutableListOf<String>()

    private var server: HttpServer? = null

    private lateinit var baseUrl: String

    /** Starts on a free port of the loopback address and returns the server's address. */
    fun start(): String {
        val httpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        httpServer.createContext("/") { exchange ->
            try {
                answer(exchange)
            } finally {
                exchange.close()
            }
        }
        httpServer.start()
        server = httpServer
        baseUrl = "http://127.0.0.1:${httpServer.address.port}/"
        return baseUrl
    }

    fun stop() {
        server?.stop(0)
    }

    private fun answer(exchange: HttpExchange) {
        val uri = exchange.requestURI
        synchronized(requests) { requests.add(uri.toString()) }
        val query = (uri.rawQuery ?: "").split("&").filter { it.contains("=") }.associate {
            val (name, value) = it.split("=", limit = 2)
            name to URLDecoder.decode(value, "UTF-8")
        }
        val resource = uri.path.removePrefix("/youtube/v3/")
        // In the last branch the channels answer ignores part and always carries snippet,
        // statistics and brandingSettings, whereas YouTube returns only the parts that were asked
        // for.
        val (code, body) = when {
            uri.path == "/complete/search" -> 200 to listOf(query["q"] ?: "", suggestions(query["q"] ?: ""))
            resource !in setOf("videos", "search", "channels") -> 404 to error(404, "notFound")
            apiKey.isNotEmpty() && query["key"] != apiKey -> 400 to error(400, "keyInvalid")
            resource in forbidden -> 403 to error(403, "quotaExceeded")
            resource == "videos" -> 200 to videos(query)
            resource == "search" -> 200 to search(query)
            else -> 200 to page(query["id"].orEmpty().split(",").distinct().mapNotNull { id -> channels.find { it["id"] == id } }.map(::channel), query, all = true)
        }
        val bytes = json.toJson(body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=UTF-8")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun error(code: Int, reason: String) =
        mapOf("error" to mapOf("code" to code, "message" to reason, "errors" to listOf(mapOf("reason" to reason))))

    private fun videos(query: Map<String, String>): Map<String, Any?> {
        val found = query["id"]?.let { ids -> ids.split(",").mapNotNull { id -> videos.find { it["id"] == id } } }
            ?: if (query["chart"] == "mostPopular") videos.sortedByDescending { it.number("viewCount") } else emptyList()
        val parts = query["part"].orEmpty().split(",")
        return page(found.map { video ->
            val item = mutableMapOf<String, Any?>("kind" to "youtube#video", "id" to video["id"])
            if ("snippet" in parts) item["snippet"] = snippet(video)
            // The stub gives only viewCount, while YouTube's statistics also hold other counts
            // such as likeCount and commentCount.
            if ("statistics" in parts) item["statistics"] = mapOf("viewCount" to video.number("viewCount").toString())
            if ("contentDetails" in parts) item["contentDetails"] = mapOf("duration" to video["duration"])
            if ("liveStreamingDetails" in parts && video["live"] == true) {
                item["liveStreamingDetails"] = mapOf("concurrentViewers" to video.number("concurrentViewers").toString())
            }
            item
        }, query, all = query["id"] != null)
    }

    private fun search(query: Map<String, String>): Map<String, Any?> {
        var found: List<Map<String, Any>> = videos
        query["q"]?.let { q ->
            val words = q.lowercase().split(" ").filter { it.isNotBlank() }
            found = found.filter { video -> words.all { "${video["title"]} ${video["description"]}".lowercase().contains(it) } }
        }
        query["channelId"]?.let { id -> found = found.filter { it["channelId"] == id } }
        query["relatedToVideoId"]?.let { id ->
            val video = videos.find { it["id"] == id }
            found = if (video == null) emptyList() else found.filter { it != video }.sortedBy { it["channelId"] != video["channelId"] }
        }
        found = if (query["order"] == "date") found.sortedByDescending { it["publishedAt"] as String }
        else if (query["relatedToVideoId"] == null) found.sortedByDescending { it.number("viewCount") } else found
        return page(found.map {
            // The stub's search returns only videos and ignores type, while YouTube also returns
            // channels and playlists unless type=video is given.
            mapOf("kind" to "youtube#searchResult", "id" to mapOf("kind" to "youtube#video", "videoId" to it["id"]), "snippet" to snippet(it))
        }, query)
    }

    private fun suggestions(q: String) = videos.map { (it["title"] as String).lowercase() }
        .filter { q.isNotBlank() && it.contains(q.lowercase()) }.distinct().take(10)

    /** One page of the items; a look-up by ids (all) answers every item found, as YouTube does. */
    private fun page(items: List<Any>, query: Map<String, String>, all: Boolean = false): Map<String, Any?> {
        val size = if (all) items.size else (query["maxResults"]?.toIntOrNull() ?: 5).coerceIn(0, 50)
        val start = query["pageToken"]?.toIntOrNull() ?: 0
        val end = minOf(start + size, items.size)
        return mapOf(
            "kind" to "youtube#listResponse",
            "prevPageToken" to if (start > 0) maxOf(start - size, 0).toString() else null,
            "nextPageToken" to if (end < items.size) end.toString() else null,
            "pageInfo" to mapOf("totalResults" to items.size, "resultsPerPage" to size),
            "items" to if (start < end) items.subList(start, end) else emptyList()
        ).filterValues { it != null }
    }

    private fun snippet(video: Map<String, Any>) = mapOf(
        "publishedAt" to video["publishedAt"],
        "channelId" to video["channelId"],
        "title" to video["title"],
        "description" to video["description"],
        "channelTitle" to channels.find { it["id"] == video["channelId"] }?.get("title"),
        "liveBroadcastContent" to if (video["live"] == true) "live" else "none",
        "thumbnails" to thumbnails("vi/${video["id"]}")
    )

    /**
     * Every channel gets the same fixed publishedAt in this stub, while YouTube gives each channel
     * its own creation time.
     */
    private fun channel(channel: Map<String, Any>) = mapOf(
        "kind" to "youtube#channel",
        "id" to channel["id"],
        "snippet" to mapOf(
            "title" to channel["title"],
            "description" to channel["description"],
            "publishedAt" to "2015-01-01T00:00:00Z",
            "thumbnails" to thumbnails("channel/${channel["id"]}")
        ),
        "statistics" to mapOf(
            "subscriberCount" to channel.number("subscriberCount").toString(),
            "videoCount" to videos.count { it["channelId"] == channel["id"] }.toString()
        ),
        "brandingSettings" to mapOf("image" to mapOf("bannerImageUrl" to "${baseUrl}banner/${channel["id"]}.jpg"))
    )

    /** Image addresses on this server, which has no images: they answer 404. */
    private fun thumbnails(path: String) = mapOf(
        "default" to mapOf("url" to "$baseUrl$path/default.jpg", "width" to 120, "height" to 90),
        "medium" to mapOf("url" to "$baseUrl$path/mqdefault.jpg", "width" to 320, "height" to 180),
        "high" to mapOf("url" to "$baseUrl$path/hqdefault.jpg", "width" to 480, "height" to 360)
    )

    private fun Map<String, Any>.number(name: String) = (this[name] as Number).toLong()
}
