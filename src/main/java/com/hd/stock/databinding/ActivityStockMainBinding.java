/*
 * Typed view holder for activity_stock_main, exposing the four views that have ids as final
 * fields. The inflate and bind factories all end in the ViewDataBinding runtime with
 * R.layout.activity_stock_main, and the generated subclass then fills these fields from the mapped
 * views.
 */
package com.hd.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.hd.stock.R;

public abstract class ActivityStockMainBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragment;

  @NonNull
  public final TextView home;

  @NonNull
  public final LinearLayout layoutTools;

  @NonNull
  public final TextView stock;

  /**
   * Called only by the generated subclass; _localFieldCount tells the base class how many
   * observable fields it has to track.
   */
  protected ActivityStockMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragment, TextView home, LinearLayout layoutTools, TextView stock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragment = fragment;
    this.home = home;
    this.layoutTools = layoutTools;
    this.stock = stock;
  }

  /**
   * Uses the default binding component from DataBindingUtil and inflates without a parent, so the
   * caller has to attach the root view itself.
   */
  @NonNull
  public static ActivityStockMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and false for attachToRoot, so the layout params from the XML root are not
   * resolved against any parent.
   */
  @Deprecated
  @NonNull
  public static ActivityStockMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStockMainBinding>inflateInternal(inflater, R.layout.activity_stock_main, null, false, component);
  }

  /**
   * Pass the future parent as root to get correct layout params even when attachToRoot is false.
   */
  @NonNull
  public static ActivityStockMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStockMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStockMainBinding>inflateInternal(inflater, R.layout.activity_stock_main, root, attachToRoot, component);
  }

  /**
   * For a view that is already inflated; it must be the root of activity_stock_main with its
   * generated tag, or the mapper rejects it.
   */
  public static ActivityStockMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStockMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityStockMainBinding)bind(component, view, R.layout.activity_stock_main);
  }
}
