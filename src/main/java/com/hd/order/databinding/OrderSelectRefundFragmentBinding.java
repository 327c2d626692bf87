/*
 * Holds final references to the views of the order_select_refund_fragment layout and provides
 * static inflate and bind entry points that end in ViewDataBinding.inflateInternal or bind with
 * that layout id. A subclass passes the views to the constructor positionally, taken from its
 * mapped bindings array, so the parameter list and the casts it supplies must change together.
 * Several field names differ from the view ids they receive, and the notes below give the id that
 * OrderSelectRefundFragmentBindingImpl binds to each such field. Unlike the other layouts here,
 * the root ConstraintLayout is exposed as the public field root.
 */
package com.hd.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quarovo.common.widget.keyboard.ErpKeyboard;
import com.hd.order.R;

public abstract class OrderSelectRefundFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton butAllCashMoney;

  @NonNull
  public final AppCompatButton butGoRefund;

  @NonNull
  public final AppCompatButton butReviseShouldRefund;

  /**
   * Bound to cl_goods_name (slot 4).
   */
  @NonNull
  public final ConstraintLayout layoutDefaultOption;

  /**
   * Bound to cl_refund_confirmation_setment (slot 8).
   */
  @NonNull
  public final ConstraintLayout mainPanel;

  /**
   * The layout's root view, taken from slot 0. The subclass clears its tag and registers the
   * binding on it.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Bound to the CardView cv_goods_refund_price (slot 23).
   */
  @NonNull
  public final CardView llActionButton;

  /**
   * Bound to img_cash_payment (slot 19).
   */
  @NonNull
  public final AppCompatImageView ivShowSetSettlement;

  @NonNull
  public final AppCompatImageView imgRefundBack;

  /**
   * Bound to img_third_party_payment (slot 15).
   */
  @NonNull
  public final AppCompatImageView ivShowSetOpSettlement;

  @NonNull
  public final ErpKeyboard keyboardGoodsRefund;

  @NonNull
  public final LinearLayout llGoodsName;

  @NonNull
  public final LinearLayout llGoodsTitle;

  /**
   * Bound to recyclerView_goods (slot 7).
   */
  @NonNull
  public final RecyclerView rvGoodsList;

  @NonNull
  public final RelativeLayout rlCashPaymentMethod;

  @NonNull
  public final RelativeLayout rlGoodsOperating;

  @NonNull
  public final RelativeLayout rlOriginalPaymentMethod;

  @NonNull
  public final AppCompatTextView tvCashPaymentMoney;

  /**
   * Bound to tv_goods_num (slot 27).
   */
  @NonNull
  public final AppCompatTextView tvSelectReturnLeftSum;

  /**
   * Bound to tv_goods_title_name (slot 3).
   */
  @NonNull
  public final AppCompatTextView tvGoodsType;

  /**
   * Bound to tv_goods_total_amount (slot 28).
   */
  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvPayCash;

  /**
   * Bound to tv_pay_mode (slot 12).
   */
  @NonNull
  public final AppCompatTextView tvCurrentPayMode;

  @NonNull
  public final AppCompatTextView tvRefPriceInput;

  @NonNull
  public final AppCompatTextView tvRefundReminder;

  /**
   * Bound to tv_refunded_most (slot 13).
   */
  @NonNull
  public final AppCompatTextView tvCurrentPayModeRef;

  /**
   * Bound to tv_settlement (slot 9).
   */
  @NonNull
  public final AppCompatTextView tvSettlementMethodName;

  @NonNull
  public final AppCompatTextView tvShouldReturnedNum;

  @NonNull
  public final AppCompatTextView tvThirdSettlement;

  /**
   * Bound to tv_title_name (slot 6).
   */
  @NonNull
  public final AppCompatTextView tvRefundTitle;

  /**
   * Bound to tv_total_refund_price (slot 10).
   */
  @NonNull
  public final AppCompatTextView tvGiveSum;

  protected OrderSelectRefundFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton butAllCashMoney, AppCompatButton butGoRefund,
      AppCompatButton butReviseShouldRefund, ConstraintLayout layoutDefaultOption,
      ConstraintLayout mainPanel, ConstraintLayout root,
      CardView llActionButton, AppCompatImageView ivShowSetSettlement,
      AppCompatImageView imgRefundBack, AppCompatImageView ivShowSetOpSettlement,
      ErpKeyboard keyboardGoodsRefund, LinearLayout llGoodsName, LinearLayout llGoodsTitle,
      RecyclerView rvGoodsList, RelativeLayout rlCashPaymentMethod,
      RelativeLayout rlGoodsOperating, RelativeLayout rlOriginalPaymentMethod,
      AppCompatTextView tvCashPaymentMoney, AppCompatTextView tvSelectReturnLeftSum,
      AppCompatTextView tvGoodsType, AppCompatTextView tvAmount,
      AppCompatTextView tvPayCash, AppCompatTextView tvCurrentPayMode, AppCompatTextView tvRefPriceInput,
      AppCompatTextView tvRefundReminder, AppCompatTextView tvCurrentPayModeRef,
      AppCompatTextView tvSettlementMethodName, AppCompatTextView tvShouldReturnedNum,
      AppCompatTextView tvThirdSettlement, AppCompatTextView tvRefundTitle,
      AppCompatTextView tvGiveSum) {
    // Each argument is stored unchanged with no null check, so the @NonNull fields depend on the
    // subclass finding each listed view in the inflated layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.butAllCashMoney = butAllCashMoney;
    this.butGoRefund = butGoRefund;
    this.butReviseShouldRefund = butReviseShouldRefund;
    this.layoutDefaultOption = layoutDefaultOption;
    this.mainPanel = mainPanel;
    this.root = root;
    this.llActionButton = llActionButton;
    this.ivShowSetSettlement = ivShowSetSettlement;
    this.imgRefundBack = imgRefundBack;
    this.ivShowSetOpSettlement = ivShowSetOpSettlement;
    this.keyboardGoodsRefund = keyboardGoodsRefund;
    this.llGoodsName = llGoodsName;
    this.llGoodsTitle = llGoodsTitle;
    this.rvGoodsList = rvGoodsList;
    this.rlCashPaymentMethod = rlCashPaymentMethod;
    this.rlGoodsOperating = rlGoodsOperating;
    this.rlOriginalPaymentMethod = rlOriginalPaymentMethod;
    this.tvCashPaymentMoney = tvCashPaymentMoney;
    this.tvSelectReturnLeftSum = tvSelectReturnLeftSum;
    this.tvGoodsType = tvGoodsType;
    this.tvAmount = tvAmount;
    this.tvPayCash = tvPayCash;
    this.tvCurrentPayMode = tvCurrentPayMode;
    this.tvRefPriceInput = tvRefPriceInput;
    this.tvRefundReminder = tvRefundReminder;
    this.tvCurrentPayModeRef = tvCurrentPayModeRef;
    this.tvSettlementMethodName = tvSettlementMethodName;
    this.tvShouldReturnedNum = tvShouldReturnedNum;
    this.tvThirdSettlement = tvThirdSettlement;
    this.tvRefundTitle = tvRefundTitle;
    this.tvGiveSum = tvGiveSum;
  }

  @NonNull
  public static OrderSelectRefundFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrderSelectRefundFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrderSelectRefundFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflate(inflater, null, false, component);
  }

  @Deprecated
  @NonNull
  public static OrderSelectRefundFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.order_select_refund_fragment, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an order_select_refund_fragment layout, since the result is cast
   * to this type.
   */
  public static OrderSelectRefundFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderSelectRefundFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (OrderSelectRefundFragmentBinding)bind(component, view, R.layout.order_select_refund_fragment);
  }
}
