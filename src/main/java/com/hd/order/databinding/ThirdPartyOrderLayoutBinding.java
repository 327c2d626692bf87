/*
 * Holds typed references to the views of the third_party_order_layout layout, including two nested
 * bindings for included layouts, plus static factories that inflate or bind it. The constructor
 * stores each view and links both nested bindings with setContainedBinding, so their rebind
 * requests go through this binding. No variable is declared, and callers fill the text views and
 * RecyclerViews directly. Every factory resolves to inflateInternal or bind with
 * R.layout.third_party_order_layout, using the default component when none is given.
 */
package com.hd.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.order.R;

public abstract class ThirdPartyOrderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final LinearLayout llOrderInfo;

  @NonNull
  public final FrameLayout flGoodsImage;

  @NonNull
  public final FrameLayout flStatus;

  @NonNull
  public final AppCompatImageView imgStatus;

  /**
   * Nested binding for an included head section, whose own views are reached through its fields.
   */
  @NonNull
  public final OrderItemHeadLayoutBinding includedOrderItemHead;

  @NonNull
  public final LinearLayout llOperatingButtons;

  /**
   * Second nested binding, linked to this one in the constructor just like includedOrderItemHead.
   */
  @NonNull
  public final OrderInformationChildBinding orderChild;

  /**
   * rvGoods and rvOperatingList are separate lists, and each takes its own adapter from the caller
   * because none is set here.
   */
  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final RecyclerView rvOperatingList;

  @NonNull
  public final AppCompatTextView tvOrderNo;

  @NonNull
  public final AppCompatTextView tvOrderTime;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTotalPrice;

  @NonNull
  public final AppCompatTextView tvFreight;

  @NonNull
  public final AppCompatTextView tvDiscount;

  @NonNull
  public final AppCompatTextView tvPayAmount;

  @NonNull
  public final AppCompatTextView tvReceiver;

  @NonNull
  public final AppCompatTextView tvPhone;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvRemark;

  @NonNull
  public final AppCompatTextView tvInvoice;

  @NonNull
  public final AppCompatTextView tvCoupon;

  @NonNull
  public final AppCompatTextView tvPoints;

  /**
   * This and the tvAction2 to tvAction5 views are plain text views with no expression, so the
   * caller fills and wires them.
   */
  @NonNull
  public final AppCompatTextView tvShowMoreOrder;

  @NonNull
  public final AppCompatTextView tvAction2;

  @NonNull
  public final AppCompatTextView tvAction3;

  @NonNull
  public final AppCompatTextView tvAction4;

  @NonNull
  public final AppCompatTextView tvAction5;

  /**
   * The parameter order fixes how a subclass passes its views. Swapping two same-typed arguments,
   * such as two AppCompatTextViews, compiles but binds the wrong view.
   */
  protected ThirdPartyOrderLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, ConstraintLayout layoutTop,
      ConstraintLayout layoutBottom, LinearLayout llOrderInfo, FrameLayout flGoodsImage,
      FrameLayout flStatus, AppCompatImageView imgStatus,
      OrderItemHeadLayoutBinding includedOrderItemHead, LinearLayout llOperatingButtons,
      OrderInformationChildBinding orderChild, RecyclerView rvGoods,
      RecyclerView rvOperatingList, AppCompatTextView tvOrderNo, AppCompatTextView tvOrderTime,
      AppCompatTextView tvStatus, AppCompatTextView tvTotalPrice, AppCompatTextView tvFreight,
      AppCompatTextView tvDiscount, AppCompatTextView tvPayAmount, AppCompatTextView tvReceiver,
      AppCompatTextView tvPhone, AppCompatTextView tvAddress, AppCompatTextView tvRemark,
      AppCompatTextView tvInvoice, AppCompatTextView tvCoupon, AppCompatTextView tvPoints,
      AppCompatTextView tvShowMoreOrder, AppCompatTextView tvAction2, AppCompatTextView tvAction3,
      AppCompatTextView tvAction4, AppCompatTextView tvAction5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.layoutTop = layoutTop;
    this.layoutBottom = layoutBottom;
    this.llOrderInfo = llOrderInfo;
    this.flGoodsImage = flGoodsImage;
    this.flStatus = flStatus;
    this.imgStatus = imgStatus;
    this.includedOrderItemHead = includedOrderItemHead;
    // Must follow the field assignment because it reads the field. It links the nested binding so
    // its rebind requests route through this binding instead of being scheduled on their own.
    setContainedBinding(this.includedOrderItemHead);
    this.llOperatingButtons = llOperatingButtons;
    this.orderChild = orderChild;
    // Same link for orderChild. Without it, the nested binding would schedule its rebinds
    // independently.
    setContainedBinding(this.orderChild);
    this.rvGoods = rvGoods;
    this.rvOperatingList = rvOperatingList;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderTime = tvOrderTime;
    this.tvStatus = tvStatus;
    this.tvTotalPrice = tvTotalPrice;
    this.tvFreight = tvFreight;
    this.tvDiscount = tvDiscount;
    this.tvPayAmount = tvPayAmount;
    this.tvReceiver = tvReceiver;
    this.tvPhone = tvPhone;
    this.tvAddress = tvAddress;
    this.tvRemark = tvRemark;
    this.tvInvoice = tvInvoice;
    this.tvCoupon = tvCoupon;
    this.tvPoints = tvPoints;
    this.tvShowMoreOrder = tvShowMoreOrder;
    this.tvAction2 = tvAction2;
    this.tvAction3 = tvAction3;
    this.tvAction4 = tvAction4;
    this.tvAction5 = tvAction5;
  }

  @NonNull
  public static ThirdPartyOrderLayoutBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ThirdPartyOrderLayoutBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThirdPartyOrderLayoutBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (ThirdPartyOrderLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.third_party_order_layout, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ThirdPartyOrderLayoutBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ThirdPartyOrderLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.third_party_order_layout, null, false, component);
  }

  /**
   * Wraps a view inflated from third_party_order_layout. The two nested bindings are then attached
   * to its included sections.
   */
  public static ThirdPartyOrderLayoutBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThirdPartyOrderLayoutBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ThirdPartyOrderLayoutBinding)bind(component, view, R.layout.third_party_order_layout);
  }
}
