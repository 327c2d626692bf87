/*
 * Declares the view fields and the bindable empty flag for the order_no_empty_view layout. Its
 * static inflate and bind entry points all end in ViewDataBinding.inflateInternal or bind with
 * that layout id. The view references are final and set once by the constructor, which a subclass
 * calls with views taken from its mapped bindings array. setEmpty is left to the subclass, while
 * getEmpty reads the stored field.
 */
package com.hd.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hd.order.R;

public abstract class OrderNoEmptyViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgNoEmptyView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final AppCompatTextView tvEmpty;

  /**
   * Holds the last value given to setEmpty and starts as false.
   */
  @Bindable
  protected boolean empty;

  /**
   * The subclass passes views positionally, so this parameter order must match the casts it
   * supplies.
   */
  protected OrderNoEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgNoEmptyView, LinearLayout llEmpty,
      AppCompatTextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgNoEmptyView = imgNoEmptyView;
    this.llEmpty = llEmpty;
    this.tvEmpty = tvEmpty;
  }

  public abstract void setEmpty(boolean empty);

  public boolean getEmpty() {
    return empty;
  }

  @NonNull
  public static OrderNoEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrderNoEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrderNoEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflate(inflater, null, false, component);
  }

  @Deprecated
  @NonNull
  public static OrderNoEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.order_no_empty_view, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an order_no_empty_view layout, since the result of bind is cast
   * to this type.
   */
  public static OrderNoEmptyViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderNoEmptyViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (OrderNoEmptyViewBinding)bind(component, view, R.layout.order_no_empty_view);
  }
}
