/*
 * Gives typed access to the views of the kitchen_ticket layout and holds one bindable
 * TicketRespData value. Subclasses implement setTicketRespData and store the value in
 * mTicketRespData, which getTicketRespData returns. Static inflate and bind methods tie the class
 * to R.layout.kitchen_ticket, and overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.hd.setting.databinding;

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

import com.hd.setting.R;
import com.hd.setting.api.response.TicketRespData;

public abstract class KitchenTicketBinding extends ViewDataBinding {
  /**
   * stallName, createTime, orderNo and tableNo each have a label TextView, a value TextView and a
   * LinearLayout field; the other TextViews stand alone.
   */
  @NonNull
  public final TextView composeGoodsText;

  @NonNull
  public final TextView stallNameLabel;

  @NonNull
  public final TextView stallNameValue;

  @NonNull
  public final TextView createTimeLabel;

  @NonNull
  public final TextView createTimeValue;

  @NonNull
  public final TextView goodsNameText;

  @NonNull
  public final TextView goodsNumText;

  @NonNull
  public final TextView goodsPriceText;

  @NonNull
  public final TextView goodsRemarkText;

  @NonNull
  public final LinearLayout stallNameLayout;

  @NonNull
  public final LinearLayout createTimeLayout;

  @NonNull
  public final LinearLayout orderNoLayout;

  @NonNull
  public final LinearLayout tableNoLayout;

  @NonNull
  public final TextView orderIndexText;

  @NonNull
  public final TextView orderNoLabel;

  @NonNull
  public final TextView orderNoValue;

  @NonNull
  public final TextView orderTypeText;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final TextView tableNoLabel;

  @NonNull
  public final TextView tableNoValue;

  @Bindable
  protected TicketRespData mTicketRespData;

  /**
   * Parameters match the field order one for one. Sixteen of the twenty are TextViews, so a
   * swapped pair among them still compiles and binds the wrong view.
   */
  protected KitchenTicketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView composeGoodsText, TextView stallNameLabel, TextView stallNameValue, TextView createTimeLabel,
      TextView createTimeValue, TextView goodsNameText, TextView goodsNumText, TextView goodsPriceText,
      TextView goodsRemarkText, LinearLayout stallNameLayout,
      LinearLayout createTimeLayout, LinearLayout orderNoLayout, LinearLayout tableNoLayout,
      TextView orderIndexText, TextView orderNoLabel,
      TextView orderNoValue, TextView orderTypeText, TextView remarkText,
      TextView tableNoLabel, TextView tableNoValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeGoodsText = composeGoodsText;
    this.stallNameLabel = stallNameLabel;
    this.stallNameValue = stallNameValue;
    this.createTimeLabel = createTimeLabel;
    this.createTimeValue = createTimeValue;
    this.goodsNameText = goodsNameText;
    this.goodsNumText = goodsNumText;
    this.goodsPriceText = goodsPriceText;
    this.goodsRemarkText = goodsRemarkText;
    this.stallNameLayout = stallNameLayout;
    this.createTimeLayout = createTimeLayout;
    this.orderNoLayout = orderNoLayout;
    this.tableNoLayout = tableNoLayout;
    this.orderIndexText = orderIndexText;
    this.orderNoLabel = orderNoLabel;
    this.orderNoValue = orderNoValue;
    this.orderTypeText = orderTypeText;
    this.remarkText = remarkText;
    this.tableNoLabel = tableNoLabel;
    this.tableNoValue = tableNoValue;
  }

  /**
   * Implementations decide whether storing a new value also requests a rebind; this class only
   * declares the contract.
   */
  public abstract void setTicketRespData(@Nullable TicketRespData ticketRespData);

  @Nullable
  public TicketRespData getTicketRespData() {
    return mTicketRespData;
  }

  /**
   * Forwards with the default component; the overload chain passes a null parent and attachToRoot
   * false, so the tree comes back detached.
   */
  @NonNull
  public static KitchenTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static KitchenTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given it supplies layout params; attachToRoot true also adds the tree to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static KitchenTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<KitchenTicketBinding>inflateInternal(inflater, R.layout.kitchen_ticket, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static KitchenTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<KitchenTicketBinding>inflateInternal(inflater, R.layout.kitchen_ticket, null, false, component);
  }

  /**
   * The view must come from the kitchen_ticket layout, since that layout id selects this binding
   * type.
   */
  public static KitchenTicketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KitchenTicketBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the layout id resolves to a KitchenTicketBinding subclass.
    return (KitchenTicketBinding)bind(component, view, R.layout.kitchen_ticket);
  }
}
