/*
 * Declares typed references to the views of R.layout.fragment_click_goods: two RefreshLayouts, two
 * RecyclerViews, a TextView, and the root ConstraintLayout. Static factories inflate the layout or
 * bind to an existing view. Overloads without a component argument fill in DataBindingUtil's
 * default component before reaching the deprecated ones that name the layout id. The protected
 * constructor only stores the views it is given.
 */
package com.hd.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quarovo.common.widget.refresh.RefreshLayout;
import com.hd.cash.R;

public abstract class FragmentClickGoodsBinding extends ViewDataBinding {
  @NonNull
  public final TextView noDataIcon;

  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final RefreshLayout refreshLayoutMenu;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final RecyclerView rvMenu;

  /**
   * Parameters follow field-name order. Both pairs of same-typed views (the RefreshLayouts and the
   * RecyclerViews) would compile if swapped but would then wire the wrong widgets.
   */
  protected FragmentClickGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView noDataIcon, RefreshLayout refreshLayout, RefreshLayout refreshLayoutMenu,
      ConstraintLayout rootLayout, RecyclerView rvGoods, RecyclerView rvMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noDataIcon = noDataIcon;
    this.refreshLayout = refreshLayout;
    this.refreshLayoutMenu = refreshLayoutMenu;
    this.rootLayout = rootLayout;
    this.rvGoods = rvGoods;
    this.rvMenu = rvMenu;
  }

  @NonNull
  public static FragmentClickGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentClickGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach leave the returned root detached.
    return ViewDataBinding.<FragmentClickGoodsBinding>inflateInternal(inflater, R.layout.fragment_click_goods, null, false, component);
  }

  @NonNull
  public static FragmentClickGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentClickGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a parent with attachToRoot false still lets the inflater build the root's layout
    // params.
    return ViewDataBinding.<FragmentClickGoodsBinding>inflateInternal(inflater, R.layout.fragment_click_goods, root, attachToRoot, component);
  }

  public static FragmentClickGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClickGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from R.layout.fragment_click_goods.
    return (FragmentClickGoodsBinding)bind(component, view, R.layout.fragment_click_goods);
  }
}
