/*
 * Holds typed references to the views of R.layout.activity_accounts and offers static factories
 * that inflate that layout or attach to an already inflated view. Each factory without a component
 * argument forwards to its overload using DataBindingUtil.getDefaultComponent(). The overloads
 * with a component call ViewDataBinding.inflateInternal or bind with the layout id.
 * ActivityAccountsBindingImpl supplies the concrete instance, mapping its view array into the
 * protected constructor, which stores each view in a final field. Fields are assigned once, so
 * callers read them directly and never reassign them.
 */
package com.hd.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quarovo.common.widget.keyboard.ErpKeyboard;
import com.hd.cash.R;

public abstract class ActivityAccountsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton butNumberPlate;

  /**
   * Taken from slot 0 of the mapped view array, the root of the layout, unlike the other fields,
   * which come from id-mapped slots.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CheckBox coupon1;

  @NonNull
  public final CheckBox coupon2;

  @NonNull
  public final CardView cvBack;

  @NonNull
  public final CardView cvPrice;

  @NonNull
  public final View dividerMiddle;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dottedLine;

  /**
   * A ConstraintLayout Group, whose visibility and elevation apply to every view it references, so
   * hiding it hides that set together. The layout id behind it is grop_cash.
   */
  @NonNull
  public final Group groupCash;

  @NonNull
  public final AppCompatImageView imgDeleteInput;

  @NonNull
  public final AppCompatImageView imgTipsDes;

  /**
   * Declared as a TextView despite its prefix, so the view with id iv_back must be a TextView or
   * the cast in the Impl constructor throws ClassCastException.
   */
  @NonNull
  public final TextView ivBack;

  @NonNull
  public final ImageView ivCashCancel;

  @NonNull
  public final ImageView ivDiscountShow;

  @NonNull
  public final ImageView ivVipClose;

  /**
   * A keyboard view from the com.quarovo.common module, so this class needs that module at compile
   * time and at runtime.
   */
  @NonNull
  public final ErpKeyboard keyboard;

  @NonNull
  public final FrameLayout layoutCoupon;

  @NonNull
  public final FrameLayout layoutCustomDiscount;

  @NonNull
  public final ConstraintLayout layoutLeft;

  @NonNull
  public final ConstraintLayout layoutMiddle;

  @NonNull
  public final ConstraintLayout layoutRight;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final ConstraintLayout layoutUnPay;

  @NonNull
  public final ConstraintLayout layoutVipInfo;

  @NonNull
  public final ConstraintLayout layoutVipInput;

  @NonNull
  public final ConstraintLayout linerNumberCustomize;

  @NonNull
  public final LinearLayout linerNumberPlate;

  @NonNull
  public final TextView paycount;

  /**
   * The RecyclerView fields show nothing until code outside this class sets a layout manager and
   * an adapter on them.
   */
  @NonNull
  public final RecyclerView rvDiscount;

  @NonNull
  public final RecyclerView rvPayType;

  @NonNull
  public final AppCompatTextView textNumberPlate;

  @NonNull
  public final TextView tvAlreadyPay;

  @NonNull
  public final TextView tvAlreadyPayPrice;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBillInfo;

  @NonNull
  public final TextView tvCashPrice;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvChangePrice;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvCursor;

  @NonNull
  public final TextView tvCursorBefore;

  @NonNull
  public final TextView tvCustomDiscount;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvDiscountType;

  @NonNull
  public final TextView tvIntegration;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvOriginalPriceDesc;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPayDetail;

  /**
   * The five preset amount views (5, 10, 20, 50, 100) are separate fields, filled from slots 61 to
   * 65 of the mapped array.
   */
  @NonNull
  public final TextView tvPrice10;

  @NonNull
  public final TextView tvPrice100;

  @NonNull
  public final TextView tvPrice20;

  @NonNull
  public final TextView tvPrice5;

  @NonNull
  public final TextView tvPrice50;

  @NonNull
  public final TextView tvPriceDesc;

  /**
   * An EditText, not a TextView like its neighbours, so its text can be typed into and read back
   * with getText().
   */
  @NonNull
  public final EditText tvPriceInput;

  @NonNull
  public final TextView tvRealPrice;

  @NonNull
  public final TextView tvRemak;

  @NonNull
  public final TextView tvRmb;

  @NonNull
  public final TextView tvShouldPay;

  @NonNull
  public final TextView tvUnPayPrice;

  @NonNull
  public final TextView tvVipBalance;

  @NonNull
  public final TextView tvVipDiscount;

  @NonNull
  public final TextView tvVipIntegration;

  @NonNull
  public final TextView tvVipLevel;

  @NonNull
  public final TextView tvVipName;

  @NonNull
  public final TextView tvVipTitleDiscount;

  /**
   * Parameters arrive in a fixed order that the Impl constructor must match argument by argument.
   * A swap between two same-typed TextViews compiles but wires the wrong view. _localFieldCount
   * tells the base class how many observable fields to track; the Impl passes 0.
   */
  protected ActivityAccountsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton butNumberPlate, ConstraintLayout rootLayout, CheckBox coupon1,
      CheckBox coupon2, CardView cvBack, CardView cvPrice, View dividerMiddle, View dividerTop,
      View dottedLine, Group groupCash, AppCompatImageView imgDeleteInput,
      AppCompatImageView imgTipsDes, TextView ivBack, ImageView ivCashCancel,
      ImageView ivDiscountShow, ImageView ivVipClose, ErpKeyboard keyboard,
      FrameLayout layoutCoupon, FrameLayout layoutCustomDiscount, ConstraintLayout layoutLeft,
      ConstraintLayout layoutMiddle, ConstraintLayout layoutRight, RelativeLayout layoutToolbar,
      ConstraintLayout layoutUnPay, ConstraintLayout layoutVipInfo, ConstraintLayout layoutVipInput,
      ConstraintLayout linerNumberCustomize, LinearLayout linerNumberPlate, TextView paycount,
      RecyclerView rvDiscount, RecyclerView rvPayType, AppCompatTextView textNumberPlate,
      TextView tvAlreadyPay, TextView tvAlreadyPayPrice, TextView tvBalance, TextView tvBillInfo,
      TextView tvCashPrice, TextView tvChange, TextView tvChangePrice, TextView tvCoupon,
      TextView tvCursor, TextView tvCursorBefore, TextView tvCustomDiscount, TextView tvDiscount,
      TextView tvDiscountPrice, TextView tvDiscountType, TextView tvIntegration,
      TextView tvOriginalPrice, TextView tvOriginalPriceDesc, TextView tvPay, TextView tvPayDetail,
      TextView tvPrice10, TextView tvPrice100, TextView tvPrice20, TextView tvPrice5,
      TextView tvPrice50, TextView tvPriceDesc, EditText tvPriceInput, TextView tvRealPrice,
      TextView tvRemak, TextView tvRmb, TextView tvShouldPay, TextView tvUnPayPrice,
      TextView tvVipBalance, TextView tvVipDiscount, TextView tvVipIntegration,
      TextView tvVipLevel, TextView tvVipName, TextView tvVipTitleDiscount) {
    // The base constructor must run first, since Java allows no field assignment before it. It
    // records the component, root view and field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.butNumberPlate = butNumberPlate;
    this.rootLayout = rootLayout;
    this.coupon1 = coupon1;
    this.coupon2 = coupon2;
    this.cvBack = cvBack;
    this.cvPrice = cvPrice;
    this.dividerMiddle = dividerMiddle;
    this.dividerTop = dividerTop;
    this.dottedLine = dottedLine;
    this.groupCash = groupCash;
    this.imgDeleteInput = imgDeleteInput;
    this.imgTipsDes = imgTipsDes;
    this.ivBack = ivBack;
    this.ivCashCancel = ivCashCancel;
    this.ivDiscountShow = ivDiscountShow;
    this.ivVipClose = ivVipClose;
    this.keyboard = keyboard;
    this.layoutCoupon = layoutCoupon;
    this.layoutCustomDiscount = layoutCustomDiscount;
    this.layoutLeft = layoutLeft;
    this.layoutMiddle = layoutMiddle;
    this.layoutRight = layoutRight;
    this.layoutToolbar = layoutToolbar;
    this.layoutUnPay = layoutUnPay;
    this.layoutVipInfo = layoutVipInfo;
    this.layoutVipInput = layoutVipInput;
    this.linerNumberCustomize = linerNumberCustomize;
    this.linerNumberPlate = linerNumberPlate;
    this.paycount = paycount;
    this.rvDiscount = rvDiscount;
    this.rvPayType = rvPayType;
    this.textNumberPlate = textNumberPlate;
    this.tvAlreadyPay = tvAlreadyPay;
    this.tvAlreadyPayPrice = tvAlreadyPayPrice;
    this.tvBalance = tvBalance;
    this.tvBillInfo = tvBillInfo;
    this.tvCashPrice = tvCashPrice;
    this.tvChange = tvChange;
    this.tvChangePrice = tvChangePrice;
    this.tvCoupon = tvCoupon;
    this.tvCursor = tvCursor;
    this.tvCursorBefore = tvCursorBefore;
    this.tvCustomDiscount = tvCustomDiscount;
    this.tvDiscount = tvDiscount;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvDiscountType = tvDiscountType;
    this.tvIntegration = tvIntegration;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvOriginalPriceDesc = tvOriginalPriceDesc;
    this.tvPay = tvPay;
    this.tvPayDetail = tvPayDetail;
    this.tvPrice10 = tvPrice10;
    this.tvPrice100 = tvPrice100;
    this.tvPrice20 = tvPrice20;
    this.tvPrice5 = tvPrice5;
    this.tvPrice50 = tvPrice50;
    this.tvPriceDesc = tvPriceDesc;
    this.tvPriceInput = tvPriceInput;
    this.tvRealPrice = tvRealPrice;
    this.tvRemak = tvRemak;
    this.tvRmb = tvRmb;
    this.tvShouldPay = tvShouldPay;
    this.tvUnPayPrice = tvUnPayPrice;
    this.tvVipBalance = tvVipBalance;
    this.tvVipDiscount = tvVipDiscount;
    this.tvVipIntegration = tvVipIntegration;
    this.tvVipLevel = tvVipLevel;
    this.tvVipName = tvVipName;
    this.tvVipTitleDiscount = tvVipTitleDiscount;
  }

  @NonNull
  public static ActivityAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for the usual case: no parent and the default component. The overload it calls is
    // deprecated, but this entry point is not.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use DataBindingUtil.setDefaultComponent to set a default DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the inflated tree is not attached anywhere, and layout
    // params that a parent would supply are not applied. The caller must add the root itself, for
    // example through setContentView(binding.getRoot()).
    return (ActivityAccountsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_accounts, null, false, component);
  }

  @NonNull
  public static ActivityAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the caller's parent and attach flag unchanged and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use DataBindingUtil.setDefaultComponent to set a default DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root. With false, root only supplies
    // layout params. A null root with true has no parent to attach to.
    return (ActivityAccountsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_accounts, root, attachToRoot, component);
  }

  public static ActivityAccountsBinding bind(@NonNull View view) {
    // Used when the view tree already exists, for example after inflating
    // R.layout.activity_accounts by other means. No new views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use DataBindingUtil.setDefaultComponent to set a default DataBindingComponent.
   */
  @Deprecated
  public static ActivityAccountsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from R.layout.activity_accounts. The base bind looks up the binding class
    // for that layout id and view, and the result is cast to this type.
    return (ActivityAccountsBinding)bind(component, view, R.layout.activity_accounts);
  }
}
