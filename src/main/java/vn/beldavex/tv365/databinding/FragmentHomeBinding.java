/*
 * Exposes the home screen's RecyclerView as a public final field and holds one HomeViewModel for
 * the layout. A subclass passes the view in through the protected constructor and implements
 * setViewModel; getViewModel hands back whatever that stored, or null before the first call.
 */
package vn.beldavex.tv365.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import vn.beldavex.tv365.ui.view.fragment.home.HomeViewModel;

/**
 * Binding for R.layout.fragment_home: the views its fragment reads and the viewModel variable.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected HomeViewModel mViewModel;

  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }
}
