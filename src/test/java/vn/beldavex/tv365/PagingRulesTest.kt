/*
 * Loads real listings from the repositories Koin provides, on an IO scope, and checks what the
 * test's server received. Loaded observes a listing's pages and network state. load waits until
 * both have arrived and the state is no longer LOADING. The tests then page with loadAround,
 * refuse server paths and allow them again, or change the API key setting before loading, and
 * compare the resulting lists, states and requests.
 */
package vn.beldavex.tv365

import android.content.Context
import androidx.paging.PagedList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import vn.beldavex.tv365.base.paging.BasePageKeyedSource
import vn.beldavex.tv365.db.models.network.Item
import vn.beldavex.tv365.db.repository.NetworkState
import vn.beldavex.tv365.db.repository.PagingHistoryRepository
import vn.beldavex.tv365.db.repository.PagingRelatedRepository
import vn.beldavex.tv365.db.repository.PagingSearchRepository
import vn.beldavex.tv365.db.repository.PagingVideoRepository
import vn.beldavex.tv365.db.repository.Status
import vn.beldavex.tv365.db.repository.paging.Listing

/**
 * The rules the paged lists rest on: page keys, failures and retries, and empty look-ups.
 */
class PagingRulesTest : RunningApp() {

    private val scope = CoroutineScope(Dispatchers.IO)

    private class Loaded(val listing: Listing<Item>) {
        var list: PagedList<Item>? = null
        var state: NetworkState? = null

        init {
            // observeForever needs no lifecycle owner and is never removed, so each Loaded keeps
            // observing until the test ends.
            listing.pagedList.observeForever { list = it }
            listing.networkState.observeForever { state = it }
        }
    }

    private fun load(listing: Listing<Item>) = Loaded(listing).also { loaded ->
        waitFor("a page") { loaded.list != null && loaded.state != null && loaded.state != NetworkState.LOADING }
    }

    @Test
    fun pagesFollowTheServersTokensUntilItHasNoMore() {
        val trend = load(koin<PagingVideoRepository>().getVideos(scope, 15))
        val search = load(koin<PagingSearchRepository>().getVideos("ngày", 15, scope))
        // Each pair holds a list and the text that picks out that list's requests in the server
        // log.
        for ((loaded, request) in listOf(trend to "chart=mostPopular", search to "/search?")) {
            assertEquals(15, loaded.list!!.size)
            // Touching the last loaded item, index 14 of 15, makes the list load the next page.
            loaded.list!!.loadAround(14)
            waitFor("the second page") { loaded.list!!.size > 15 }
            loaded.list!!.loadAround(loaded.list!!.size - 1)
            waitFor("the last state") { loaded.state == NetworkState.LOADED }
            // 28 items came from two pages of 15 and 13. The 28 distinct ids show that no item was
            // loaded twice.
            assertEquals(28, loaded.list!!.map { it.id }.distinct().size)
            assertEquals(28, loaded.list!!.size)
            val pages = server.requests.filter { it.contains(request) }
            assertEquals(2, pages.size)
            // The second request carries pageToken=15, the token that followed the first 15 items.
            assertTrue(pages[1], pages[1].contains("pageToken=15"))
        }
    }

    @Test
    fun aForbiddenLookUpFailsThePageAndRetryLoadsIt() {
        // Paths containing channels are refused. The whole first trend page must then fail and
        // show nothing, even though the video request itself is allowed.
        server.forbidden.add("channels")
        val trend = load(koin<PagingVideoRepository>().getVideos(scope, 15))
        assertEquals(Status.FAILED, trend.state!!.status)
        assertEquals("HTTP 403", trend.state!!.msg)
        assertEquals(0, trend.list!!.size)

        server.forbidden.clear()
        // Retry runs the failed load again now that nothing is refused.
        trend.listing.retry()
        waitFor("the retried page") { trend.list!!.size == 15 }
        assertEquals(NetworkState.LOADED, trend.state)
    }

    @Test
    fun aForbiddenStatisticsLookUpFailsASearchPage() {
        // Only the statistics look-up is refused, yet the search page still ends with no items.
        server.forbidden.add("videos")
        val search = load(koin<PagingSearchRepository>().getVideos("bún", 15, scope))
        assertEquals("HTTP 403", search.state!!.msg)
        assertEquals(0, search.list!!.size)
    }

    @Test
    fun aWrongApiKeySettingGivesAnErrorState() {
        // commit writes at once, so the load below reads the wrong key.
        RuntimeEnvironment.getApplication().getSharedPreferences("tv365", Context.MODE_PRIVATE).edit()
            .putString(BasePageKeyedSource.API_KEY, "wrong").commit()
        val trend = load(koin<PagingVideoRepository>().getVideos(scope, 15))
        // The server's rejection of the key becomes an error state that carries the HTTP code.
        assertEquals(NetworkState.error("HTTP 400"), trend.state)
    }

    @Test
    fun emptyQueryVideoIdOrHistoryLoadsAnEmptyListWithoutARequest() {
        val search = load(koin<PagingSearchRepository>().getVideos("", 15, scope))
        val related = load(koin<PagingRelatedRepository>().getVideos(scope, "", 15))
        // A null channel id for history leads, like an empty query or video id, to an empty list.
        val history = load(koin<PagingHistoryRepository>().getVideos(null, 10, scope))
        for (loaded in listOf(search, related, history)) {
            assertEquals(0, loaded.list!!.size)
            assertEquals(NetworkState.LOADED, loaded.state)
        }
        assertEquals(emptyList<String>(), server.requests)
    }
}
