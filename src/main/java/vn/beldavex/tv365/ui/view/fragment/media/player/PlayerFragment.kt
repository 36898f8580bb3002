/*
 * Embeds a YouTube player view, starts it from fragment arguments, and lets the host drive it
 * through play, seekTo, pause and resume, each of which waits until the player is ready. One
 * listener feeds the fragment's state: the current second goes into time, the loaded id into
 * currentVideoId, player states into playerState, and each newly loaded video into local history
 * through videoDao. The full-screen button reads time and currentVideoId and acts by host type:
 * from MainActivity it asks for full screen, and from PlayerActivity it returns the position and
 * finishes. init sets up the view and controller before it calls play.
 */
package vn.beldavex.tv365.ui.view.fragment.media.player

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.KoinContextHandler
import timber.log.Timber
import vn.beldavex.tv365.R
import vn.beldavex.tv365.base.view.BaseFragment
import vn.beldavex.tv365.databinding.FragmentPlayerBinding
import vn.beldavex.tv365.db.models.local.RoomVideo
import vn.beldavex.tv365.db.source.local.VideoDao
import vn.beldavex.tv365.ui.view.activity.main.MainActivity
import vn.beldavex.tv365.ui.view.activity.player.PlayerActivity

// The default lets the fragment manager rebuild the fragment when its activity is recreated.
class PlayerFragment(val videoDao: VideoDao = KoinContextHandler.get().get()) :
    BaseFragment<PlayerViewModel, FragmentPlayerBinding>(R.layout.fragment_player) {

    override val mViewModel by viewModel<PlayerViewModel>()

    /**
     * Last second reported by onCurrentSecond; it stays 0 until playback reports progress, and it
     * is what the full-screen button hands on.
     */
    var time = 0f

    /**
     * Empty until onVideoId fires, so a full-screen tap before then passes an empty id.
     */
    var currentVideoId = ""

    private val _playerState = MutableLiveData<PlayerConstants.PlayerState>()

    val playerState: LiveData<PlayerConstants.PlayerState> get() = _playerState

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Closes an open controller menu when the configuration changes; the ?. skips this when no
        // menu exists.
        binding.youtubePlayerView.playerUiController.menu?.dismiss()
    }

    override fun init() {
        super.init()
        initYouTubePlayerView()
        initUIController()
        // Keys read are videoId (nothing plays if it is absent), isLive (defaults to false) and
        // time (defaults to 0f); this local time shadows the field of the same name.
        arguments?.let {
            val id = it.getString("videoId")
            val isLive = it.getBoolean("isLive", false)
            val time = it.getFloat("time", 0f)

            if (id != null) {
                play(id, isLive, time)
            }
        }
    }

    private fun initYouTubePlayerView() {
        // Observing the fragment lifecycle lets the view react to lifecycle events on its own.
        lifecycle.addObserver(binding.youtubePlayerView)
        binding.youtubePlayerView.initialize(object : YouTubePlayerListener {
            override fun onApiChange(youTubePlayer: YouTubePlayer) {
                Timber.e("$youTubePlayer")
            }

            override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
                time = second
            }

            override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {
                Timber.e("$error")
            }

            override fun onPlaybackQualityChange(
                youTubePlayer: YouTubePlayer,
                playbackQuality: PlayerConstants.PlaybackQuality
            ) {
                Timber.e("$playbackQuality")
            }

            override fun onPlaybackRateChange(
                youTubePlayer: YouTubePlayer,
                playbackRate: PlayerConstants.PlaybackRate
            ) {
                Timber.e("$playbackRate")
            }

            override fun onReady(youTubePlayer: YouTubePlayer) {
                Timber.e("$youTubePlayer")
            }

            override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
                // postValue can be called from any thread; if several states arrive before the
                // main thread runs, observers see only the last one.
                _playerState.postValue(state)
                Timber.e("$state")
            }

            override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {
                Timber.e("$duration")
            }

            override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {
                currentVideoId = videoId

                // Records the watched video in the local history
                CoroutineScope(Dispatchers.Main).launch {
                    val video = RoomVideo(videoId, System.currentTimeMillis())
                    Timber.e("save video: $video")
                    // The insert runs on the IO dispatcher; any exception is logged and dropped,
                    // so a failed write leaves playback untouched.
                    withContext(Dispatchers.IO) {
                        try {
                            videoDao.insertAll(video)
                        } catch (e: Exception) {
                            Timber.e(e)
                        }
                    }
                }
            }

            override fun onVideoLoadedFraction(youTubePlayer: YouTubePlayer, loadedFraction: Float) {

            }
        }, true)
    }

    private fun initUIController() {
        with(binding.youtubePlayerView) {
            enableBackgroundPlayback(true)
            val controller = playerUiController
            // The initial full-screen mode follows the host: windowed in MainActivity and full
            // screen in PlayerActivity, while any other host keeps the view's default.
            if (activity is MainActivity) {
                exitFullScreen()
            } else if (activity is PlayerActivity) {
                enterFullScreen()
            }

            // time and currentVideoId are read when the button is tapped, not when the listener is
            // set, so the latest position is used.
            controller.setFullScreenButtonClickListener {
                if (activity is MainActivity) {
                    (activity as MainActivity).gotoFullScreen(currentVideoId, time)
                } else if (activity is PlayerActivity) {
                    (activity as PlayerActivity).let {
                        // The current second goes back under the "time" extra to the activity that
                        // started PlayerActivity.
                        val intent = Intent().apply {
                            putExtra("time", time)
                        }
                        it.setResult(Activity.RESULT_OK, intent)
                        it.finish()
                    }
                }
            }

            controller.showVideoTitle(false)
            controller.showSeekBar(true)
        }
    }

    /**
     * A null isLive counts as false. The live UI switch happens at once, while loading waits for
     * the player to be ready; loadOrCueVideo then starts playback from second if the lifecycle is
     * resumed and only cues the video otherwise.
     */
    fun play(id: String, isLive: Boolean? = false, second: Float = 0f) {
        with(binding.youtubePlayerView) {
            playerUiController.enableLiveVideoUi(isLive ?: false)
            getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
                override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                    YouTubePlayerUtils.loadOrCueVideo(
                        youTubePlayer, lifecycle, id, second
                    )
                }
            })
        }
    }

    /**
     * play is issued before the seek, so a paused player resumes at the new position; the
     * parameter time shadows the field.
     */
    fun seekTo(time: Float) {
        with(binding.youtubePlayerView) {
            getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
                override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                    youTubePlayer.play()
                    youTubePlayer.seekTo(time)
                }
            })
        }
    }

    fun pause() {
        with(binding.youtubePlayerView) {
            getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
                override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                    youTubePlayer.pause()
                }
            })
        }
    }

    fun resume() {
        with(binding.youtubePlayerView) {
            getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
                override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                    youTubePlayer.play()
                }
            })
        }
    }
}
