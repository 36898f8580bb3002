// Stand-in for com.pierfrancescosoffritti.androidyoutubeplayer:core 10.x: a player that plays
// nothing but tells its listeners what a player would (video id, state, current second).
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener

/**
 * A concrete class whose videoId, state and currentSecond can be read, where the library's
 * YouTubePlayer is an interface that exposes none of these.
 */
class YouTubePlayer internal constructor(private val listener: YouTubePlayerListener) {

    var videoId: String? = null
        private set

    var state = PlayerConstants.PlayerState.UNSTARTED
        private set

    var currentSecond = 0f
        private set

    fun loadVideo(videoId: String, startSeconds: Float) {
        cueVideo(videoId, startSeconds)
        play()
    }

    fun cueVideo(videoId: String, startSeconds: Float) {
        this.videoId = videoId
        listener.onVideoId(this, videoId)
        changeState(PlayerConstants.PlayerState.VIDEO_CUED)
        seekTo(startSeconds)
    }

    fun play() {
        if (videoId != null) changeState(PlayerConstants.PlayerState.PLAYING)
    }

    fun pause() {
        if (videoId != null) changeState(PlayerConstants.PlayerState.PAUSED)
    }

    /**
     * This reports the second once, at the time of the call, whereas the library's player keeps
     * sending onCurrentSecond during playback.
     */
    fun seekTo(time: Float) {
        currentSecond = time
        listener.onCurrentSecond(this, time)
    }

    private fun changeState(newState: PlayerConstants.PlayerState) {
        state = newState
        listener.onStateChange(this, newState)
    }
}
