/*
 * Declares the typed view holder for the goods-list layout. It holds three included bindings
 * (screen, list and info) plus two LinearLayouts, all assigned once in the constructor. The static
 * inflate and bind methods resolve to fragment_goods_list and return the concrete binding for that
 * layout. Overloads without a component pass DataBindingUtil's default component.
 */
package com.hd.management.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hd.management.R;

public abstract class FragmentGoodsListBinding extends ViewDataBinding {
  @NonNull
  public final IncludeGoodsInfoBinding goodsInfo;

  @NonNull
  public final IncludeSingleGoodListBinding goodsList;

  @NonNull
  public final IncludeSingleGoodsScreenBinding goodsScreen;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout linerGoods;

  protected FragmentGoodsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeGoodsInfoBinding goodsInfo, IncludeSingleGoodListBinding goodsList,
      IncludeSingleGoodsScreenBinding goodsScreen, LinearLayout rootLayout, LinearLayout linerGoods) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsInfo = goodsInfo;
    // Each included binding is registered as contained in this one, so it is handled as a child of
    // this binding.
    setContainedBinding(this.goodsInfo);
    this.goodsList = goodsList;
    setContainedBinding(this.goodsList);
    this.goodsScreen = goodsScreen;
    setContainedBinding(this.goodsScreen);
    this.rootLayout = rootLayout;
    this.linerGoods = linerGoods;
  }

  @NonNull
  public static FragmentGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the component overload below, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGoodsListBinding>inflateInternal(inflater, R.layout.fragment_goods_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGoodsListBinding>inflateInternal(inflater, R.layout.fragment_goods_list, null, false, component);
  }

  public static FragmentGoodsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGoodsListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to be the root of a fragment_goods_list layout.
    return (FragmentGoodsListBinding)bind(component, view, R.layout.fragment_goods_list);
  }
}
