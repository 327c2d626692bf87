/*
 * Declares the binding for food_gu_qing_layout: a RecyclerView, a RefreshLayout and the nested
 * binding of an included layout, with static factories that inflate or bind that layout. The
 * constructor stores the fields and registers the include as a contained binding, which links the
 * two at runtime. Factories without a component argument use DataBindingUtil.getDefaultComponent()
 * and delegate to the component-taking variants. Those variants either inflate
 * R.layout.food_gu_qing_layout or bind an existing view.
 */
package com.hd.management.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quarovo.common.widget.refresh.RefreshLayout;
import com.hd.management.R;

/**
 * Base binding for food_gu_qing_layout. goodsFood is the binding of the included
 * include_single_goods_screen layout.
 */
public abstract class FoodGuQingBinding extends ViewDataBinding {
    @NonNull
    public final IncludeSingleGoodsScreenBinding goodsFood;
    @NonNull
    public final RecyclerView foodGoodsRecycler;
    @NonNull
    public final RefreshLayout goodsRefreshLayout;
  protected FoodGuQingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeSingleGoodsScreenBinding goodsFood, RecyclerView foodGoodsRecycler,
      RefreshLayout goodsRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsFood = goodsFood;
    // Registering the include as contained ties it to this binding, so a change there can request
    // a rebind here; it must come after the field assignment because it reads this.goodsFood.
    setContainedBinding(this.goodsFood);
    this.foodGoodsRecycler = foodGoodsRecycler;
    this.goodsRefreshLayout = goodsRefreshLayout;
  }

  @NonNull
  public static FoodGuQingBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FoodGuQingBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FoodGuQingBinding inflateViewWithParentAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Adds the root to parent only when attachToParent is true.
    return (FoodGuQingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.food_gu_qing_layout, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FoodGuQingBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FoodGuQingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.food_gu_qing_layout, null, false, component);
  }
  public static FoodGuQingBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FoodGuQingBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view's layout maps to this binding type.
    return (FoodGuQingBinding)ViewDataBinding.bind(component, view, R.layout.food_gu_qing_layout);
  }
}
