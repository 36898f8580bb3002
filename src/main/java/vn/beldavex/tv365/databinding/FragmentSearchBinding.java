/*
 * Exposes the search screen's RecyclerView and SwipeRefreshLayout as public final fields and keeps
 * one SearchViewModel for the layout. A subclass passes the recycler view and then the refresh
 * layout to the protected constructor and implements setViewModel; getViewModel returns the stored
 * model, or null until one has been set.
 */
package vn.beldavex.tv365.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import vn.beldavex.tv365.ui.view.fragment.search.SearchViewModel;

/**
 * Binding for R.layout.fragment_search: the views its fragment reads and the viewModel variable.
 */
public abstract class FragmentSearchBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @Bindable
  protected SearchViewModel mViewModel;

  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public abstract void setViewModel(@Nullable SearchViewModel viewModel);

  @Nullable
  public SearchViewModel getViewModel() {
    return mViewModel;
  }
}
