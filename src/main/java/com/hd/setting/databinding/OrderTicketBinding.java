/*
 * Holds final references to the views of R.layout.order_ticket, which a subclass resolves and
 * passes in, plus one bindable TicketRespData. The constructor only stores the views after
 * ViewDataBinding's own setup has run. Data enters through the abstract setTicketRespData, and
 * getTicketRespData reads the stored mData back. The static inflate and bind overloads all go
 * through ViewDataBinding with this layout id, and those without a component argument use
 * DataBindingUtil's default.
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

public abstract class OrderTicketBinding extends ViewDataBinding {
  @NonNull
  public final TextView ticketTitle;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView orderTime;

  @NonNull
  public final TextView payType;

  /**
   * totalPrice, discountPrice and payAmount are separate views from goodsAmountText and
   * payAmountText further down; both sets are held, and this class fills neither.
   */
  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView discountPrice;

  @NonNull
  public final TextView payAmount;

  @NonNull
  public final TextView tableNo;

  @NonNull
  public final TextView diner;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView serialNumber;

  @NonNull
  public final TextView printTime;

  @NonNull
  public final TextView cashier;

  @NonNull
  public final TextView ticketCode;

  @NonNull
  public final TextView footer;

  /**
   * rowOne through rowEleven are separate LinearLayout fields, and this class sets neither their
   * content nor their visibility.
   */
  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final LinearLayout rowFour;

  @NonNull
  public final LinearLayout rowFive;

  @NonNull
  public final LinearLayout rowSix;

  @NonNull
  public final LinearLayout rowSeven;

  @NonNull
  public final LinearLayout rowEight;

  @NonNull
  public final LinearLayout rowNine;

  @NonNull
  public final LinearLayout rowTen;

  @NonNull
  public final LinearLayout rowEleven;

  @NonNull
  public final TextView orderIndexView;

  /**
   * Label and text views come in pairs such as orderNoLabel and orderNoText; because the
   * constructor takes them by position, a new field needs its argument added at the matching place
   * in the subclass call.
   */
  @NonNull
  public final TextView orderNoLabel;

  @NonNull
  public final TextView orderNoText;

  @NonNull
  public final TextView orderReceiveInfoView;

  @NonNull
  public final TextView orderTypeView;

  @NonNull
  public final TextView packAmountLabel;

  @NonNull
  public final TextView packAmountText;

  /**
   * The only field typed as a plain View, so any view class in the layout can fill this slot.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView payAmountLabel;

  @NonNull
  public final TextView payAmountText;

  @NonNull
  public final TextView payModeLabel;

  @NonNull
  public final TextView payModeText;

  @NonNull
  public final TextView receiptNumberView;

  @NonNull
  public final TextView refundAmountLabel;

  @NonNull
  public final TextView refundAmountText;

  @NonNull
  public final TextView remarkView;

  @NonNull
  public final TextView storeNameView;

  @NonNull
  public final TextView tableNoLabel;

  @NonNull
  public final TextView tableNoText;

  @NonNull
  public final TextView takeCodeLabel;

  @NonNull
  public final TextView takeCodeText;

  @NonNull
  public final TextView goodsAmountLabel;

  @NonNull
  public final TextView goodsAmountText;

  /**
   * Holds the pack and delivery fee rows; the screen hides it when both are off.
   */
  @NonNull
  public final LinearLayout feeLayout;

  /**
   * Since the setter is abstract, only a subclass assigns this field, and it stays null until that
   * setter runs.
   */
  @Bindable
  protected TicketRespData mData;

  protected OrderTicketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ticketTitle, TextView shopName, TextView orderNumber, TextView orderTime,
      TextView payType, TextView totalPrice, TextView discountPrice, TextView payAmount,
      TextView tableNo, TextView diner, TextView remark, TextView serialNumber,
      TextView printTime, TextView cashier, TextView ticketCode, TextView footer,
      LinearLayout rowOne, LinearLayout rowTwo, LinearLayout rowThree, LinearLayout rowFour,
      LinearLayout rowFive, LinearLayout rowSix, LinearLayout rowSeven, LinearLayout rowEight,
      LinearLayout rowNine, LinearLayout rowTen, LinearLayout rowEleven, TextView orderIndexView,
      TextView orderNoLabel, TextView orderNoText, TextView orderReceiveInfoView, TextView orderTypeView,
      TextView packAmountLabel, TextView packAmountText, View divider, TextView payAmountLabel,
      TextView payAmountText, TextView payModeLabel, TextView payModeText, TextView receiptNumberView,
      TextView refundAmountLabel, TextView refundAmountText, TextView remarkView, TextView storeNameView,
      TextView tableNoLabel, TextView tableNoText, TextView takeCodeLabel, TextView takeCodeText,
      TextView goodsAmountLabel, TextView goodsAmountText, LinearLayout feeLayout) {
    // The base constructor runs first, so every view field is still unassigned while it executes.
    super(_bindingComponent, _root, _localFieldCount);
    this.ticketTitle = ticketTitle;
    this.shopName = shopName;
    this.orderNumber = orderNumber;
    this.orderTime = orderTime;
    this.payType = payType;
    this.totalPrice = totalPrice;
    this.discountPrice = discountPrice;
    this.payAmount = payAmount;
    this.tableNo = tableNo;
    this.diner = diner;
    this.remark = remark;
    this.serialNumber = serialNumber;
    this.printTime = printTime;
    this.cashier = cashier;
    this.ticketCode = ticketCode;
    this.footer = footer;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.rowFive = rowFive;
    this.rowSix = rowSix;
    this.rowSeven = rowSeven;
    this.rowEight = rowEight;
    this.rowNine = rowNine;
    this.rowTen = rowTen;
    this.rowEleven = rowEleven;
    this.orderIndexView = orderIndexView;
    this.orderNoLabel = orderNoLabel;
    this.orderNoText = orderNoText;
    this.orderReceiveInfoView = orderReceiveInfoView;
    this.orderTypeView = orderTypeView;
    this.packAmountLabel = packAmountLabel;
    this.packAmountText = packAmountText;
    this.divider = divider;
    this.payAmountLabel = payAmountLabel;
    this.payAmountText = payAmountText;
    this.payModeLabel = payModeLabel;
    this.payModeText = payModeText;
    this.receiptNumberView = receiptNumberView;
    this.refundAmountLabel = refundAmountLabel;
    this.refundAmountText = refundAmountText;
    this.remarkView = remarkView;
    this.storeNameView = storeNameView;
    this.tableNoLabel = tableNoLabel;
    this.tableNoText = tableNoText;
    this.takeCodeLabel = takeCodeLabel;
    this.takeCodeText = takeCodeText;
    this.goodsAmountLabel = goodsAmountLabel;
    this.goodsAmountText = goodsAmountText;
    this.feeLayout = feeLayout;
  }

  /**
   * Abstract; the subclass behind inflate and bind decides how the data reaches the views.
   */
  public abstract void setTicketRespData(@Nullable TicketRespData ticketRespData);

  @Nullable
  public TicketRespData getTicketRespData() {
    // Returns whatever was last stored in mData, or null before any value was set.
    return mData;
  }

  @NonNull
  public static OrderTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root, while false uses root only for layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.order_ticket and returns the binding attached to it, typed
    // as this class.
    return ViewDataBinding.<OrderTicketBinding>inflateInternal(inflater, R.layout.order_ticket, root, attachToRoot, component);
  }

  @NonNull
  public static OrderTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent layout params and stays detached.
    return ViewDataBinding.<OrderTicketBinding>inflateInternal(inflater, R.layout.order_ticket, null, false, component);
  }

  public static OrderTicketBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, such as one made by a plain LayoutInflater
    // call.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderTicketBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding created for this layout id is an OrderTicketBinding.
    return (OrderTicketBinding)bind(component, view, R.layout.order_ticket);
  }
}
