package vn.beldavex.tv365.ui.view.fragment.splash

import android.content.Intent

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

import vn.beldavex.tv365.R
import vn.beldavex.tv365.base.view.BaseFragment
import vn.beldavex.tv365.databinding.FragmentSplashBinding
import vn.beldavex.tv365.ui.view.activity.main.MainActivity

class SplashFragment :
    BaseFragment<SplashViewModel, FragmentSplashBinding>(R.layout.fragment_splash) {
    override val mViewModel by viewModel<SplashViewModel>()

    override fun init() {
        super.init()

        // Waits 500 ms, then opens MainActivity and finishes the host activity, so Back does not
        // return to the splash screen. The wait is cancelled if the fragment is destroyed first.
        lifecycleScope.launch {
            delay(500)
            startActivity(Intent(activity, MainActivity::class.java))
            requireActivity().finish()
        }
    }
}
