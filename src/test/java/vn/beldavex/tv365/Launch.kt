package vn.beldavex.tv365

import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import vn.beldavex.tv365.ui.view.activity.main.MainActivity

/**
 * The README's start command (not one of the tests): runs the manifest's launcher activity against
 * the stand-in YouTube server and prints what the main screen then shows: the title bar and the
 * trend list's rows.
 */
class Launch : RunningApp() {

    @Test
    fun start() {
        val splash = startLauncher()
        waitFor("the splash screen") { shadowOf(splash).peekNextStartedActivity() != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        val list = shown(main).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("the trend list") { list.adapter!!.itemCount > 0 }
        println("== ${main.supportActionBar!!.title}")
        rows(list).forEach { println(it) }
    }
}
