/*
 * Gives typed access to three views of the fragment_stock_pager layout (a plain View, a TabLayout
 * and a ViewPager2), with static helpers that inflate that layout or attach to an existing view of
 * it. It declares no variables, so a caller only inflates it and uses the view fields.
 */
package com.hd.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.hd.stock.R;

public abstract class FragmentStockPagerBinding extends ViewDataBinding {
  /**
   * A plain View field whose use is left to the caller.
   */
  @NonNull
  public final View stubView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The views are matched to their fields by parameter position.
   */
  protected FragmentStockPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View stubView, TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stubView = stubView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentStockPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentStockPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStockPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both component-taking overloads end here, with the layout fixed to
    // R.layout.fragment_stock_pager.
    return ViewDataBinding.<FragmentStockPagerBinding>inflateInternal(inflater, R.layout.fragment_stock_pager, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentStockPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStockPagerBinding>inflateInternal(inflater, R.layout.fragment_stock_pager, null, false, component);
  }

  /**
   * The view is expected to be the root of an inflated fragment_stock_pager layout.
   */
  public static FragmentStockPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStockPagerBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentStockPagerBinding)bind(component, view, R.layout.fragment_stock_pager);
  }
}
