// Stand-in for com.pierfrancescosoffritti.androidyoutubeplayer:core 10.x: the player's controls,
// of which only the full-screen button does anything.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.ui

import android.view.View
import android.widget.Button

class PlayerUiController internal constructor(private val fullScreenButton: Button) {

    /** The controls' menu; this stand-in has none. */
    val menu: PlayerMenu? = null

    fun setFullScreenButtonClickListener(listener: View.OnClickListener): PlayerUiController {
        fullScreenButton.setOnClickListener(listener)
        return this
    }

    fun showVideoTitle(show: Boolean): PlayerUiController = this

    fun showSeekBar(show: Boolean): PlayerUiController = this

    fun enableLiveVideoUi(enable: Boolean): PlayerUiController = this

    interface PlayerMenu {
        fun dismiss()
    }
}
