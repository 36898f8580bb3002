/*
 * Player view model adding nothing to BaseViewModel; PlayerFragment obtains it through Koin.
 */
package vn.beldavex.tv365.ui.view.fragment.media.player

import vn.beldavex.tv365.base.view.BaseViewModel

class PlayerViewModel : BaseViewModel()
