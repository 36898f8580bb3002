/*
 * Drives MainActivity under Robolectric and checks the drag panel that opens when a trend row is
 * tapped. Every test starts with playFirstRow, which waits for the trend list, lays it out and
 * taps its first row; the tests expect that row to be video tv365vid003 of the channel "Bóng đá
 * TV". They then read the panel's views, the Room DAOs taken from Koin and the server's request
 * log. Playback state is read from which of ivPlay and ivPause is visible. Effects that land later
 * are polled with waitFor instead of asserted at once.
 */
package vn.beldavex.tv365

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import vn.beldavex.tv365.db.source.local.ChannelDao
import vn.beldavex.tv365.db.source.local.VideoDao
import vn.beldavex.tv365.ui.extension.dragable.DragSource
import vn.beldavex.tv365.ui.extension.dragable.DragView
import vn.beldavex.tv365.ui.view.activity.main.MainActivity
import vn.beldavex.tv365.ui.view.activity.player.PlayerActivity
import vn.beldavex.tv365.ui.view.fragment.media.detail.DetailFragment
import vn.beldavex.tv365.ui.view.fragment.media.player.PlayerFragment

/**
 * The drag panel: playing a row, the mini player, full screen and following the channel.
 */
class PanelTest : RunningApp() {

    /**
     * A caller can pass its own activity, as the recreate test does, and gets the same one back to
     * assert on.
     */
    private fun playFirstRow(main: MainActivity = startMain()): MainActivity {
        val list = shown(main).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("the trend list") { list.adapter!!.itemCount > 0 }
        // The returned texts are dropped: the call is made for the measure and layout it runs,
        // which give the RecyclerView child views for getChildAt(0) to click.
        rows(list)
        list.getChildAt(0).performClick()
        return main
    }

    /**
     * Only VISIBLE counts as shown, so INVISIBLE and GONE both give false.
     */
    private fun MainActivity.isShown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun playingARowShowsItPlaysItAndRecordsItInTheHistory() {
        val main = playFirstRow()
        val panel = main.findViewById<DragSource>(R.id.dragView)
        assertTrue(panel.isMaximize)
        assertEquals("Phỏng vấn sau trận - số 1", main.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("Bóng đá TV", main.findViewById<TextView>(R.id.tvChanel).text.toString())
        waitFor("the pause icon") { main.isShown(R.id.ivPause) && !main.isShown(R.id.ivPlay) }
        // The history row is written after the tap, so the VideoDao is polled for the played id
        // until it appears or waitFor gives up after 15 seconds.
        waitFor("the history") { koin<VideoDao>().findById("tv365vid003") != null }

        // The trend list also uses the recyclerView id, so the related list is looked up only
        // inside the detail pane, frameBottom.
        val detail = main.findViewById<View>(R.id.frameBottom)
        val related = detail.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("the related videos") { related.adapter!!.itemCount > 0 }
        // The server logs every request's path and query, which shows that the related search was
        // made for the played video.
        assertTrue(server.requests.any { it.contains("relatedToVideoId=tv365vid003") })
        // texts keeps only visible, non-empty TextViews and Buttons, so the pane may hold other
        // labels without breaking this check.
        assertTrue(texts(detail).containsAll(listOf("Phỏng vấn sau trận - số 1", "4.8 Tr lượt xem", "Bóng đá TV", "860 N người đăng ký", "Đăng ký")))
        // The server's related search sorts videos of the played video's channel first, so the top
        // related row carries the same channel name.
        assertTrue(rows(related).first().contains("Bóng đá TV"))
    }

    @Test
    fun aRecreatedMainScreenHoldsOnePlayerAndOneDetailAndPlaysARow() {
        // recreate() destroys and rebuilds the activity before any row is played, so the fragments
        // come from the restored fragment manager.
        val main = playFirstRow(Robolectric.buildActivity(MainActivity::class.java).setup().recreate().get())
        // Exactly one PlayerFragment and then one DetailFragment must remain; a copy added again
        // on restore would lengthen this list and fail the check.
        val panels = main.supportFragmentManager.fragments.filter { it is PlayerFragment || it is DetailFragment }
        assertEquals(listOf(PlayerFragment::class.java, DetailFragment::class.java), panels.map { it.javaClass })
        assertEquals("Phỏng vấn sau trận - số 1", main.findViewById<TextView>(R.id.tvTitle).text.toString())
        waitFor("the history") { koin<VideoDao>().findById("tv365vid003") != null }
    }

    @Test
    fun miniPlayerFollowsBackDragTapCloseAndTheButtons() {
        val main = playFirstRow()
        val panel = main.findViewById<DragSource>(R.id.dragView)
        waitFor("playing") { main.isShown(R.id.ivPause) }

        // With the panel maximized, back shrinks it to MIN instead of leaving the screen.
        main.onBackPressed()
        assertEquals(DragView.State.MIN, panel.state)
        main.findViewById<View>(R.id.vBottom).performClick()
        assertEquals(DragView.State.MAX, panel.state)

        // A hand-built drag: down at half the panel's height, then move and up one full height
        // lower, 10 and 20 ms later, with x fixed at 10. For a 600 px panel that is y 300 to 900.
        val time = SystemClock.uptimeMillis()
        val y = panel.height / 2f
        panel.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10f, y, 0))
        panel.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, 10f, y + panel.height, 0))
        panel.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, 10f, y + panel.height, 0))
        assertEquals(DragView.State.MIN, panel.state)
        // Minimizing moves the panel down through translationY, so the value is positive
        // afterwards.
        assertTrue(panel.translationY > 0)
        assertEquals(1f, main.findViewById<View>(R.id.alpha).alpha)

        main.findViewById<View>(R.id.ivPause).performClick()
        waitFor("paused") { main.isShown(R.id.ivPlay) && !main.isShown(R.id.ivPause) }
        main.findViewById<View>(R.id.ivPlay).performClick()
        waitFor("playing again") { main.isShown(R.id.ivPause) }

        // Close must set CLOSE and GONE at once, while the pause shows up later as the play icon
        // coming back.
        main.findViewById<View>(R.id.ivClose).performClick()
        assertEquals(DragView.State.CLOSE, panel.state)
        assertEquals(View.GONE, panel.visibility)
        waitFor("paused on close") { main.isShown(R.id.ivPlay) }
    }

    @Test
    fun fullScreenPlaysTheVideoAndBringsTheTimeBack() {
        val main = playFirstRow()
        // This test checks player.time once the result is back, so it relies on Koin returning the
        // same PlayerFragment that the main screen shows.
        val player = koin<PlayerFragment>()
        // 12 is the time that the full-screen intent must carry in its "time" extra.
        player.seekTo(12f)
        fullScreenButton(player.requireView()).performClick()

        // Robolectric records the started activity instead of launching it, so the request code
        // 999 and the extras can be checked and the intent reused below.
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(999, started.requestCode)
        assertEquals(PlayerActivity::class.java.name, started.intent.component!!.className)
        assertEquals("tv365vid003", started.intent.getStringExtra("videoId"))
        assertEquals(12f, started.intent.getFloatExtra("time", 0f))

        // Built from the recorded intent, PlayerActivity receives the videoId and time extras that
        // were just checked.
        val full = Robolectric.buildActivity(PlayerActivity::class.java, started.intent).setup().get()
        val fullPlayer = full.supportFragmentManager.findFragmentById(R.id.framePlayer) as PlayerFragment
        assertEquals("tv365vid003", fullPlayer.currentVideoId)
        fullPlayer.seekTo(42f)
        // In full screen the same button finishes PlayerActivity with RESULT_OK.
        fullScreenButton(fullPlayer.requireView()).performClick()
        assertTrue(full.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(full).resultCode)

        // receiveResult passes PlayerActivity's result back to the main activity as the system
        // would; the main player must then stand at 42, not at the 12 it had when it left.
        shadowOf(main).receiveResult(started.intent, shadowOf(full).resultCode, shadowOf(full).resultIntent)
        assertEquals(42f, player.time)
        waitFor("playing") { main.isShown(R.id.ivPause) }
    }

    @Test
    fun followButtonStoresAndRemovesTheChannel() {
        val main = playFirstRow()
        val follow = main.findViewById<View>(R.id.frameBottom).findViewById<Button>(R.id.btnFollow)
        // The label is polled because it is set only after the pane has looked up whether the
        // channel is already stored.
        waitFor("the follow state") { follow.text.toString() == "Đăng ký" }
        follow.performClick()
        waitFor("followed") { follow.text.toString() == "Đã đăng ký" }
        // Following stores a ChannelDao row under the channel id with the channel's title; a
        // second tap deletes it.
        assertEquals("Bóng đá TV", koin<ChannelDao>().findById("UCtv365sport00000000003")!!.title)
        follow.performClick()
        waitFor("unfollowed") { follow.text.toString() == "Đăng ký" }
        assertEquals(null, koin<ChannelDao>().findById("UCtv365sport00000000003"))
    }

    /**
     * Finds the button by its visible text; findViewsWithText matches any view whose text contains
     * it, and single() fails the test unless exactly one view matches.
     */
    private fun fullScreenButton(view: View): Button {
        val found = arrayListOf<View>()
        view.findViewsWithText(found, "Toàn màn hình", View.FIND_VIEWS_WITH_TEXT)
        return found.single() as Button
    }
}
