/*
 * Holds only a NotificationViewModel for the notification layout, with no view fields, so the
 * protected constructor takes just the base arguments. A subclass implements setViewModel, and
 * getViewModel returns the last stored model or null.
 */
package vn.beldavex.tv365.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import vn.beldavex.tv365.ui.view.fragment.notification.NotificationViewModel;

/**
 * Binding for R.layout.fragment_notification: the viewModel variable.
 */
public abstract class FragmentNotificationBinding extends ViewDataBinding {
  @Bindable
  protected NotificationViewModel mViewModel;

  protected FragmentNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable NotificationViewModel viewModel);

  @Nullable
  public NotificationViewModel getViewModel() {
    return mViewModel;
  }
}
