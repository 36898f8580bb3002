// Stand-in for com.pierfrancescosoffritti.androidyoutubeplayer:core 10.x.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils

import androidx.lifecycle.Lifecycle
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

object YouTubePlayerUtils {
    /** Plays the video when the lifecycle is resumed, else only cues it. */
    fun loadOrCueVideo(youTubePlayer: YouTubePlayer, lifecycle: Lifecycle, videoId: String, startSeconds: Float) {
        if (lifecycle.currentState == Lifecycle.State.RESUMED) youTubePlayer.loadVideo(videoId, startSeconds)
        else youTubePlayer.cueVideo(videoId, startSeconds)
    }
}
