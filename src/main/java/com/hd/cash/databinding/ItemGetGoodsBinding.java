/*
 * Typed access to the item_get_goods layout, plus one bindable variable, goods, of type GetGood.
 * Callers reach the views through the final fields and pass data in through setGoods. The concrete
 * subclass implements setGoods by marking the binding dirty, so the next rebind copies the value
 * into the views. Every bind and inflate overload resolves to the ViewDataBinding helpers with
 * R.layout.item_get_goods, using DataBindingUtil's default component unless one is given.
 */
package com.hd.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hd.cash.R;
import com.hd.cash.bean.GetGood;

public abstract class ItemGetGoodsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout del;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvPlateNum;

  /**
   * Holds the last value passed to setGoods. It is null until set, and while it stays null the
   * bound date text is set to null.
   */
  @Bindable
  protected GetGood goods;

  protected ItemGetGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout del, ConstraintLayout rootLayout, TextView tvOrderId, TextView tvDateTime,
      TextView tvPlateNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.del = del;
    this.rootLayout = rootLayout;
    this.tvOrderId = tvOrderId;
    this.tvDateTime = tvDateTime;
    this.tvPlateNum = tvPlateNum;
  }

  public static ItemGetGoodsBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGetGoodsBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ItemGetGoodsBinding)bind(component, view, R.layout.item_get_goods);
  }

  @NonNull
  public static ItemGetGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGetGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithParentAndComponent(inflater, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGetGoodsBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ItemGetGoodsBinding)inflateInternal(inflater, R.layout.item_get_goods, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemGetGoodsBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemGetGoodsBinding)inflateInternal(inflater, R.layout.item_get_goods, null, false, component);
  }

  @Nullable
  public GetGood getGoods() {
    return goods;
  }

  /**
   * Implementations store the value, mark the binding dirty, notify listeners of the GOODS
   * property and request a rebind.
   */
  public abstract void setGoods(@Nullable GetGood goods);
}
