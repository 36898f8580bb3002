/*
 * Fetches a URL with a GET request and returns the whole response body as one string. The reader
 * and the connection are both released in a finally block.
 */
package vn.beldavex.tv365.db.source.network.videostream

import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

/**
 * HttpDownloader downloads the body of a web page as text.
 */
object HttpDownloader {

    private val USER_AGENT = "Mozilla/5.0"

    //HTTP method GET; lines are joined without separators
    @Throws(Exception::class)
    fun download(siteUrl: String): String {
        val url = URL(siteUrl)
        val urlConnection = url.openConnection() as HttpURLConnection
        var br: BufferedReader? = null
        val sb = StringBuffer()

        try {
            urlConnection.requestMethod = "GET"
            urlConnection.setRequestProperty("User-Agent", USER_AGENT)
            // Reading inputStream sends the request. An error HTTP status or a network failure
            // throws an IOException here, and the finally block still runs.
            br = BufferedReader(InputStreamReader(urlConnection.inputStream))
            var line = br.readLine()
            while (line != null) {
                sb.append(line)
                line = br.readLine()
            }
        } finally {
            // br is still null if opening the stream failed, so only the connection is released
            // then.
            br?.close()
            urlConnection.disconnect()
        }

        return sb.toString()
    }
}
