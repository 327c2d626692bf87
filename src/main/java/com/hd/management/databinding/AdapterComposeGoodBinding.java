/*
 * Declares the binding contract for the compose good row layout: two public views, barcodeView and
 * root, and one bindable ComposeLiveData variable whose setter a subclass must supply. Every
 * inflate and bind overload funnels into ViewDataBinding.inflateInternal or bind with
 * R.layout.adapter_compose_good. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.hd.management.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hd.management.R;
import com.hd.management.bean.ComposeLiveData;

public abstract class AdapterComposeGoodBinding extends ViewDataBinding {
  @NonNull
  public final TextView barcodeView;

  @NonNull
  public final LinearLayout root;

  /**
   * Written by the subclass setter and read when the row is rebound; it is null until a value is
   * set.
   */
  @Bindable
  protected ComposeLiveData mComposeLiveData;

  /**
   * Stores the views the subclass casts from its mapped bindings array, in the order barcodeView
   * then root.
   */
  protected AdapterComposeGoodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView barcodeView, LinearLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barcodeView = barcodeView;
    this.root = root;
  }

  public abstract void setComposeLiveData(@Nullable ComposeLiveData composeLiveData);

  @Nullable
  public ComposeLiveData getComposeLiveData() {
    // Returns the last value handed to setComposeLiveData, with no copy.
    return mComposeLiveData;
  }

  @NonNull
  public static AdapterComposeGoodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, through the deprecated overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterComposeGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the returned binding's root view is not added to
    // any ViewGroup.
    return ViewDataBinding.<AdapterComposeGoodBinding>inflateInternal(inflater, R.layout.adapter_compose_good, null, false, bindingComponent);
  }

  @NonNull
  public static AdapterComposeGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterComposeGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true, the inflated view is added to root as part of inflation.
    return ViewDataBinding.<AdapterComposeGoodBinding>inflateInternal(inflater, R.layout.adapter_compose_good, root, attachToRoot, bindingComponent);
  }

  public static AdapterComposeGoodBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterComposeGoodBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only when the view was inflated from adapter_compose_good.
    return (AdapterComposeGoodBinding)bind(bindingComponent, view, R.layout.adapter_compose_good);
  }
}
