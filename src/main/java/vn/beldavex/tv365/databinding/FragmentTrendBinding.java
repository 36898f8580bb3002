/*
 * Holds typed references to the list, the pull-to-refresh container and the empty-state text of
 * the trend screen layout, plus the view model bound to it. The static inflate overloads create a
 * new view tree from R.layout.fragment_trend, and the bind overloads wrap a tree that is already
 * inflated. The overloads that take no component pass DataBindingUtil's default component to the
 * deprecated ones, which do the work. A concrete subclass supplies setViewModel and the view
 * fields.
 */
package vn.beldavex.tv365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import vn.beldavex.tv365.R;
import vn.beldavex.tv365.ui.view.fragment.trend.TrendViewModel;

public abstract class FragmentTrendBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvNoData;

  /**
   * Only the subclass's setViewModel writes this field, so getViewModel returns null until that
   * setter has been called.
   */
  @Bindable
  protected TrendViewModel mViewModel;

  protected FragmentTrendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvNoData = tvNoData;
  }

  public abstract void setViewModel(@Nullable TrendViewModel viewModel);

  @Nullable
  public TrendViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Under standard LayoutInflater rules, with attachToRoot false a given parent only supplies
    // layout parameters, and the caller must add the returned root view itself.
    return ViewDataBinding.<FragmentTrendBinding>inflateInternal(inflater, R.layout.fragment_trend, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTrendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the root gets no layout parameters from a
    // parent and the caller must place it.
    return ViewDataBinding.<FragmentTrendBinding>inflateInternal(inflater, R.layout.fragment_trend, null, false, component);
  }

  public static FragmentTrendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTrendBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets the base class choose the binding for this layout; the cast holds
    // only if the view is the root of a fragment_trend tree.
    return (FragmentTrendBinding)bind(component, view, R.layout.fragment_trend);
  }
}
