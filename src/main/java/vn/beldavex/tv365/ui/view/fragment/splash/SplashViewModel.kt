/*
 * Empty view model for the splash screen, adding nothing to BaseViewModel.
 */
package vn.beldavex.tv365.ui.view.fragment.splash

import vn.beldavex.tv365.base.view.BaseViewModel

class SplashViewModel : BaseViewModel() {
}
