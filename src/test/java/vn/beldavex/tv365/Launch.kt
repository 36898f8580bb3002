package vn.beldavex.tv365

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The README's start command (not one of the tests): runs the manifest's launcher activity against
 * the stand-in YouTube server and prints what the main screen then shows: the title bar and the
 * trend list's rows.
 */
class Launch : RunningApp() {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val splash = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup().get()
        waitFor("the splash screen") { shadowOf(splash).peekNextStartedActivity() != null }
        val main = Robolectric.buildActivity(Class.forName(shadowOf(splash).nextStartedActivity.component!!.className) as Class<Activity>).setup().get()
        val list = shown(main as vn.beldavex.tv365.ui.view.activity.main.MainActivity).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("the trend list") { list.adapter!!.itemCount > 0 }
        println("== ${main.supportActionBar!!.title}")
        rows(list).forEach { println(it) }
    }
}
