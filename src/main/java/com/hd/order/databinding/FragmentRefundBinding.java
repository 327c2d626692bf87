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
 * Holds the views of the fragment_refund layout as final fields, set once in the constructor. A
 * subclass maps them from the inflated view tree.
 */
public abstract class FragmentRefundBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout CLLeftContainer;

  @NonNull
  public final ConstraintLayout orderInfoLayout;

  @NonNull
  public final ConstraintLayout orderRootLayout;

  @NonNull
  public final AppCompatTextView customerDiscount;

  @NonNull
  public final AppCompatTextView customerDiscountText;

  @NonNull
  public final LinearLayout tabMenuLayout;

  @NonNull
  public final FrameLayout listOrderFrame;

  @NonNull
  public final FrameLayout tabMenuFrame;

  @NonNull
  public final OrderNoEmptyViewBinding noEmptyView;

  @NonNull
  public final OrderItemHeadLayoutBinding itemHeadLayout;

  @NonNull
  public final ScrollView orderScrollView;

  @NonNull
  public final RecyclerView productInfoRecycler;

  @NonNull
  public final OrderInformationChildBinding orderInformationChild;

  @NonNull
  public final AppCompatTextView refundReprintText;

  @NonNull
  public final AppCompatTextView btnLeftText;

  @NonNull
  public final AppCompatTextView couponText;

  @NonNull
  public final AppCompatTextView couponNameText;

  @NonNull
  public final AppCompatTextView deliveryFeeText;

  @NonNull
  public final AppCompatTextView deliveryFeeNameText;

  @NonNull
  public final AppCompatTextView goodsTotalAmountText;

  @NonNull
  public final AppCompatTextView goodsTotalAmountNameText;

  @NonNull
  public final AppCompatTextView memberDiscountText;

  @NonNull
  public final AppCompatTextView memberDiscountNameText;

  @NonNull
  public final AppCompatTextView orderAmountNameText;

  @NonNull
  public final AppCompatTextView orderRefAmountNameText;

  @NonNull
  public final AppCompatTextView packagingFeeText;

  @NonNull
  public final AppCompatTextView packagingFeeNameText;

  @NonNull
  public final AppCompatTextView productInformationText;

  @NonNull
  public final AppCompatTextView refundMethodText;

  @NonNull
  public final AppCompatTextView refundMethodNameText;

  @NonNull
  public final AppCompatTextView refundedAmountText;

  @NonNull
  public final AppCompatTextView refundedAmountNameText;

  @NonNull
  public final AppCompatTextView refundedReasonText;

  @NonNull
  public final AppCompatTextView refundedReasonNameText;

  @NonNull
  public final AppCompatTextView showMoreOrderText;

  @NonNull
  public final AppCompatTextView storeReceivableText;

  @NonNull
  public final AppCompatTextView storeReceivableNameText;

  /**
   * Parameters must stay in the order a subclass passes them. Most are AppCompatTextView, so
   * swapping two still compiles but wires each field to the other's view.
   */
  protected FragmentRefundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout CLLeftContainer, ConstraintLayout orderInfoLayout,
      ConstraintLayout orderRootLayout, AppCompatTextView customerDiscount,
      AppCompatTextView customerDiscountText, LinearLayout tabMenuLayout, FrameLayout listOrderFrame,
      FrameLayout tabMenuFrame, OrderNoEmptyViewBinding noEmptyView,
      OrderItemHeadLayoutBinding itemHeadLayout, ScrollView orderScrollView,
      RecyclerView productInfoRecycler, OrderInformationChildBinding orderInformationChild,
      AppCompatTextView refundReprintText, AppCompatTextView btnLeftText,
      AppCompatTextView couponText, AppCompatTextView couponNameText,
      AppCompatTextView deliveryFeeText, AppCompatTextView deliveryFeeNameText,
      AppCompatTextView goodsTotalAmountText, AppCompatTextView goodsTotalAmountNameText,
      AppCompatTextView memberDiscountText, AppCompatTextView memberDiscountNameText,
      AppCompatTextView orderAmountNameText, AppCompatTextView orderRefAmountNameText,
      AppCompatTextView packagingFeeText, AppCompatTextView packagingFeeNameText,
      AppCompatTextView productInformationText, AppCompatTextView refundMethodText,
      AppCompatTextView refundMethodNameText, AppCompatTextView refundedAmountText,
      AppCompatTextView refundedAmountNameText, AppCompatTextView refundedReasonText,
      AppCompatTextView refundedReasonNameText, AppCompatTextView showMoreOrderText,
      AppCompatTextView storeReceivableText, AppCompatTextView storeReceivableNameText) {
    // _localFieldCount is the number of observed fields the subclass tracks, one per include here.
    super(_bindingComponent, _root, _localFieldCount);
    this.CLLeftContainer = CLLeftContainer;
    this.orderInfoLayout = orderInfoLayout;
    this.orderRootLayout = orderRootLayout;
    this.customerDiscount = customerDiscount;
    this.customerDiscountText = customerDiscountText;
    this.tabMenuLayout = tabMenuLayout;
    this.listOrderFrame = listOrderFrame;
    this.tabMenuFrame = tabMenuFrame;
    this.noEmptyView = noEmptyView;
    // Registering each include as contained routes its rebind requests through this binding. The
    // three include fields each need this; plain views do not.
    setContainedBinding(this.noEmptyView);
    this.itemHeadLayout = itemHeadLayout;
    setContainedBinding(this.itemHeadLayout);
    this.orderScrollView = orderScrollView;
    this.productInfoRecycler = productInfoRecycler;
    this.orderInformationChild = orderInformationChild;
    setContainedBinding(this.orderInformationChild);
    this.refundReprintText = refundReprintText;
    this.btnLeftText = btnLeftText;
    this.couponText = couponText;
    this.couponNameText = couponNameText;
    this.deliveryFeeText = deliveryFeeText;
    this.deliveryFeeNameText = deliveryFeeNameText;
    this.goodsTotalAmountText = goodsTotalAmountText;
    this.goodsTotalAmountNameText = goodsTotalAmountNameText;
    this.memberDiscountText = memberDiscountText;
    this.memberDiscountNameText = memberDiscountNameText;
    this.orderAmountNameText = orderAmountNameText;
    this.orderRefAmountNameText = orderRefAmountNameText;
    this.packagingFeeText = packagingFeeText;
    this.packagingFeeNameText = packagingFeeNameText;
    this.productInformationText = productInformationText;
    this.refundMethodText = refundMethodText;
    this.refundMethodNameText = refundMethodNameText;
    this.refundedAmountText = refundedAmountText;
    this.refundedAmountNameText = refundedAmountNameText;
    this.refundedReasonText = refundedReasonText;
    this.refundedReasonNameText = refundedReasonNameText;
    this.showMoreOrderText = showMoreOrderText;
    this.storeReceivableText = storeReceivableText;
    this.storeReceivableNameText = storeReceivableNameText;
  }

  /**
   * Shortest form: no parent, not attached, default component.
   */
  @NonNull
  public static FragmentRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed Object here. The non-deprecated overloads pass
   * DataBindingUtil.getDefaultComponent() in its place.
   */
  @Deprecated
  @NonNull
  public static FragmentRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRefundBinding>inflateInternal(inflater, R.layout.fragment_refund, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's layout parameters are not resolved against any container, and
    // nothing is attached.
    return ViewDataBinding.<FragmentRefundBinding>inflateInternal(inflater, R.layout.fragment_refund, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_refund layout. bind resolves it against that
   * layout id.
   */
  public static FragmentRefundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRefundBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRefundBinding)bind(component, view, R.layout.fragment_refund);
  }
}
