// Stand-in for com.pierfrancescosoffritti.androidyoutubeplayer:core 10.x.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

interface YouTubePlayerCallback {
    fun onYouTubePlayer(youTubePlayer: YouTubePlayer)
}
