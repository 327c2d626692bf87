/*
 * Typed access to the item_goods_page layout, a list item whose image, name, prices and status
 * come from a Records value. Nine views are exposed as final fields that the constructor sets
 * once. A single bindable variable, records, is read through getRecords and written through the
 * abstract setRecords, which the concrete subclass turns into a dirty flag and a scheduled rebind.
 * The bind and inflate overloads each end in ViewDataBinding.bind or inflateInternal with
 * R.layout.item_goods_page, using DataBindingUtil's default component when none is passed.
 */
package com.hd.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hd.cash.R;
import com.hd.cash.api.response.Records;

public abstract class ItemGoodsPageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView imgGoods;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSingle;

  @NonNull
  public final AppCompatImageView ivVip;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final AppCompatTextView tvEmpty;

  @NonNull
  public final TextView tvStatus;

  /**
   * Holds the last value passed to setRecords. While it is null, the bound texts are set to null
   * and the visibility values fall back to 0.
   */
  @Bindable
  protected Records records;

  /**
   * The view arguments must be the ones found in the inflated tree, and their order here fixes
   * which view each field refers to.
   */
  protected ItemGoodsPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView imgGoods, TextView tvGoodsName, TextView tvPrice,
      TextView tvSingle, AppCompatImageView ivVip, TextView tvOriginalPrice,
      AppCompatTextView tvEmpty, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.imgGoods = imgGoods;
    this.tvGoodsName = tvGoodsName;
    this.tvPrice = tvPrice;
    this.tvSingle = tvSingle;
    this.ivVip = ivVip;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvEmpty = tvEmpty;
    this.tvStatus = tvStatus;
  }

  public static ItemGoodsPageBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGoodsPageBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ItemGoodsPageBinding)bind(component, view, R.layout.item_goods_page);
  }

  @NonNull
  public static ItemGoodsPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGoodsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithParentAndComponent(inflater, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGoodsPageBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (ItemGoodsPageBinding)inflateInternal(inflater, R.layout.item_goods_page, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemGoodsPageBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemGoodsPageBinding)inflateInternal(inflater, R.layout.item_goods_page, null, false, component);
  }

  @Nullable
  public Records getRecords() {
    return records;
  }

  /**
   * Implementations store the value, notify the RECORDS property and schedule a rebind that pushes
   * the value into the views.
   */
  public abstract void setRecords(@Nullable Records records);
}
