/*
 * Hosts a draggable player panel above a bottom-navigation area and coordinates an injected player
 * fragment, a detail fragment and the drag view. init attaches both child fragments and listens to
 * the drag view. As the panel is dragged, two overlay views fade against each other, and the
 * player pauses when the panel closes. playVideo opens the panel, forces the normal layout and
 * starts playback. changeScreen switches between normal and full screen by hiding the surrounding
 * views and passing the player's layout params to fullScreen or normalScreen.
 */
package vn.beldavex.tv365.ui.view.fragment.main

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

import vn.beldavex.tv365.R
import vn.beldavex.tv365.base.view.BaseFragment
import vn.beldavex.tv365.databinding.FragmentMainBinding
import vn.beldavex.tv365.ui.extension.dragable.DragView
import vn.beldavex.tv365.ui.view.fragment.media.detail.DetailFragment
import vn.beldavex.tv365.ui.view.fragment.media.player.PlayerFragment

class MainFragment : BaseFragment<MainViewModel, FragmentMainBinding>(
    R.layout.fragment_main
) {
    /**
     * The property delegate resolves the player once, so the R.id.video transaction, playVideo and
     * the CLOSE branch all act on this one instance.
     */
    private val player: PlayerFragment by inject()
    override val mViewModel: MainViewModel by viewModel()
    private var videoId: String? = null
    private val listVideo = mutableListOf<String>(
        "z5o4tm_55Tw",
        "pNPC_3qkcq8",
        "-leEHLXyp48",
        "GkX1O_A0Lcg"
    )

    override fun init() {
        super.init()
        binding.dragView.setDragListener(object : DragView.DragListener {
            override fun onChangePercent(percent: Float) {
                // The two overlays fade in opposite directions and their alphas always sum to 1:
                // for percent 0.25, the alpha view gets 0.75 and the shadow gets 0.25.
                requireView().findViewById<View>(R.id.alpha).alpha = 1 - percent
                requireView().findViewById<View>(R.id.shadow).alpha = percent
            }

            override fun onChangeState(state: DragView.State) {
                when (state) {
                    DragView.State.MIN -> {
                        Timber.e("MIN")
                    }
                    DragView.State.MAX -> {
                        Timber.e("MAX")

                    }
                    DragView.State.CLOSE -> {
                        Timber.e("CLOSE")
                        // Only CLOSE touches playback; MIN and MAX just log, so a minimized panel
                        // keeps playing.
                        player.pause()

                    }
                }
            }
        })
        // Each commit() runs asynchronously, so neither child is attached yet when init returns.
        // replace keeps a recreated view from stacking a second copy of either child.
        childFragmentManager.beginTransaction().replace(R.id.video, player).commit()
        childFragmentManager.beginTransaction().replace(R.id.frameBottom, DetailFragment()).commit()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The nested nav host must be inside the inflated layout, since View.findNavController
        // throws when no NavController is found there.
        binding.bottomNavigation.setupWithNavController(view.findViewById<View>(R.id.nestedNavHostFragment).findNavController())
        // The safe calls mean that if either button is missing from the layout, no listener is set
        // for it and nothing fails.
        view.findViewById<View>(R.id.close)?.setOnClickListener {
            binding.dragView.maximize()
        }
        view.findViewById<View>(R.id.ivClose)?.setOnClickListener {
            binding.dragView.close()
        }
    }

    /**
     * The parameter shadows the videoId field, which is left unassigned. Because the panel is
     * maximized and switched to the normal layout first, a new video never starts in full screen.
     */
    fun playVideo(videoId: String) {
        binding.dragView.maximize()
        Timber.e("Id: $videoId")
        Timber.e("Width: ${binding.dragView.findViewById<FrameLayout>(R.id.frameTop).width} - Height: ${binding.dragView.findViewById<FrameLayout>(R.id.frameTop).height}")
        changeScreen(false)
        player.play(videoId)
    }

    /**
     * One flag drives every step: true hides frameSecond and the title, controller and close views
     * inside vBottom, and false shows them. The vBottom children use safe calls and are skipped if
     * absent, but frameSecond and vBottom must exist.
     */
    fun changeScreen(isFull: Boolean) {
        Timber.e("changeScreen $isFull")
        binding.dragView.setFullScreen(isFull)
        binding.dragView.findViewById<FrameLayout>(R.id.frameSecond).visibility =
            if (isFull) View.GONE else View.VISIBLE
        binding.dragView.findViewById<LinearLayout>(R.id.vBottom).apply {
            findViewById<LinearLayout>(R.id.vTitle)?.visibility =
                if (isFull) View.GONE else View.VISIBLE
            findViewById<RelativeLayout>(R.id.vController)?.visibility =
                if (isFull) View.GONE else View.VISIBLE
            findViewById<ImageView>(R.id.ivClose)?.visibility =
                if (isFull) View.GONE else View.VISIBLE
        }

        // The player's own LayoutParams object is edited in place and assigned back, and that
        // assignment requests a new layout pass.
        val paramsPlayer =
            binding.dragView.findViewById<FrameLayout>(R.id.frameTop).findViewById<YouTubePlayerView>(
                R.id.youtube_player_view
            ).layoutParams

        if (isFull) {
            fullScreen(paramsPlayer)
        } else {
            normalScreen(paramsPlayer)
        }
    }

    // Rotates the player by 90 degrees and stretches it to the screen's size
    private fun fullScreen(paramsPlayer: ViewGroup.LayoutParams) {
        // FLAG_FULLSCREEN hides the status bar, and normalScreen clears it again.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        binding.dragView.findViewById<FrameLayout>(R.id.frameTop)
            .findViewById<YouTubePlayerView>(
                R.id.youtube_player_view
            ).rotation = 90f
        // Taking max and min makes the size independent of orientation. On a 1080x2340 screen, the
        // height becomes 2340 and the width 1080, so after the 90-degree rotation the video
        // appears 2340 wide and 1080 tall.
        paramsPlayer.height = maxOf(resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels)
        paramsPlayer.width = minOf(resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels)
        binding.dragView.findViewById<FrameLayout>(R.id.frameTop)
            .findViewById<YouTubePlayerView>(
                R.id.youtube_player_view
            ).layoutParams = paramsPlayer
        // The new size is applied only at the next layout pass, so these logged bounds and sizes
        // still describe the previous layout.
        Timber.e(
            "Top: ${binding.dragView.findViewById<YouTubePlayerView>(R.id.youtube_player_view).top} - " +
                    "Left: ${binding.dragView.findViewById<YouTubePlayerView>(R.id.youtube_player_view).left} - " +
                    "Right: ${binding.dragView.findViewById<YouTubePlayerView>(R.id.youtube_player_view).right} - " +
                    "Bottom: ${binding.dragView.findViewById<YouTubePlayerView>(R.id.youtube_player_view).bottom}"
        )
        Timber.e("Width: ${binding.dragView.findViewById<YouTubePlayerView>(R.id.youtube_player_view).width} " + "- Height: ${binding.dragView.findViewById<YouTubePlayerView>(R.id.youtube_player_view).height}"
        )
    }

    /**
     * Reverses the window flag, the rotation and the size that fullScreen sets.
     */
    private fun normalScreen(paramsPlayer: ViewGroup.LayoutParams) {
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        binding.dragView.findViewById<FrameLayout>(R.id.frameTop)
            .findViewById<YouTubePlayerView>(
                R.id.youtube_player_view
            ).rotation = 0f
        // MATCH_PARENT on both axes makes the player fill frameTop again.
        paramsPlayer.height = ViewGroup.LayoutParams.MATCH_PARENT
        paramsPlayer.width = ViewGroup.LayoutParams.MATCH_PARENT
        binding.dragView.findViewById<FrameLayout>(R.id.frameTop)
            .findViewById<YouTubePlayerView>(
                R.id.youtube_player_view
            ).layoutParams = paramsPlayer
        Timber.e("Width: ${binding.dragView.findViewById<YouTubePlayerView>(R.id.youtube_player_view).width} " + "- Height: ${binding.dragView.findViewById<YouTubePlayerView>(R.id.youtube_player_view).height}"
        )

    }
}
