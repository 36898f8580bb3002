/*
 * Hosts the notification screen: it passes fragment_notification to BaseFragment and gets its
 * NotificationViewModel from Koin's viewModel delegate.
 */
package vn.beldavex.tv365.ui.view.fragment.notification

import org.koin.androidx.viewmodel.ext.android.viewModel
import vn.beldavex.tv365.R
import vn.beldavex.tv365.base.view.BaseFragment
import vn.beldavex.tv365.databinding.FragmentNotificationBinding

class NotificationFragment :
    BaseFragment<NotificationViewModel, FragmentNotificationBinding>(R.layout.fragment_notification) {

    override val mViewModel: NotificationViewModel by viewModel()
}
