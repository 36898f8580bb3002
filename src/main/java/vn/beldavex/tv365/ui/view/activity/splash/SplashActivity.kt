package vn.beldavex.tv365.ui.view.activity.splash

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import vn.beldavex.tv365.R

/**
 * The launcher: its layout holds SplashFragment, which opens MainActivity and finishes this one.
 */
class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
    }
}
