/*
 * Checks the screens under MainActivity's bottom tabs against the server data: channel pages
 * opened from the panel or from a row icon, search suggestions and results, the follow tab, the
 * library history with paging and refresh, and how back moves through tabs, panel and search. The
 * private helpers find a list inside the fragment shown in the selected tab, wait for its adapter
 * to fill and read its laid-out rows as text. Tab changes go through BottomNavigationView and then
 * an idle of the main looper. The follow and library tests seed the Room DAOs from Koin before
 * starting the activity, so those screens find the data on their first load.
 */
package vn.beldavex.tv365

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.miguelcatalan.materialsearchview.MaterialSearchView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import vn.beldavex.tv365.db.models.local.RoomChanel
import vn.beldavex.tv365.db.models.local.RoomVideo
import vn.beldavex.tv365.db.source.local.ChannelDao
import vn.beldavex.tv365.db.source.local.VideoDao
import vn.beldavex.tv365.ui.extension.dragable.DragSource
import vn.beldavex.tv365.ui.view.activity.main.MainActivity
import vn.beldavex.tv365.ui.view.fragment.channel.ChannelFragment
import vn.beldavex.tv365.ui.view.fragment.follow.FollowFragment
import vn.beldavex.tv365.ui.view.fragment.library.LibraryFragment
import vn.beldavex.tv365.ui.view.fragment.search.SearchFragment
import vn.beldavex.tv365.ui.view.fragment.trend.TrendFragment

/**
 * The tabs' screens: channel page, search, follow tab, library, and moving between them.
 */
class ScreensTest : RunningApp() {

    /**
     * The look-up is scoped to the shown fragment's view because several screens reuse the same
     * list id.
     */
    private fun list(main: MainActivity, id: Int = R.id.recyclerView) = shown(main).requireView().findViewById<RecyclerView>(id)

    private fun loaded(main: MainActivity, id: Int = R.id.recyclerView): List<String> {
        val list = list(main, id)
        // A list that stays empty makes waitFor time out and fail the test.
        waitFor("a list") { list.adapter!!.itemCount > 0 }
        return rows(list)
    }

    private fun tab(main: MainActivity, id: Int) {
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = id
        // Idling the main looper lets the tab switch finish, so shown() returns the new screen
        // right after.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    private fun title(main: MainActivity) = main.supportActionBar!!.title.toString()

    @Test
    fun rowIconOrDetailChannelOpensTheChannelPageNewestFirst() {
        val main = startMain()
        loaded(main)
        // The second trend row is played, and vChannel in the detail pane must minimize the panel
        // and open that video's channel page.
        list(main).getChildAt(1).performClick()
        main.findViewById<View>(R.id.vChannel).performClick()
        assertEquals(false, main.findViewById<DragSource>(R.id.dragView).isMaximize)
        waitFor("the panel's channel page") { shown(main) is ChannelFragment }
        assertEquals("Bếp nhà mình", title(main))
        // The server filters search by channelId, so every row of the channel page names that
        // channel.
        assertTrue(loaded(main).all { it.contains("Bếp nhà mình") })

        main.onSupportNavigateUp()
        waitFor("the trend list") { shown(main) is TrendFragment }
        loaded(main)
        list(main).getChildAt(0).findViewById<View>(R.id.ivChannel).performClick()
        waitFor("the row's channel page") { shown(main) is ChannelFragment }
        assertEquals("Bóng đá TV", title(main))
        val rows = loaded(main)
        // Without maxResults the server returns 5 items, so 7 rows mean the app either asks for at
        // least 7 or loads a second page.
        assertEquals(7, rows.size)
        // With order=date the server sorts by publishedAt, newest first, so number 7 heads the
        // list and number 1 ends it.
        assertTrue(rows[0], rows[0].contains("Phỏng vấn sau trận - số 7"))
        assertTrue(rows[6], rows[6].contains("Phỏng vấn sau trận - số 1"))
    }

    @Test
    fun searchViewSuggestsAndOpensResults() {
        val main = startMain()
        loaded(main)
        shadowOf(main).clickMenuItem(R.id.btnSearch)
        val search = main.findViewById<MaterialSearchView>(R.id.searchView)
        assertTrue(search.isSearchOpen)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.vDim).visibility)
        val layout = search.findViewById<ViewGroup>(R.id.search_layout)
        // MaterialSearchView puts the text field first and the suggestion list second inside
        // search_layout, so these child indices depend on that order.
        val field = layout.getChildAt(0) as EditText
        val suggestions = layout.getChildAt(1) as ListView

        // The field changes twice, yet only one suggestion request may reach the server, so the
        // app must drop or delay the "bú" query.
        field.setText("bú")
        field.setText("bún")
        waitFor("suggestions") { suggestions.adapter.count > 0 }
        // The server suggests lowercased titles that contain the query, without duplicates and at
        // most 10, so exactly these two titles contain "bún".
        assertEquals(listOf("bún chả hà nội - số 1", "bún chả hà nội - số 7"), (0 until suggestions.adapter.count).map { suggestions.adapter.getItem(it) })
        assertEquals(1, server.requests.count { it.startsWith("/complete/search") })

        // IME_ACTION_SEARCH reaches the field's editor action listener, which submits the query to
        // the app's listener.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor("the results") { shown(main) is SearchFragment }
        assertEquals(false, search.isSearchOpen)
        assertEquals(View.GONE, main.findViewById<View>(R.id.vDim).visibility)
        // The server's search keeps videos whose title or description contains every word of the
        // query, which gives two rows here.
        assertEquals(2, loaded(main).size)

        // A second search opened from the results must refresh the SearchFragment already shown.
        shadowOf(main).clickMenuItem(R.id.btnSearch)
        field.setText("thời sự")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The old rows stay until the new answer arrives, so the test polls until every row
        // matches the new query.
        waitFor("the new results") { rows(list(main)).let { it.isNotEmpty() && it.all { row -> row.contains("Thời sự tối") } } }
        assertEquals(2, rows(list(main)).size)
        assertTrue(shown(main) is SearchFragment)
    }

    @Test
    fun followTabListsOpensAndUnfollowsChannels() {
        // The channels are stored before the activity starts, so the follow tab lists them on its
        // first load.
        koin<ChannelDao>().insertAll(RoomChanel("UCtv365food000000000004", "Bếp nhà mình", ""), RoomChanel("UCtv365news000000000001", "Tin tức 24h", ""))
        val main = startMain()
        tab(main, R.id.follow)
        assertTrue(shown(main) is FollowFragment)
        assertEquals(listOf("Bếp nhà mình | Hủy đăng ký", "Tin tức 24h | Hủy đăng ký"), loaded(main, R.id.recyclerViewChannel))

        // Unfollowing the second row must delete it from ChannelDao and from the list.
        list(main, R.id.recyclerViewChannel).getChildAt(1).findViewById<View>(R.id.tvUnFollow).performClick()
        waitFor("the unfollowed channel to go") { rows(list(main, R.id.recyclerViewChannel)).size == 1 }
        assertEquals(null, koin<ChannelDao>().findById("UCtv365news000000000001"))

        list(main, R.id.recyclerViewChannel).getChildAt(0).performClick()
        waitFor("the channel page") { shown(main) is ChannelFragment }
        assertEquals("Bếp nhà mình", title(main))
        assertEquals(7, loaded(main).size)
    }

    @Test
    fun libraryListsTheHistoryNewestFirstTenAPageAndRefreshes() {
        // Stores ids tv365vid001 to tv365vid012 with second values 1000 to 12000, so tv365vid012
        // is the newest.
        val videos = koin<VideoDao>()
        (1..12).forEach { videos.insertAll(RoomVideo("tv365vid%03d".format(it), it * 1000L)) }
        val main = startMain()
        tab(main, R.id.library)
        assertTrue(shown(main) is LibraryFragment)
        val rows = loaded(main)
        // The first row is the newest entry, tv365vid012, shown by its title from the server data.
        assertTrue(rows[0], rows[0].contains("Cách nấu phở bò - số 3"))
        // The first page asks for ten ids in one videos call, newest first: tv365vid012 down to
        // tv365vid003, with the commas encoded as %2C.
        assertTrue(server.requests.any { it.contains("id=tv365vid012%2Ctv365vid011") && it.endsWith("tv365vid003") })
        // A second page with the remaining two entries brings the count to 12.
        waitFor("the second page") { list(main).adapter!!.itemCount == 12 }

        // The value 20000 is newer than every seeded entry, so after the refresh this video must
        // come first.
        videos.insertAll(RoomVideo("tv365vid020", 20000L))
        val swipe = shown(main).requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        // SwipeRefreshLayout has no public call that fires its listener, so reflection reads the
        // private mListener field and calls onRefresh as a swipe would.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The refresh reloads from the first page: 12 entries plus the new one give 13.
        waitFor("the refreshed history") { list(main).adapter!!.itemCount == 13 }
        assertTrue(rows(list(main))[0].contains("Gỏi cuốn tôm thịt - số 5"))
    }

    @Test
    fun tabsKeepTheirStacksAndBackGoesPanelSearchThenOut() {
        val main = startMain()
        loaded(main)
        list(main).getChildAt(0).findViewById<View>(R.id.ivChannel).performClick()
        waitFor("the channel page") { shown(main) is ChannelFragment }
        // Leaving the trend tab and coming back must keep the channel page at the top of that
        // tab's stack.
        tab(main, R.id.library)
        assertTrue(shown(main) is LibraryFragment)
        tab(main, R.id.trend)
        assertTrue(shown(main) is ChannelFragment)
        // Navigating up pops the channel page and returns true; the idle completes the pop before
        // shown() is read.
        assertTrue(main.onSupportNavigateUp())
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(shown(main) is TrendFragment)

        loaded(main)
        list(main).getChildAt(0).performClick()
        shadowOf(main).clickMenuItem(R.id.btnSearch)
        val panel = main.findViewById<DragSource>(R.id.dragView)
        val search = main.findViewById<MaterialSearchView>(R.id.searchView)
        // With the panel maximized and the search open, the first back only minimizes the panel.
        main.onBackPressed()
        assertEquals(false, panel.isMaximize)
        assertTrue(search.isSearchOpen)
        // The second back closes the search, and only the third finishes the activity.
        main.onBackPressed()
        assertEquals(false, search.isSearchOpen)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
