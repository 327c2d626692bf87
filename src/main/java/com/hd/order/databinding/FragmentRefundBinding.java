/*
 * Holds typed, final references to the views of the fragment_refund layout. Static factories
 * either inflate that layout or attach to a view that is already inflated. The inflate and bind
 * overloads that take no component fill in DataBindingUtil's default component. They then funnel
 * into the deprecated overloads, which call the library with R.layout.fragment_refund, and the
 * library builds the concrete binding whose constructor supplies every field. Three fields are
 * bindings of included layouts rather than views, and the constructor registers each of them as
 * contained in this binding.
 */
package com.hd.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.order.R;

/**
 * Declares no dirty tracking or rebinding; FragmentRefundBindingImpl supplies the views and does
 * that work.
 */
public abstract class FragmentRefundBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout CLLeftContainer;

  @NonNull
  public final ConstraintLayout orderInfoLayout;

  @NonNull
  public final ConstraintLayout orderRootLayout;

  /**
   * Field names need not match layout ids: FragmentRefundBindingImpl fills this field from the
   * view with id customer_discount, and customerDiscountText from customer_discount_text.
   */
  @NonNull
  public final AppCompatTextView tvDiyDiscountAmount;

  @NonNull
  public final AppCompatTextView customerDiscountText;

  @NonNull
  public final LinearLayout tabMenuLayout;

  @NonNull
  public final FrameLayout listOrderFrame;

  @NonNull
  public final FrameLayout tabMenuFrame;

  /**
   * This is the binding of the included empty-view layout, not a view; reach that layout's views
   * through this object.
   */
  @NonNull
  public final OrderNoEmptyViewBinding noEmptyView;

  /**
   * This is the binding of the included order head layout. Like noEmptyView and refundOrderChild,
   * it is registered with setContainedBinding in the constructor.
   */
  @NonNull
  public final OrderItemHeadLayoutBinding itemHeadLayout;

  @NonNull
  public final ScrollView orderScrollView;

  @NonNull
  public final RecyclerView rvGoods;

  /**
   * This is the binding of the included order information layout, not a view.
   */
  @NonNull
  public final OrderInformationChildBinding refundOrderChild;

  @NonNull
  public final AppCompatTextView textRefundReprint;

  @NonNull
  public final AppCompatTextView tvBtnL;

  @NonNull
  public final AppCompatTextView tvCouponAmount;

  @NonNull
  public final AppCompatTextView couponNameText;

  @NonNull
  public final AppCompatTextView tvDistribAmount;

  @NonNull
  public final AppCompatTextView deliveryFeeNameText;

  @NonNull
  public final AppCompatTextView tvGoodsAmount;

  @NonNull
  public final AppCompatTextView tvGoodsTotalTitle;

  @NonNull
  public final AppCompatTextView tvDiscountAmount;

  @NonNull
  public final AppCompatTextView memberDiscountNameText;

  @NonNull
  public final AppCompatTextView orderAmountNameText;

  @NonNull
  public final AppCompatTextView orderRefAmountNameText;

  @NonNull
  public final AppCompatTextView tvPackAmount;

  @NonNull
  public final AppCompatTextView packagingFeeNameText;

  @NonNull
  public final AppCompatTextView tvGoodsInfoTitle;

  @NonNull
  public final AppCompatTextView tvRefundWay;

  @NonNull
  public final AppCompatTextView refundMethodNameText;

  @NonNull
  public final AppCompatTextView tvRefundAmount;

  @NonNull
  public final AppCompatTextView refundedAmountNameText;

  @NonNull
  public final AppCompatTextView tvRefundReason;

  @NonNull
  public final AppCompatTextView refundedReasonNameText;

  @NonNull
  public final AppCompatTextView tvShowMoreOrder;

  /**
   * Filled from the view with id tv_store_receivable; the label next to it, from
   * tv_store_receivable_name, goes to storeReceivableNameText.
   */
  @NonNull
  public final AppCompatTextView tvPayAmount;

  @NonNull
  public final AppCompatTextView storeReceivableNameText;

  /**
   * Parameters are positional: the subclass passes entries of its slot array in exactly this
   * order. _localFieldCount is the number of observed fields the superclass tracks, and
   * FragmentRefundBindingImpl passes 3.
   */
  protected FragmentRefundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout CLLeftContainer, ConstraintLayout orderInfoLayout,
      ConstraintLayout orderRootLayout, AppCompatTextView tvDiyDiscountAmount,
      AppCompatTextView customerDiscountText, LinearLayout tabMenuLayout, FrameLayout listOrderFrame,
      FrameLayout tabMenuFrame, OrderNoEmptyViewBinding noEmptyView,
      OrderItemHeadLayoutBinding itemHeadLayout, ScrollView orderScrollView,
      RecyclerView rvGoods, OrderInformationChildBinding refundOrderChild,
      AppCompatTextView textRefundReprint, AppCompatTextView tvBtnL,
      AppCompatTextView tvCouponAmount, AppCompatTextView couponNameText,
      AppCompatTextView tvDistribAmount, AppCompatTextView deliveryFeeNameText,
      AppCompatTextView tvGoodsAmount, AppCompatTextView tvGoodsTotalTitle,
      AppCompatTextView tvDiscountAmount, AppCompatTextView memberDiscountNameText,
      AppCompatTextView orderAmountNameText, AppCompatTextView orderRefAmountNameText,
      AppCompatTextView tvPackAmount, AppCompatTextView packagingFeeNameText,
      AppCompatTextView tvGoodsInfoTitle, AppCompatTextView tvRefundWay,
      AppCompatTextView refundMethodNameText, AppCompatTextView tvRefundAmount,
      AppCompatTextView refundedAmountNameText, AppCompatTextView tvRefundReason,
      AppCompatTextView refundedReasonNameText, AppCompatTextView tvShowMoreOrder,
      AppCompatTextView tvPayAmount, AppCompatTextView storeReceivableNameText) {
    // Java requires this call first; the superclass receives the component, the root and the local
    // field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.CLLeftContainer = CLLeftContainer;
    this.orderInfoLayout = orderInfoLayout;
    this.orderRootLayout = orderRootLayout;
    this.tvDiyDiscountAmount = tvDiyDiscountAmount;
    this.customerDiscountText = customerDiscountText;
    this.tabMenuLayout = tabMenuLayout;
    this.listOrderFrame = listOrderFrame;
    this.tabMenuFrame = tabMenuFrame;
    this.noEmptyView = noEmptyView;
    // Marks this binding as the container of the included one, so the include is treated as part
    // of this binding tree; the two calls below do the same for the other includes.
    setContainedBinding(this.noEmptyView);
    this.itemHeadLayout = itemHeadLayout;
    setContainedBinding(this.itemHeadLayout);
    this.orderScrollView = orderScrollView;
    this.rvGoods = rvGoods;
    this.refundOrderChild = refundOrderChild;
    setContainedBinding(this.refundOrderChild);
    this.textRefundReprint = textRefundReprint;
    this.tvBtnL = tvBtnL;
    this.tvCouponAmount = tvCouponAmount;
    this.couponNameText = couponNameText;
    this.tvDistribAmount = tvDistribAmount;
    this.deliveryFeeNameText = deliveryFeeNameText;
    this.tvGoodsAmount = tvGoodsAmount;
    this.tvGoodsTotalTitle = tvGoodsTotalTitle;
    this.tvDiscountAmount = tvDiscountAmount;
    this.memberDiscountNameText = memberDiscountNameText;
    this.orderAmountNameText = orderAmountNameText;
    this.orderRefAmountNameText = orderRefAmountNameText;
    this.tvPackAmount = tvPackAmount;
    this.packagingFeeNameText = packagingFeeNameText;
    this.tvGoodsInfoTitle = tvGoodsInfoTitle;
    this.tvRefundWay = tvRefundWay;
    this.refundMethodNameText = refundMethodNameText;
    this.tvRefundAmount = tvRefundAmount;
    this.refundedAmountNameText = refundedAmountNameText;
    this.tvRefundReason = tvRefundReason;
    this.refundedReasonNameText = refundedReasonNameText;
    this.tvShowMoreOrder = tvShowMoreOrder;
    this.tvPayAmount = tvPayAmount;
    this.storeReceivableNameText = storeReceivableNameText;
  }

  /**
   * This is the short form: no parent, not attached, and the default component.
   */
  @NonNull
  public static FragmentRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters, and a null root supplies none.
   */
  @NonNull
  public static FragmentRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_refund and returns the binding the library
    // creates for it; the type argument only fixes the return type.
    return ViewDataBinding.<FragmentRefundBinding>inflateInternal(inflater, R.layout.fragment_refund, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is detached and carries no parent
    // layout parameters.
    return ViewDataBinding.<FragmentRefundBinding>inflateInternal(inflater, R.layout.fragment_refund, null, false, component);
  }

  /**
   * Use this for a view that was already inflated from fragment_refund.
   */
  public static FragmentRefundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRefundBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view; the result is cast to
    // this type.
    return (FragmentRefundBinding)bind(component, view, R.layout.fragment_refund);
  }
}
