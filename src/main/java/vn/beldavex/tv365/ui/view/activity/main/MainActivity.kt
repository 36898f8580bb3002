/*
 * Runs the app's main screen: bottom-tab navigation over three nav graphs, a draggable panel
 * holding the embedded player and a detail fragment, and a toolbar search with loader-driven
 * suggestions. playVideo maximizes the panel and starts playback only for a new video id, while
 * gotoChannel and gotoSearch pass the request to the current destination fragment when it is a
 * BaseFragment. The player's state LiveData switches the play and pause icons, and drag callbacks
 * fade overlay views and pause playback when the panel closes. Full-screen playback runs in
 * PlayerActivity under request code 999, and the time it returns is sought back into the embedded
 * player. Back presses minimize the panel first, then close search, and only then use the default
 * handling.
 */
package vn.beldavex.tv365.ui.view.activity.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader
import androidx.navigation.NavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.miguelcatalan.materialsearchview.MaterialSearchView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import org.koin.android.ext.android.inject
import timber.log.Timber
import vn.beldavex.tv365.R
import vn.beldavex.tv365.base.view.BaseFragment
import vn.beldavex.tv365.db.models.network.Item
import vn.beldavex.tv365.ui.extension.dragable.DragSource
import vn.beldavex.tv365.ui.extension.dragable.DragView
import vn.beldavex.tv365.ui.extension.setupWithNavController
import vn.beldavex.tv365.ui.view.activity.player.PlayerActivity
import vn.beldavex.tv365.ui.view.binding.toGone
import vn.beldavex.tv365.ui.view.binding.toVisible
import vn.beldavex.tv365.ui.view.fragment.media.detail.DetailFragment
import vn.beldavex.tv365.ui.view.fragment.media.player.PlayerFragment
import vn.beldavex.tv365.utils.NetworkUtils

class MainActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Holds the selected tab's NavController once setupBottomNavigationBar has run; while it is
     * still null, onSupportNavigateUp returns false.
     */
    private var currentNavController: LiveData<NavController>? = null
    /**
     * Set by playVideo and sent to PlayerActivity so full-screen playback knows whether the stream
     * is live.
     */
    private var isLive = false
    /**
     * Resolved lazily by Koin on first access, which is setupPlayer; the same instance is placed
     * in framePlayer and receives every play, pause, resume and seek call.
     */
    private val player by inject<PlayerFragment>()
    private val detail = DetailFragment()
    /**
     * Starts empty and is compared in playVideo, so asking for the video already loaded only
     * re-maximizes the panel without restarting it.
     */
    private var currentVideo = ""

    /**
     * Minimizes the panel so the channel screen can be seen, then walks two levels down: the
     * activity's primary navigation fragment, then that fragment's own primary navigation child.
     * If either one is missing or is not a BaseFragment, nothing happens.
     */
    fun gotoChannel(item: Item) {
        findViewById<DragSource>(R.id.dragView).minimize()
        supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment?.let { fragment ->
            if (fragment is BaseFragment<*, *>) {
                fragment.gotoChannel(item)
            }
        }
    }

    /**
     * A null query is ignored. Otherwise the query goes to the same nested fragment that
     * gotoChannel uses.
     */
    internal fun gotoSearch(query: String?) {
        query?.let { q ->
            supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment?.let { fragment ->
                if (fragment is BaseFragment<*, *>) {
                    fragment.gotoSearch(q)
                }
            }
        }
    }

    // Opens the full-screen player; the playback position comes back in onActivityResult
    fun gotoFullScreen(currentVideoId: String, time: Float) {
        val intent = Intent(this, PlayerActivity::class.java)
        intent.putExtra("videoId", currentVideoId)
        intent.putExtra("time", time)
        intent.putExtra("isLive", isLive)
        // The request code 999 must match the check in onActivityResult, or the returned position
        // is lost.
        startActivityForResult(intent, 999)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result, or a result with no data, leaves the embedded player where it was.
        if (requestCode == 999 && resultCode == Activity.RESULT_OK && data != null) {
            val time = data.getFloatExtra("time", 0F)
            player.seekTo(time)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        setSupportActionBar(findViewById<MaterialToolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // On recreation, navigation setup waits for onRestoreInstanceState, which runs after the
        // fragment manager has restored the tab fragments.
        if (savedInstanceState == null) {
            setupBottomNavigationBar()
        }
        setupPlayer()
        setupSearch()
        setupClick()
    }

    private fun setupClick() {
        findViewById<LinearLayout>(R.id.vBottom).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivClose).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivPlay).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivPause).setOnClickListener(this)
    }

    private fun setupSearch() {
        findViewById<MaterialSearchView>(R.id.searchView).findViewById<View>(R.id.search_layout).findViewById<View>(R.id.transparent_view).setBackgroundColor(resources.getColor(R.color.colorPrimary))
        findViewById<MaterialSearchView>(R.id.searchView).setEllipsize(true)
        findViewById<MaterialSearchView>(R.id.searchView).setVoiceSearch(false)
        findViewById<MaterialSearchView>(R.id.searchView).setSubmitOnClick(true)
        findViewById<MaterialSearchView>(R.id.searchView).setOnQueryTextListener(object : MaterialSearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                findViewById<MaterialSearchView>(R.id.searchView).clearFocus()
                gotoSearch(query)
                findViewById<MaterialSearchView>(R.id.searchView).closeSearch()
                return true
            }

            // Loads suggestions once the query is longer than two characters and the network is up
            override fun onQueryTextChange(query: String?): Boolean {
                // The elvis operator binds tighter than the comparison, so this reads as (length
                // or 0) > 2. For example, "abc" has length 3 and loads, "ab" returns false, and
                // null counts as 0.
                if (query?.length ?: 0 > 2 && NetworkUtils.isNetworkAvailable(this@MainActivity)) {
                    // restartLoader with the fixed id 4 discards the earlier suggestion request,
                    // so each keystroke replaces the one before it. forceLoad on the returned
                    // loader starts the load at once.
                    LoaderManager.getInstance(this@MainActivity).restartLoader(4, null, object : LoaderManager.LoaderCallbacks<List<String>> {
                        override fun onCreateLoader(id: Int, args: Bundle?): Loader<List<String>> {
                            // query is non-null here because the length check above needed a
                            // length greater than 2.
                            return SuggestionsLoader(applicationContext, query!!)
                        }

                        override fun onLoadFinished(loader: Loader<List<String>>, data: List<String>?) {
                            // A null result leaves the suggestions that are already shown.
                            data ?: return

                            findViewById<MaterialSearchView>(R.id.searchView).setSuggestions(data.toTypedArray())
                        }

                        override fun onLoaderReset(loader: Loader<List<String>>) {
                            findViewById<MaterialSearchView>(R.id.searchView).setSuggestions(arrayOf())
                        }
                    }).forceLoad()
                    return true
                }
                // Returning false for short queries, or when the network is down, leaves the
                // search view's default handling in place.
                return false
            }
        })

        findViewById<MaterialSearchView>(R.id.searchView).setOnSearchViewListener(object : MaterialSearchView.SearchViewListener {
            override fun onSearchViewClosed() {
                // vDim is the dimming overlay; it is visible only while the search view is open.
                findViewById<View>(R.id.vDim).toGone()
            }

            override fun onSearchViewShown() {
                findViewById<View>(R.id.vDim).toVisible()
            }
        })
    }

    private fun setupPlayer() {
        findViewById<DragSource>(R.id.dragView).setDragListener(object : DragView.DragListener {
            override fun onChangeState(state: DragView.State) {
                when (state) {
                    DragView.State.MAX -> Timber.e("MAX")
                    DragView.State.MIN -> Timber.e("MIN")
                    DragView.State.CLOSE -> {
                        Timber.e("CLOSE")
                        // Closing the panel pauses the player. A later playVideo call with the
                        // same id will not restart the video, because currentVideo is unchanged.
                        player.pause()
                    }
                }
            }

            override fun onChangePercent(percent: Float) {
                // The two views fade in opposite directions. For example, percent 0.3 gives alpha
                // 0.7 and shadow 0.3.
                findViewById<View>(R.id.alpha).setAlpha(1 - percent)
                findViewById<View>(R.id.shadow).setAlpha(percent)
            }
        })

        // replace drops the fragments restored after a recreation, so only these two are shown.
        supportFragmentManager.beginTransaction().replace(R.id.framePlayer, player).commit()
        supportFragmentManager.beginTransaction().replace(R.id.frameBottom, detail).commit()

        // Observing with the activity as lifecycle owner stops updates once the activity is
        // destroyed.
        player.playerState.observe(this, Observer { data ->
            data?.let {
                when (it) {
                    PlayerConstants.PlayerState.PLAYING -> changeState(true)
                    PlayerConstants.PlayerState.PAUSED -> changeState(false)
                    // ENDED shows the play icon, as PAUSED does. Buffering and any other state
                    // leave the icons as they are.
                    PlayerConstants.PlayerState.ENDED -> changeState(false)
                    else -> {}
                }
            }
        })
    }

    /**
     * Keeps exactly one of the two icons visible: pause while playing, play otherwise.
     */
    private fun changeState(isPlay: Boolean) {
        findViewById<ImageView>(R.id.ivPlay).visibility = (if(isPlay) View.GONE else View.VISIBLE)
        findViewById<ImageView>(R.id.ivPause).visibility = (if(isPlay) View.VISIBLE else View.GONE)
    }

    fun playVideo(video: Item) {
        findViewById<DragSource>(R.id.dragView).maximize()
        Timber.e("Id: ${video.id}")
        if (video.id != currentVideo) {
            findViewById<TextView>(R.id.tvTitle).text = video.snippet?.title
            findViewById<TextView>(R.id.tvChanel).text = video.snippet?.channelTitle
            // Only the exact value "live" sets isLive; a null snippet or any other value gives
            // false.
            isLive = video.snippet?.liveBroadcastContent?.let {
                it == "live"
            } == true
            player.play(video.id, isLive)
            detail.setDetail(video)
            currentVideo = video.id
        }
    }

    /**
     * This runs only when there is saved state, so it pairs with the null check in onCreate and
     * the tabs are set up exactly once per creation.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
        setupBottomNavigationBar()
    }

    private fun setupBottomNavigationBar() {
        val navGraphIds = listOf(R.navigation.trend_navigation,
                R.navigation.follow_navigation,
                R.navigation.library_navigation)

        // The extension returns LiveData that emits the selected tab's NavController whenever the
        // tab changes.
        val controller = findViewById<BottomNavigationView>(R.id.bottomNavigation).setupWithNavController(
                navGraphIds = navGraphIds,
                fragmentManager = supportFragmentManager,
                containerId = R.id.myNavHostFragment,
                intent = intent, start = {

        })

        // The app bar configuration is rebuilt on every tab switch, so the start destination of
        // the new graph shows no up arrow.
        controller.observe(this, Observer { navController ->
            val appBarConfiguration = AppBarConfiguration.Builder(navController.graph)
                    .setDrawerLayout(null)
                    .setFallbackOnNavigateUpListener {
                        false
                    }
                    .build()
            setupActionBarWithNavController(navController, appBarConfiguration)
        })
        currentNavController = controller
    }

    override fun onSupportNavigateUp(): Boolean {
        return currentNavController?.value?.navigateUp() ?: false
    }

    override fun onBackPressed() {
        // Back handling order: minimize a maximized panel, then close an open search, and only
        // then use the default back behaviour.
        if (findViewById<DragSource>(R.id.dragView).isMaximize) {
            findViewById<DragSource>(R.id.dragView).minimize()
        } else if (findViewById<MaterialSearchView>(R.id.searchView).isSearchOpen) {
            findViewById<MaterialSearchView>(R.id.searchView).closeSearch()
        } else {
            super.onBackPressed()
        }
    }

    override fun onClick(v: View?) {
        // A null view matches no branch, so nothing happens.
        when (v?.id) {
            R.id.vBottom -> {
                findViewById<DragSource>(R.id.dragView).maximize()
            }
            R.id.ivClose -> {
                findViewById<DragSource>(R.id.dragView).close()
            }
            R.id.ivPlay -> {
                player.resume()
            }
            R.id.ivPause -> {
                player.pause()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_toolbar, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.btnSearch -> {
                // The search view is made visible before showSearch so the opening animation can
                // be seen.
                findViewById<MaterialSearchView>(R.id.searchView).visibility = View.VISIBLE
                findViewById<MaterialSearchView>(R.id.searchView).showSearch(true)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
