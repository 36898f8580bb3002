/*
 * Exposes the follow screen's RecyclerView to callers as a public final field and keeps one
 * FollowViewModel for the layout. A subclass supplies the view through the protected constructor
 * and must implement setViewModel; getViewModel returns the model last stored there, or null if
 * none has been set.
 */
package vn.beldavex.tv365.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import vn.beldavex.tv365.ui.view.fragment.follow.FollowViewModel;

/**
 * Binding for R.layout.fragment_follow: the views its fragment reads and the viewModel variable.
 */
public abstract class FragmentFollowBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerViewChannel;

  @Bindable
  protected FollowViewModel mViewModel;

  protected FragmentFollowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerViewChannel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewChannel = recyclerViewChannel;
  }

  public abstract void setViewModel(@Nullable FollowViewModel viewModel);

  @Nullable
  public FollowViewModel getViewModel() {
    return mViewModel;
  }
}
