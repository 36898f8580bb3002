package vn.beldavex.tv365.ui.view.activity.main

import android.content.Context
import android.content.SharedPreferences
import androidx.loader.content.AsyncTaskLoader
import java.net.URLEncoder
import org.json.JSONArray
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber
import vn.beldavex.tv365.db.source.network.videostream.HttpDownloader

/**
 * Loads search suggestions for the query from the suggestion service, which answers
 * ["query", ["suggestion", ...]]. Null when the service can't be read.
 */
class SuggestionsLoader(context: Context, private val query: String) : AsyncTaskLoader<List<String>>(context), KoinComponent {

    companion object {
        /** Setting (in the app's SharedPreferences) that holds the service's address; the query is appended. */
        const val SUGGESTION_URL = "suggestion_url"
    }

    private val preferences: SharedPreferences by inject()

    override fun loadInBackground(): List<String>? {
        return try {
            val url = preferences.getString(SUGGESTION_URL, "https://suggestqueries.google.com/complete/search?client=firefox&ds=yt&q=")
            val suggestions = JSONArray(HttpDownloader.download(url + URLEncoder.encode(query, "UTF-8"))).getJSONArray(1)
            List(suggestions.length()) { suggestions.getString(it) }
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }
}
