// Stand-in for com.pierfrancescosoffritti.androidyoutubeplayer:core 10.x: a black frame that
// shows the video id and the player's state, and the full-screen button.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleObserver
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.ui.PlayerUiController

class YouTubePlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), LifecycleObserver {

    private val screen = TextView(context).apply {
        setTextColor(Color.WHITE)
        gravity = Gravity.CENTER
    }

    private val fullScreenButton = Button(context).apply { text = "Toàn màn hình" }

    val playerUiController = PlayerUiController(fullScreenButton)

    private var player: YouTubePlayer? = null

    private val pendingCallbacks = mutableListOf<YouTubePlayerCallback>()

    var isFullScreen = false
        private set

    init {
        setBackgroundColor(Color.BLACK)
        addView(screen, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(fullScreenButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END))
    }

    /**
     * This calls onReady at once and ignores handleNetworkEvents, where the library waits for its
     * web player to load first.
     */
    fun initialize(listener: YouTubePlayerListener, handleNetworkEvents: Boolean) {
        val youTubePlayer = YouTubePlayer(object : YouTubePlayerListener by listener {
            override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
                screen.text = "${youTubePlayer.videoId}\n$state"
                listener.onStateChange(youTubePlayer, state)
            }
        })
        player = youTubePlayer
        listener.onReady(youTubePlayer)
        pendingCallbacks.forEach { it.onYouTubePlayer(youTubePlayer) }
        pendingCallbacks.clear()
    }

    /** Runs the callback with the player now, or once initialize has made it. */
    fun getYouTubePlayerWhenReady(callback: YouTubePlayerCallback) {
        player?.let { callback.onYouTubePlayer(it) } ?: pendingCallbacks.add(callback)
    }

    /**
     * This is empty, whereas the library keeps the video playing while the view is hidden.
     */
    fun enableBackgroundPlayback(enable: Boolean) {
    }

    /**
     * This only sets the flag, whereas the library also resizes the view and tells its full-screen
     * listeners.
     */
    fun enterFullScreen() {
        isFullScreen = true
    }

    fun exitFullScreen() {
        isFullScreen = false
    }
}
