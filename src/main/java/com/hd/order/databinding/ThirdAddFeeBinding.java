/*
 * Exposes typed references to the views of the third_add_fee layout: two buttons, a close image,
 * two text views, a RecyclerView, a divider view and a LinearLayout. It declares no bindable
 * variable, so it only spares view lookups, and callers wire listeners and adapters themselves.
 * Every static factory ends in inflateInternal or bind with R.layout.third_add_fee, using the
 * default component unless one is passed.
 */
package com.hd.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.order.R;

public abstract class ThirdAddFeeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnCancelAddFee;

  @NonNull
  public final AppCompatButton btnConfirmAddFee;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final LinearLayout llOperating;

  @NonNull
  public final RecyclerView recycleTipAmount;

  @NonNull
  public final AppCompatTextView tvInputDes;

  @NonNull
  public final AppCompatTextView tvReasonRejection;

  /**
   * Typed as a plain View, so only View methods are available on it.
   */
  @NonNull
  public final View viewSplit;

  /**
   * Each view argument is stored as given. The subclass supplies them from its bindings array, and
   * _localFieldCount goes to the base class for tracking observed fields.
   */
  protected ThirdAddFeeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnCancelAddFee, AppCompatButton btnConfirmAddFee,
      AppCompatImageView imgClose, LinearLayout llOperating, RecyclerView recycleTipAmount,
      AppCompatTextView tvInputDes, AppCompatTextView tvReasonRejection, View viewSplit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancelAddFee = btnCancelAddFee;
    this.btnConfirmAddFee = btnConfirmAddFee;
    this.imgClose = imgClose;
    this.llOperating = llOperating;
    this.recycleTipAmount = recycleTipAmount;
    this.tvInputDes = tvInputDes;
    this.tvReasonRejection = tvReasonRejection;
    this.viewSplit = viewSplit;
  }

  @NonNull
  public static ThirdAddFeeBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ThirdAddFeeBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThirdAddFeeBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (ThirdAddFeeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.third_add_fee, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ThirdAddFeeBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ThirdAddFeeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.third_add_fee, null, false, component);
  }

  /**
   * Use this for a view already inflated from third_add_fee, whose layout id selects the binding
   * class.
   */
  public static ThirdAddFeeBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThirdAddFeeBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ThirdAddFeeBinding)bind(component, view, R.layout.third_add_fee);
  }
}
