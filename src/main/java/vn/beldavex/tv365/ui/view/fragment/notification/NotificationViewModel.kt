/*
 * An empty view model for the notification screen that adds nothing to BaseViewModel.
 */
package vn.beldavex.tv365.ui.view.fragment.notification

import vn.beldavex.tv365.base.view.BaseViewModel

class NotificationViewModel : BaseViewModel() {

}
