package vn.beldavex.tv365.ui.view.activity.player

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import org.koin.android.ext.android.get
import vn.beldavex.tv365.R
import vn.beldavex.tv365.ui.view.fragment.media.player.PlayerFragment

/**
 * Plays the intent's video (extras videoId, time, isLive) full screen. PlayerFragment's
 * full-screen button sets the result with the time reached and finishes it.
 */
class PlayerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_player)
        if (savedInstanceState == null) {
            val player = PlayerFragment(get())
            player.arguments = intent.extras
            supportFragmentManager.beginTransaction().add(R.id.framePlayer, player).commit()
        }
    }
}
