/*
 * Holds the seven views of order_all_list_item and the OrderListData they show. setData is
 * abstract: the subclass stores the value in mData, marks it dirty and schedules the rebind that
 * copies its fields into the text views. inflate and bind go through ViewDataBinding with
 * R.layout.order_all_list_item, defaulting the component to DataBindingUtil's default.
 */
package com.hd.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hd.order.R;
import com.hd.order.api.response.OrderListData;

/**
 * Row of the order lists (order_all_list_item): order number, time, amount, status, dine way and
 * how the order was placed, from the bound OrderListData.
 */
public abstract class OrderAllListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView dineTypeText;

  @NonNull
  public final TextView orderNo;

  @NonNull
  public final TextView orderSubmitTypeContent;

  @NonNull
  public final TextView payMoney;

  @NonNull
  public final TextView payStatus;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Last value passed to setData, read back by getData and by the subclass's rebind; null until
   * set.
   */
  @Bindable
  protected OrderListData mData;

  /**
   * Views arrive in this parameter order, which the subclass constructor must follow when it
   * passes its slots.
   */
  protected OrderAllListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView createTime, TextView dineTypeText, TextView orderNo, TextView orderSubmitTypeContent,
      TextView payMoney, TextView payStatus, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createTime = createTime;
    this.dineTypeText = dineTypeText;
    this.orderNo = orderNo;
    this.orderSubmitTypeContent = orderSubmitTypeContent;
    this.payMoney = payMoney;
    this.payStatus = payStatus;
    this.rootLayout = rootLayout;
  }

  /**
   * The subclass also notifies BR.data observers and requests a rebind.
   */
  public abstract void setData(@Nullable OrderListData data);

  @Nullable
  public OrderListData getData() {
    return mData;
  }

  /**
   * Only the parent-taking inflate is offered here; with attachToRoot true the row is added to
   * root.
   */
  @NonNull
  public static OrderAllListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderAllListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderAllListItemBinding>inflateInternal(inflater, R.layout.order_all_list_item, root, attachToRoot, component);
  }

  /**
   * Expects a view inflated from order_all_list_item.
   */
  public static OrderAllListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderAllListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (OrderAllListItemBinding)bind(component, view, R.layout.order_all_list_item);
  }
}
