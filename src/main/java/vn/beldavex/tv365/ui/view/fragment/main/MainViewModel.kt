/*
 * Holds no state of its own and only extends BaseViewModel for MainFragment.
 */
package vn.beldavex.tv365.ui.view.fragment.main

import vn.beldavex.tv365.base.view.BaseViewModel

class MainViewModel : BaseViewModel()
