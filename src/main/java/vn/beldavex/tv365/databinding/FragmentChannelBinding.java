/*
 * Declares the typed handle to fragment_channel's views: the RecyclerView, looked up once when the
 * binding is built, and a ChannelViewModel variable. The subclass supplies the setter.
 * getViewModel returns whatever value was last set, or null.
 */
package vn.beldavex.tv365.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import vn.beldavex.tv365.ui.view.fragment.channel.ChannelViewModel;

/**
 * Binding for R.layout.fragment_channel: the views its fragment reads and the viewModel variable.
 */
public abstract class FragmentChannelBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected ChannelViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed fields handed to ViewDataBinding; the subclass
   * passes 0.
   */
  protected FragmentChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable ChannelViewModel viewModel);

  @Nullable
  public ChannelViewModel getViewModel() {
    return mViewModel;
  }
}
