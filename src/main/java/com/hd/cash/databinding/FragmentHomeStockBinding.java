/*
 * Gives typed access to the fragment_home_stock layout: bind wraps a view that is already
 * inflated, and inflate creates the view tree and its binding in one step. Each public bind and
 * inflate overload forwards to a deprecated variant that takes an explicit binding component,
 * passing DataBindingUtil's default one. The layout exposes no view fields or variables, so the
 * binding carries only its root view.
 */
package com.hd.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hd.cash.R;

public abstract class FragmentHomeStockBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * FragmentHomeStockBindingImpl passes 0.
   */
  protected FragmentHomeStockBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static FragmentHomeStockBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeStockBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (FragmentHomeStockBinding)bind(component, view, R.layout.fragment_home_stock);
  }

  @NonNull
  public static FragmentHomeStockBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root takes no layout params from a container and is attached
    // nowhere.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithParentAndComponent(inflater, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeStockBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (FragmentHomeStockBinding)inflateInternal(inflater, R.layout.fragment_home_stock, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentHomeStockBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentHomeStockBinding)inflateInternal(inflater, R.layout.fragment_home_stock, null, false, component);
  }
}
