/*
 * Holds direct references to the views of the payment_ticket layout and to its bound data. A
 * subclass passes the views to the constructor in the order of its parameters, and each is stored
 * in the field of the same name. The parameter order therefore has to match that call. inflate
 * builds the layout and returns its binding, while bind attaches a binding to a view already
 * inflated from that layout. setData, left to the subclass, takes the TicketRespData that getData
 * returns.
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

/**
 * Binding for payment_ticket, the checkout-ticket preview: the views PaymentTicketBindingImpl binds,
 * in the order its constructor passes them, and the variable data (TicketRespData).
 */
public abstract class PaymentTicketBinding extends ViewDataBinding {
  @NonNull
  public final TextView ticketTitle;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final TextView composeGoodsView;

  @NonNull
  public final TextView orderTime;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView dinerLabel;

  @NonNull
  public final TextView dinerNumberLabel;

  @NonNull
  public final TextView goodsAmount;

  @NonNull
  public final TextView goodsNumberView;

  @NonNull
  public final TextView goodsAmountText;

  @NonNull
  public final TextView goodsNameView;

  @NonNull
  public final TextView goodsCountView;

  @NonNull
  public final TextView goodsPriceView;

  @NonNull
  public final TextView goodsAmountView;

  @NonNull
  public final LinearLayout cashierView;

  @NonNull
  public final LinearLayout printTimeView;

  @NonNull
  public final LinearLayout dinerNumberView;

  @NonNull
  public final LinearLayout llGoodsAmount;

  @NonNull
  public final LinearLayout tableNoView;

  @NonNull
  public final TextView orderTypeView;

  /**
   * packLine is a plain View, the one field that is neither a TextView nor a LinearLayout.
   */
  @NonNull
  public final View packLine;

  @NonNull
  public final TextView storeNameView;

  @NonNull
  public final TextView tableNoLabel;

  @NonNull
  public final TextView tableLabel;

  @NonNull
  public final TextView composeLabel;

  @NonNull
  public final TextView packLabel;

  /**
   * Returned by getData; null until a value is stored.
   */
  @Bindable
  protected TicketRespData mData;

  /**
   * The component, root and _localFieldCount go to ViewDataBinding; the views are stored
   * unchanged.
   */
  protected PaymentTicketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ticketTitle,
      TextView shopName,
      TextView composeGoodsView,
      TextView orderTime,
      TextView orderNumber,
      TextView dinerLabel,
      TextView dinerNumberLabel,
      TextView goodsAmount,
      TextView goodsNumberView,
      TextView goodsAmountText,
      TextView goodsNameView,
      TextView goodsCountView,
      TextView goodsPriceView,
      TextView goodsAmountView,
      LinearLayout cashierView,
      LinearLayout printTimeView,
      LinearLayout dinerNumberView,
      LinearLayout llGoodsAmount,
      LinearLayout tableNoView,
      TextView orderTypeView,
      View packLine,
      TextView storeNameView,
      TextView tableNoLabel,
      TextView tableLabel,
      TextView composeLabel,
      TextView packLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ticketTitle = ticketTitle;
    this.shopName = shopName;
    this.composeGoodsView = composeGoodsView;
    this.orderTime = orderTime;
    this.orderNumber = orderNumber;
    this.dinerLabel = dinerLabel;
    this.dinerNumberLabel = dinerNumberLabel;
    this.goodsAmount = goodsAmount;
    this.goodsNumberView = goodsNumberView;
    this.goodsAmountText = goodsAmountText;
    this.goodsNameView = goodsNameView;
    this.goodsCountView = goodsCountView;
    this.goodsPriceView = goodsPriceView;
    this.goodsAmountView = goodsAmountView;
    this.cashierView = cashierView;
    this.printTimeView = printTimeView;
    this.dinerNumberView = dinerNumberView;
    this.llGoodsAmount = llGoodsAmount;
    this.tableNoView = tableNoView;
    this.orderTypeView = orderTypeView;
    this.packLine = packLine;
    this.storeNameView = storeNameView;
    this.tableNoLabel = tableNoLabel;
    this.tableLabel = tableLabel;
    this.composeLabel = composeLabel;
    this.packLabel = packLabel;
  }

  /**
   * Implemented by the subclass; null is allowed.
   */
  public abstract void setData(@Nullable TicketRespData data);

  @Nullable
  public TicketRespData getData() {
    return mData;
  }

  /**
   * Uses the default binding component from DataBindingUtil.
   */
  @NonNull
  public static PaymentTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the inflated layout is added to root, as with LayoutInflater.
   */
  @NonNull
  @Deprecated
  public static PaymentTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // R.layout.payment_ticket fixes which layout is inflated.
    return ViewDataBinding.<PaymentTicketBinding>inflateInternal(inflater, R.layout.payment_ticket, root, attachToRoot, component);
  }

  /**
   * For a view already inflated from payment_ticket; no layout is inflated here.
   */
  public static PaymentTicketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentTicketBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding found for the view is cast to this type.
    return (PaymentTicketBinding)bind(component, view, R.layout.payment_ticket);
  }
}
