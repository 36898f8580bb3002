/*
 * Base class for the test classes: each test gets its own YouTubeStandIn on a free loopback port,
 * the app's "tv365" preferences are pointed at it before the test body runs, and the server and
 * Koin are stopped afterwards. The helpers start activities, fetch Koin objects, find the fragment
 * shown in the selected tab by going two levels down the primary navigation fragments, and read
 * laid-out list rows as text. waitFor steps Robolectric's main looper so that results posted from
 * other threads are delivered while it polls.
 */
package vn.beldavex.tv365

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import vn.beldavex.tv365.base.paging.BasePageKeyedSource
import vn.beldavex.tv365.di.YOUTUBE_URL
import vn.beldavex.tv365.ui.view.activity.main.MainActivity
import vn.beldavex.tv365.ui.view.activity.main.SuggestionsLoader
import youtube.standin.YouTubeStandIn

/**
 * Runs the app under Robolectric with the stand-in YouTube server, its settings pointed at it.
 */
@RunWith(RobolectricTestRunner::class)
abstract class RunningApp {

    /**
     * JUnit builds a new instance for each test method, so every test has a fresh server and an
     * empty request log. The server rejects any key other than "test-key".
     */
    val server = YouTubeStandIn(apiKey = "test-key")

    @Before
    fun pointAtServer() {
        // commit() writes the preferences synchronously before any activity is built, so the app
        // reads this base url and key. Any other key would get 400 keyInvalid.
        val url = server.start()
        RuntimeEnvironment.getApplication().getSharedPreferences("tv365", Context.MODE_PRIVATE).edit()
            .putString(YOUTUBE_URL, "${url}youtube/v3/")
            .putString(BasePageKeyedSource.API_KEY, "test-key")
            .putString(SuggestionsLoader.SUGGESTION_URL, "${url}complete/search?client=firefox&ds=yt&q=")
            .commit()
    }

    @After
    fun stopServer() {
        server.stop()
        // Stopping Koin lets the next test's application start its own Koin context.
        stopKoin()
    }

    /**
     * Resolves the type from the global Koin context, so it works only while the app's Koin is
     * running.
     */
    inline fun <reified T : Any> koin(): T = KoinContextHandler.get().get()

    /** Starts the manifest's launcher activity. */
    fun startLauncher(): Activity {
        val app = RuntimeEnvironment.getApplication()
        // The !! fails here if the manifest declares no launcher activity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup().get()
    }

    /**
     * setup() takes the activity through create, start and resume and makes it visible.
     */
    fun startMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** The screen shown in the selected tab. */
    fun shown(main: MainActivity): Fragment =
        main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!

    /** Runs the main looper, letting background work land, until the condition holds. */
    fun waitFor(what: String = "condition", condition: () -> Boolean) {
        // The 15-second limit is measured in wall-clock time, because background threads run on
        // real time.
        val end = System.currentTimeMillis() + 15000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            // idleFor moves the paused main looper 20 ms ahead and runs the tasks that fall due.
            // The sleep gives other threads real time to post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        // One more idle after the condition holds lets work that the change itself queued run
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }

    /** The texts of the shown rows of a list, each row's text views joined. */
    fun rows(list: RecyclerView): List<String> {
        // The list is measured 1080 wide and up to 20000 tall, so long lists create a child for
        // every row rather than a screen's worth.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        // Each row's visible texts are joined with " | ". A row with a title and an unfollow label
        // gives "Bếp nhà mình | Hủy đăng ký".
        return (0 until list.childCount).map { texts(list.getChildAt(it)).joinToString(" | ") }
    }

    /**
     * Walks the tree depth-first in child order; Button extends TextView, so button labels are
     * included.
     */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.visibility == View.VISIBLE && view.text.isNotEmpty()) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
