/*
 * Declares the view fields and the bindable OrderLogs value for the item_order_status layout, with
 * static factories that inflate or bind it. ItemOrderStatusBindingImpl supplies the views through
 * the protected constructor and implements setOrderLogs, which stores mOrderLogs and triggers the
 * rebind that writes the log's message, time and name into the text views.
 */
package com.hd.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hd.order.R;
import com.hd.order.api.response.OrderLogs;

public abstract class ItemOrderStatusBinding extends ViewDataBinding {

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView goodsImg;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Log entry shown by this item. It is null until setOrderLogs is called, and getOrderLogs
   * returns it.
   */
  @Bindable
  protected OrderLogs mOrderLogs;

  /**
   * Unlike the field order, the views arrive as rootLayout, goodsImg, message, createTime, name,
   * divider. A subclass must pass them by position in this order.
   */
  protected ItemOrderStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView goodsImg, TextView message, TextView createTime, TextView name, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsImg = goodsImg;
    this.rootLayout = rootLayout;
    this.message = message;
    this.createTime = createTime;
    this.name = name;
    this.divider = divider;
  }

  /**
   * Implemented by ItemOrderStatusBindingImpl, which stores the value, raises a dirty flag and
   * requests a rebind.
   */
  public abstract void setOrderLogs(@Nullable OrderLogs orderLogs);

  @Nullable
  public OrderLogs getOrderLogs() {
    return mOrderLogs;
  }

  @NonNull
  public static ItemOrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the inflated layout is added to root. With false, root only supplies
   * layout params.
   */
  @NonNull
  public static ItemOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemOrderStatusBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_order_status, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ItemOrderStatusBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_order_status, null, false, bindingComponent);
  }

  /**
   * view must be the root of an inflated item_order_status layout. The binding wraps the existing
   * views without inflating anything.
   */
  public static ItemOrderStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderStatusBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ItemOrderStatusBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_order_status);
  }
}
