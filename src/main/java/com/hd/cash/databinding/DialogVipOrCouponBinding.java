/*
 * Declares typed references to the views of R.layout.dialog_vip_or_coupon (cards, a code EditText,
 * clear and close icons, an ErpKeyboard and several TextViews) plus factories that inflate or bind
 * that layout. Overloads lacking a component argument pass DataBindingUtil's default component on
 * to the deprecated overloads, which name the layout id. The protected constructor copies each
 * received view into its field and performs no other work.
 */
package com.hd.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarovo.common.widget.keyboard.ErpKeyboard;
import com.hd.cash.R;

public abstract class DialogVipOrCouponBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardBack;

  @NonNull
  public final CardView cardCode;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final ImageView closeIcon;

  /**
   * Its type comes from the com.quarovo widget package, so the subclass cast must match that exact
   * class.
   */
  @NonNull
  public final ErpKeyboard keyboard;

  /**
   * Unlike the tools bindings, the root view is exposed here as a public field, and the subclass
   * fills it from slot 0 through this constructor.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCursor;

  @NonNull
  public final TextView tvCursorBefore;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters are sorted by field name and stored one to one. Passing two TextViews in swapped
   * order would compile but would bind the wrong view.
   */
  protected DialogVipOrCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardBack, CardView cardCode, EditText codeEdit, ImageView clearIcon,
      ImageView closeIcon, ErpKeyboard keyboard, ConstraintLayout rootLayout, TextView tvConfirm,
      TextView tvCursor, TextView tvCursorBefore, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardBack = cardBack;
    this.cardCode = cardCode;
    this.codeEdit = codeEdit;
    this.clearIcon = clearIcon;
    this.closeIcon = closeIcon;
    this.keyboard = keyboard;
    this.rootLayout = rootLayout;
    this.tvConfirm = tvConfirm;
    this.tvCursor = tvCursor;
    this.tvCursorBefore = tvCursorBefore;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogVipOrCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogVipOrCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach give a detached root view.
    return ViewDataBinding.<DialogVipOrCouponBinding>inflateInternal(inflater, R.layout.dialog_vip_or_coupon, null, false, component);
  }

  @NonNull
  public static DialogVipOrCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogVipOrCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root still supplies layout params when attachToRoot is false.
    return ViewDataBinding.<DialogVipOrCouponBinding>inflateInternal(inflater, R.layout.dialog_vip_or_coupon, root, attachToRoot, component);
  }

  public static DialogVipOrCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVipOrCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from R.layout.dialog_vip_or_coupon.
    return (DialogVipOrCouponBinding)bind(component, view, R.layout.dialog_vip_or_coupon);
  }
}
