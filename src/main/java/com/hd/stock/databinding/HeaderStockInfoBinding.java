/*
 * Declares the binding type for the header_stock_info layout, with a single stockName variable and
 * static factories. Each inflate or bind overload that takes no component fills in
 * DataBindingUtil's default component. It then forwards to the overload that calls inflateInternal
 * or bind with this layout's resource ID. setStockName is left to the concrete subclass, which
 * also triggers the view update.
 */
package com.hd.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hd.stock.R;

public abstract class HeaderStockInfoBinding extends ViewDataBinding {
  @Bindable
  protected String mStockName;

  protected HeaderStockInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setStockName(@Nullable String stockName);

  @Nullable
  public String getStockName() {
    return mStockName;
  }

  @NonNull
  public static HeaderStockInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderStockInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderStockInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderStockInfoBinding>inflateInternal(inflater, R.layout.header_stock_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HeaderStockInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<HeaderStockInfoBinding>inflateInternal(inflater, R.layout.header_stock_info, null, false, component);
  }

  public static HeaderStockInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderStockInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a header_stock_info layout for this cast to hold.
    return (HeaderStockInfoBinding)bind(component, view, R.layout.header_stock_info);
  }
}
