/*
 * Common parent for the app's view models, extending ViewModel.
 */
package vn.beldavex.tv365.base.view

import androidx.lifecycle.ViewModel

@Suppress("PropertyName")
open class BaseViewModel : ViewModel() {

}
