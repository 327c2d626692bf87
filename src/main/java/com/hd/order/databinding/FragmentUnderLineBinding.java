/*
 * Holds typed, final references to the views of the fragment_under_line layout and to the bindings
 * of its two included layouts. Static factories either inflate that layout or bind a view that is
 * already inflated. The inflate and bind overloads without a component supply DataBindingUtil's
 * default component and delegate to the deprecated overloads, which call the library with
 * R.layout.fragment_under_line. A concrete subclass passes every view into the protected
 * constructor, which stores them and registers both included bindings as contained in this one.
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

/**
 * Declares no dirty tracking or rebinding; the subclass that supplies the views does that work.
 */
public abstract class FragmentUnderLineBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout middleLayout;

  @NonNull
  public final ConstraintLayout constTopEvent;

  /**
   * This is a text view; unlike FragmentRefundBinding, this class keeps it under the name
   * customerDiscount.
   */
  @NonNull
  public final AppCompatTextView customerDiscount;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final FrameLayout flOrderSelectRefund;

  @NonNull
  public final LinearLayout firstLinearLayout;

  @NonNull
  public final FrameLayout frameThirdUnListOrder;

  @NonNull
  public final FrameLayout frameUnOrderTabMenu;

  @NonNull
  public final AppCompatTextView firstLabelText;

  @NonNull
  public final AppCompatTextView secondLabelText;

  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * This is the binding of the included order head layout, not a view; reach that layout's views
   * through this object.
   */
  @NonNull
  public final OrderItemHeadLayoutBinding itemHeadLayout;

  @NonNull
  public final AppCompatTextView invoicesPrint;

  /**
   * This is a plain LinearLayout, whereas FragmentRefundBinding exposes its empty view as an
   * included binding.
   */
  @NonNull
  public final LinearLayout llNoEmptyView;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatTextView valueNameText;

  /**
   * This is the binding of the included order information layout; like itemHeadLayout, it is
   * registered with setContainedBinding.
   */
  @NonNull
  public final OrderInformationChildBinding orderInformationChild;

  /**
   * This is the RecyclerView the subclass hands in; this class only stores it and sets no adapter.
   */
  @NonNull
  public final RecyclerView recyclerProductInfo;

  @NonNull
  public final AppCompatTextView extraText1;

  @NonNull
  public final AppCompatTextView extraText2;

  @NonNull
  public final AppCompatTextView extraText3;

  @NonNull
  public final AppCompatTextView extraText4;

  @NonNull
  public final AppCompatTextView textReprint;

  @NonNull
  public final AppCompatTextView extraText6;

  @NonNull
  public final AppCompatTextView extraText7;

  @NonNull
  public final AppCompatTextView tvBtnL;

  @NonNull
  public final AppCompatTextView tvCoupon;

  @NonNull
  public final AppCompatTextView extraText10;

  @NonNull
  public final AppCompatTextView tvDeliveryFee;

  @NonNull
  public final AppCompatTextView extraText12;

  @NonNull
  public final AppCompatTextView tvGoodsTotalAmount;

  @NonNull
  public final AppCompatTextView extraText14;

  @NonNull
  public final AppCompatTextView tvMemberDiscount;

  @NonNull
  public final AppCompatTextView extraText16;

  @NonNull
  public final AppCompatTextView tvNoEmptyView;

  @NonNull
  public final AppCompatTextView extraText18;

  @NonNull
  public final AppCompatTextView tvPackagingFee;

  @NonNull
  public final AppCompatTextView extraText20;

  @NonNull
  public final AppCompatTextView extraText21;

  @NonNull
  public final AppCompatTextView tvShowMoreOrder;

  @NonNull
  public final AppCompatTextView extraText23;

  @NonNull
  public final AppCompatTextView extraText24;

  @NonNull
  public final AppCompatTextView tvStoreReceivable;

  @NonNull
  public final AppCompatTextView extraText26;

  @NonNull
  public final AppCompatTextView extraText27;

  @NonNull
  public final AppCompatTextView extraText28;

  /**
   * Parameters are positional, so a subclass must pass its views in exactly this order, or fields
   * receive the wrong views; casts in the subclass fail only when the types differ.
   * _localFieldCount is the number of observed fields the superclass tracks.
   */
  protected FragmentUnderLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ConstraintLayout topLayout, ConstraintLayout middleLayout,
      ConstraintLayout constTopEvent, AppCompatTextView customerDiscount, AppCompatTextView subtitleText,
      FrameLayout flOrderSelectRefund, LinearLayout firstLinearLayout, FrameLayout frameThirdUnListOrder,
      FrameLayout frameUnOrderTabMenu, AppCompatTextView firstLabelText, AppCompatTextView secondLabelText,
      AppCompatImageView iconImage, OrderItemHeadLayoutBinding itemHeadLayout,
      AppCompatTextView invoicesPrint, LinearLayout llNoEmptyView, AppCompatTextView valueText,
      AppCompatTextView valueNameText, OrderInformationChildBinding orderInformationChild,
      RecyclerView recyclerProductInfo, AppCompatTextView extraText1, AppCompatTextView extraText2,
      AppCompatTextView extraText3, AppCompatTextView extraText4, AppCompatTextView textReprint,
      AppCompatTextView extraText6, AppCompatTextView extraText7, AppCompatTextView tvBtnL,
      AppCompatTextView tvCoupon, AppCompatTextView extraText10, AppCompatTextView tvDeliveryFee,
      AppCompatTextView extraText12, AppCompatTextView tvGoodsTotalAmount, AppCompatTextView extraText14,
      AppCompatTextView tvMemberDiscount, AppCompatTextView extraText16, AppCompatTextView tvNoEmptyView,
      AppCompatTextView extraText18, AppCompatTextView tvPackagingFee, AppCompatTextView extraText20,
      AppCompatTextView extraText21, AppCompatTextView tvShowMoreOrder, AppCompatTextView extraText23,
      AppCompatTextView extraText24, AppCompatTextView tvStoreReceivable, AppCompatTextView extraText26,
      AppCompatTextView extraText27, AppCompatTextView extraText28) {
    // Java requires this call first; the superclass receives the component, the root and the local
    // field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.topLayout = topLayout;
    this.middleLayout = middleLayout;
    this.constTopEvent = constTopEvent;
    this.customerDiscount = customerDiscount;
    this.subtitleText = subtitleText;
    this.flOrderSelectRefund = flOrderSelectRefund;
    this.firstLinearLayout = firstLinearLayout;
    this.frameThirdUnListOrder = frameThirdUnListOrder;
    this.frameUnOrderTabMenu = frameUnOrderTabMenu;
    this.firstLabelText = firstLabelText;
    this.secondLabelText = secondLabelText;
    this.iconImage = iconImage;
    this.itemHeadLayout = itemHeadLayout;
    // Marks this binding as the container of the include, so the include is treated as part of
    // this binding tree; orderInformationChild, the only other included binding here, gets the
    // same call below.
    setContainedBinding(this.itemHeadLayout);
    this.invoicesPrint = invoicesPrint;
    this.llNoEmptyView = llNoEmptyView;
    this.valueText = valueText;
    this.valueNameText = valueNameText;
    this.orderInformationChild = orderInformationChild;
    setContainedBinding(this.orderInformationChild);
    this.recyclerProductInfo = recyclerProductInfo;
    this.extraText1 = extraText1;
    this.extraText2 = extraText2;
    this.extraText3 = extraText3;
    this.extraText4 = extraText4;
    this.textReprint = textReprint;
    this.extraText6 = extraText6;
    this.extraText7 = extraText7;
    this.tvBtnL = tvBtnL;
    this.tvCoupon = tvCoupon;
    this.extraText10 = extraText10;
    this.tvDeliveryFee = tvDeliveryFee;
    this.extraText12 = extraText12;
    this.tvGoodsTotalAmount = tvGoodsTotalAmount;
    this.extraText14 = extraText14;
    this.tvMemberDiscount = tvMemberDiscount;
    this.extraText16 = extraText16;
    this.tvNoEmptyView = tvNoEmptyView;
    this.extraText18 = extraText18;
    this.tvPackagingFee = tvPackagingFee;
    this.extraText20 = extraText20;
    this.extraText21 = extraText21;
    this.tvShowMoreOrder = tvShowMoreOrder;
    this.extraText23 = extraText23;
    this.extraText24 = extraText24;
    this.tvStoreReceivable = tvStoreReceivable;
    this.extraText26 = extraText26;
    this.extraText27 = extraText27;
    this.extraText28 = extraText28;
  }

  /**
   * This is the short form: no parent, not attached, and the default component.
   */
  @NonNull
  public static FragmentUnderLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters, and a null root supplies none.
   */
  @NonNull
  public static FragmentUnderLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUnderLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_under_line and returns the binding the library
    // creates for it, typed as FragmentUnderLineBinding.
    return ViewDataBinding.<FragmentUnderLineBinding>inflateInternal(inflater, R.layout.fragment_under_line, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentUnderLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the returned root view is detached and carries no parent
    // layout parameters.
    return ViewDataBinding.<FragmentUnderLineBinding>inflateInternal(inflater, R.layout.fragment_under_line, null, false, component);
  }

  /**
   * Use this for a view that was already inflated from fragment_under_line.
   */
  public static FragmentUnderLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUnderLineBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to create for the view; the result is cast to
    // this type.
    return (FragmentUnderLineBinding)bind(component, view, R.layout.fragment_under_line);
  }
}
