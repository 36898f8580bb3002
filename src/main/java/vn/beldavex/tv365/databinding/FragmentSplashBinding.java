/*
 * Declares the splash layout's binding around one SplashViewModel. A subclass stores the model in
 * the bindable mViewModel field through setViewModel, and getViewModel returns the last stored
 * model, or null before any is set.
 */
package vn.beldavex.tv365.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import vn.beldavex.tv365.ui.view.fragment.splash.SplashViewModel;

/**
 * Binding for R.layout.fragment_splash: the viewModel variable.
 */
public abstract class FragmentSplashBinding extends ViewDataBinding {
  @Bindable
  protected SplashViewModel mViewModel;

  protected FragmentSplashBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable SplashViewModel viewModel);

  @Nullable
  public SplashViewModel getViewModel() {
    return mViewModel;
  }
}
