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

/**
 * Typed view handles for the order_ticket layout. It has 16 header fields, eleven rows, 22 detail
 * texts and a divider, all marked non-null.
 */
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
  public final TextView detailTextOne;

  @NonNull
  public final TextView detailTextTwo;

  @NonNull
  public final TextView detailTextThree;

  @NonNull
  public final TextView detailTextFour;

  @NonNull
  public final TextView detailTextFive;

  @NonNull
  public final TextView detailTextSix;

  @NonNull
  public final TextView detailTextSeven;

  /**
   * The only handle typed as a plain View, which sits between detail texts seven and eight.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView detailTextEight;

  @NonNull
  public final TextView detailTextNine;

  @NonNull
  public final TextView detailTextTen;

  @NonNull
  public final TextView detailTextEleven;

  @NonNull
  public final TextView detailTextTwelve;

  @NonNull
  public final TextView detailTextThirteen;

  @NonNull
  public final TextView detailTextFourteen;

  @NonNull
  public final TextView detailTextFifteen;

  @NonNull
  public final TextView detailTextSixteen;

  @NonNull
  public final TextView detailTextSeventeen;

  @NonNull
  public final TextView detailTextEighteen;

  @NonNull
  public final TextView detailTextNineteen;

  @NonNull
  public final TextView detailTextTwenty;

  @NonNull
  public final TextView detailTextTwentyOne;

  @NonNull
  public final TextView detailTextTwentyTwo;

  /**
   * The ticket data last set through setTicketRespData. It can be null.
   */
  @Bindable
  protected TicketRespData mTicketRespData;

  /**
   * Subclasses must pass the views in exactly this parameter order. Many parameters share the
   * TextView type, so a swap would compile and silently bind the wrong view.
   */
  protected OrderTicketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ticketTitle, TextView shopName, TextView orderNumber, TextView orderTime,
      TextView payType, TextView totalPrice, TextView discountPrice, TextView payAmount,
      TextView tableNo, TextView diner, TextView remark, TextView serialNumber,
      TextView printTime, TextView cashier, TextView ticketCode, TextView footer,
      LinearLayout rowOne, LinearLayout rowTwo, LinearLayout rowThree, LinearLayout rowFour,
      LinearLayout rowFive, LinearLayout rowSix, LinearLayout rowSeven, LinearLayout rowEight,
      LinearLayout rowNine, LinearLayout rowTen, LinearLayout rowEleven, TextView detailTextOne,
      TextView detailTextTwo, TextView detailTextThree, TextView detailTextFour, TextView detailTextFive,
      TextView detailTextSix, TextView detailTextSeven, View divider, TextView detailTextEight,
      TextView detailTextNine, TextView detailTextTen, TextView detailTextEleven, TextView detailTextTwelve,
      TextView detailTextThirteen, TextView detailTextFourteen, TextView detailTextFifteen, TextView detailTextSixteen,
      TextView detailTextSeventeen, TextView detailTextEighteen, TextView detailTextNineteen, TextView detailTextTwenty,
      TextView detailTextTwentyOne, TextView detailTextTwentyTwo) {
    // The superclass must be set up before the final view fields are assigned.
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
    this.detailTextOne = detailTextOne;
    this.detailTextTwo = detailTextTwo;
    this.detailTextThree = detailTextThree;
    this.detailTextFour = detailTextFour;
    this.detailTextFive = detailTextFive;
    this.detailTextSix = detailTextSix;
    this.detailTextSeven = detailTextSeven;
    this.divider = divider;
    this.detailTextEight = detailTextEight;
    this.detailTextNine = detailTextNine;
    this.detailTextTen = detailTextTen;
    this.detailTextEleven = detailTextEleven;
    this.detailTextTwelve = detailTextTwelve;
    this.detailTextThirteen = detailTextThirteen;
    this.detailTextFourteen = detailTextFourteen;
    this.detailTextFifteen = detailTextFifteen;
    this.detailTextSixteen = detailTextSixteen;
    this.detailTextSeventeen = detailTextSeventeen;
    this.detailTextEighteen = detailTextEighteen;
    this.detailTextNineteen = detailTextNineteen;
    this.detailTextTwenty = detailTextTwenty;
    this.detailTextTwentyOne = detailTextTwentyOne;
    this.detailTextTwentyTwo = detailTextTwentyTwo;
  }

  /**
   * Stores the ticket data. Applying it to the views is left to the subclass.
   */
  public abstract void setTicketRespData(@Nullable TicketRespData ticketRespData);

  @Nullable
  public TicketRespData getTicketRespData() {
    return mTicketRespData;
  }

  @NonNull
  public static OrderTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only supplies layout params and the ticket is not added to
    // it.
    return ViewDataBinding.<OrderTicketBinding>inflateInternal(inflater, R.layout.order_ticket, root, attachToRoot, component);
  }

  @NonNull
  public static OrderTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the ticket view can be measured or drawn on its own.
    return ViewDataBinding.<OrderTicketBinding>inflateInternal(inflater, R.layout.order_ticket, null, false, component);
  }

  public static OrderTicketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderTicketBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from order_ticket.
    return (OrderTicketBinding)bind(component, view, R.layout.order_ticket);
  }
}
