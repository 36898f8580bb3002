/*
 * Drives the app from its launcher activity under Robolectric. The first test waits for the splash
 * to start MainActivity and finish, then builds MainActivity from the captured intent. It checks
 * that the trend tab is shown, with rows and a title. The second test destroys the splash at once
 * and checks that no delayed work throws or starts an activity.
 */
package vn.beldavex.tv365

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import vn.beldavex.tv365.ui.view.activity.main.MainActivity
import vn.beldavex.tv365.ui.view.activity.splash.SplashActivity
import vn.beldavex.tv365.ui.view.fragment.trend.TrendFragment

class LaunchTest : RunningApp() {

    @Test
    fun launcherShowsSplashThenMainActivityWithTheTrendTab() {
        val splash = startLauncher()

        waitFor("the splash to open the main screen") { shadowOf(splash).peekNextStartedActivity() != null }
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        waitFor("the splash to finish") { splash.isFinishing }

        // Robolectric does not start the next activity by itself, so it is built from the intent
        // the splash started.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val trend = shown(main)
        assertTrue(trend is TrendFragment)
        val list = trend.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("the trend list") { list.adapter!!.itemCount > 0 }
        val first = rows(list).first()
        // A row ends with the video's age, which depends on the current time, so only its start is
        // compared. The row itself is the failure message.
        assertTrue(first, first.startsWith("34:24 | Phỏng vấn sau trận - số 1 | Bóng đá TV • 4.8 Tr lượt xem • "))
        assertEquals("Xu hướng", main.supportActionBar!!.title.toString())
    }

    @Test
    fun leavingTheSplashAtOnceOpensNothingAndThrowsNothing() {
        val thrown = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> thrown.add(e) }
        try {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().pause().stop().destroy()
            Thread.sleep(800)
            // The real sleep gives background threads time to run. Idling the main looper then
            // runs anything they or the splash posted.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))
            assertEquals(emptyList<Throwable>(), thrown)
            assertNull(shadowOf(splash.get()).peekNextStartedActivity())
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
    }
}
