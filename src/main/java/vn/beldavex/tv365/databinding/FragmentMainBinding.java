/*
 * Exposes the main screen's BottomNavigationView and DragView as public final fields and keeps one
 * MainViewModel for the layout. A subclass passes both views to the protected constructor, bottom
 * navigation first, and must implement setViewModel; getViewModel returns the model last stored,
 * or null when none has been set yet.
 */
package vn.beldavex.tv365.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import vn.beldavex.tv365.ui.extension.dragable.DragView;
import vn.beldavex.tv365.ui.view.fragment.main.MainViewModel;

/**
 * Binding for R.layout.fragment_main: the views its fragment reads and the viewModel variable.
 */
public abstract class FragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final DragView dragView;

  @Bindable
  protected MainViewModel mViewModel;

  protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigation,
      DragView dragView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.dragView = dragView;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }
}
