/*
 * Declares the view fields and the single bindable goods-info value for the item_detail_shop
 * layout, plus static factories that inflate or bind that layout. ItemDetailShopBindingImpl fills
 * the fields through the protected constructor. It also implements setGoodsInfo, which stores
 * mGoodsInfo and schedules the rebind that copies its values into the text views.
 */
package com.hd.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.order.R;
import com.hd.order.api.response.OrderGoodsInfo;

public abstract class ItemDetailShopBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout constGoodsName;

  @NonNull
  public final ConstraintLayout constGoodsPrice;

  @NonNull
  public final ConstraintLayout goodsCl;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView goodsNumInfo;

  /**
   * Last value passed to setGoodsInfo. It is null until one is set, and getGoodsInfo returns it.
   */
  @Bindable
  protected OrderGoodsInfo mGoodsInfo;

  @NonNull
  public final TextView money;

  @NonNull
  public final AppCompatTextView imgCampaignType;

  @NonNull
  public final TextView numAndPrice;

  @NonNull
  public final RecyclerView recycleComposeGoods;

  @NonNull
  public final AppCompatTextView childSpecAttr;

  @NonNull
  public final AppCompatTextView originalPrice;

  @NonNull
  public final View viewFl;

  /**
   * The parameters are positional, and numAndPrice comes after originalPrice here, unlike the
   * field order above. A subclass must therefore pass the views in this signature's order.
   */
  protected ItemDetailShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constGoodsName, ConstraintLayout constGoodsPrice,
      ConstraintLayout goodsCl, TextView goodsName, TextView goodsNumInfo, TextView money,
      AppCompatTextView imgCampaignType,
      RecyclerView recycleComposeGoods, AppCompatTextView childSpecAttr,
      AppCompatTextView originalPrice, TextView numAndPrice, View viewFl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constGoodsName = constGoodsName;
    this.constGoodsPrice = constGoodsPrice;
    this.goodsCl = goodsCl;
    this.goodsName = goodsName;
    this.goodsNumInfo = goodsNumInfo;
    this.money = money;
    this.imgCampaignType = imgCampaignType;
    this.numAndPrice = numAndPrice;
    this.recycleComposeGoods = recycleComposeGoods;
    this.childSpecAttr = childSpecAttr;
    this.originalPrice = originalPrice;
    this.viewFl = viewFl;
  }

  /**
   * Setting a value only stores it and schedules a rebind. The views change on the next binding
   * pass or when executePendingBindings is called.
   */
  public abstract void setGoodsInfo(@Nullable OrderGoodsInfo goodsInfo);

  @Nullable
  public OrderGoodsInfo getGoodsInfo() {
    return mGoodsInfo;
  }

  /**
   * Inflates without a parent, so the root view gets no layout params from a container.
   */
  @NonNull
  public static ItemDetailShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the inflated layout is added to root. With false, root only supplies
   * layout params.
   */
  @NonNull
  public static ItemDetailShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both factories that take an explicit component are deprecated. The shorter overloads reach
   * them by passing the default component.
   */
  @Deprecated
  @NonNull
  public static ItemDetailShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemDetailShopBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_detail_shop, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemDetailShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ItemDetailShopBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_detail_shop, null, false, bindingComponent);
  }

  /**
   * view must be the root of an already inflated item_detail_shop layout. The binding is built
   * over the existing views without inflating anything.
   */
  public static ItemDetailShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDetailShopBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ItemDetailShopBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_detail_shop);
  }
}
