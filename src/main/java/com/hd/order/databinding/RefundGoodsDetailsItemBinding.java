/*
 * Holds typed references to the views of the refund_goods_details_item layout and one bindable
 * OrderGoods variable, and offers static factories that inflate that layout or bind an existing
 * view. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.refund_goods_details_item, so the subclass registered for that layout does the view
 * lookup. Callers set the goods through the abstract setGoods and read it back through getGoods,
 * and the subclass decides when the views refresh.
 */
package com.hd.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hd.order.R;
import com.hd.order.api.response.OrderGoods;

public abstract class RefundGoodsDetailsItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView tvGoodsName;

  @NonNull
  public final AppCompatTextView tvMoney;

  @NonNull
  public final AppCompatTextView tvGoodsNum;

  @NonNull
  public final AppCompatTextView tvPrivilegePrice;

  @NonNull
  public final AppCompatTextView tvQuantityReturned;

  @NonNull
  public final AppCompatTextView tvQuantityNum;

  @Bindable
  protected OrderGoods mGoods;

  protected RefundGoodsDetailsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatTextView tvGoodsName, AppCompatTextView tvMoney,
      AppCompatTextView tvGoodsNum, AppCompatTextView tvPrivilegePrice,
      AppCompatTextView tvQuantityReturned, AppCompatTextView tvQuantityNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.tvGoodsName = tvGoodsName;
    this.tvMoney = tvMoney;
    this.tvGoodsNum = tvGoodsNum;
    this.tvPrivilegePrice = tvPrivilegePrice;
    this.tvQuantityReturned = tvQuantityReturned;
    this.tvQuantityNum = tvQuantityNum;
  }

  /**
   * In the shown implementation the value is stored and a rebind is scheduled, and a null value
   * later clears the four bound texts.
   */
  public abstract void setGoods(@Nullable OrderGoods goods);

  @Nullable
  public OrderGoods getGoods() {
    return mGoods;
  }

  @NonNull
  public static RefundGoodsDetailsItemBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RefundGoodsDetailsItemBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RefundGoodsDetailsItemBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (RefundGoodsDetailsItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.refund_goods_details_item, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static RefundGoodsDetailsItemBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (RefundGoodsDetailsItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.refund_goods_details_item, null, false, component);
  }

  /**
   * The view must come from refund_goods_details_item, because that layout id is passed to bind to
   * pick the binding class.
   */
  public static RefundGoodsDetailsItemBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RefundGoodsDetailsItemBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (RefundGoodsDetailsItemBinding)bind(component, view, R.layout.refund_goods_details_item);
  }
}
