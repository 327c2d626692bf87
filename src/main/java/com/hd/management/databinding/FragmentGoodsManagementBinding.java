/*
 * Declares the typed view holder for the goods-management layout. It holds a TabLayout above a
 * ViewPager2, three groups each made of a LinearLayout, an ImageView and a TextView, and one
 * divider view. It also carries one bindable string, title; the concrete binding supplies the
 * setter, and the getter returns the stored field. The static inflate and bind methods resolve to
 * fragment_goods_management and return the concrete binding for it. Overloads without a component
 * use DataBindingUtil's default component.
 */
package com.hd.management.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.hd.management.R;

public abstract class FragmentGoodsManagementBinding extends ViewDataBinding {
  @NonNull
  public final ImageView combinationImage;

  @NonNull
  public final LinearLayout addCombinationGoodsLayout;

  @NonNull
  public final TextView combinationText;

  @NonNull
  public final ImageView singleGoodsImage;

  @NonNull
  public final LinearLayout addSingleGoodsLayout;

  @NonNull
  public final TextView singleGoodsText;

  @NonNull
  public final ImageView categoryManageImage;

  @NonNull
  public final LinearLayout categoryManageLayout;

  @NonNull
  public final TextView categoryManageText;

  @NonNull
  public final View lineView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stored by setTitle in the concrete binding and read back by getTitle; its value feeds the
   * combination text.
   */
  @Bindable
  protected String title;

  protected FragmentGoodsManagementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView combinationImage, LinearLayout addCombinationGoodsLayout,
      TextView combinationText, ImageView singleGoodsImage, LinearLayout addSingleGoodsLayout,
      TextView singleGoodsText, ImageView categoryManageImage, LinearLayout categoryManageLayout,
      TextView categoryManageText, View lineView, TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.combinationImage = combinationImage;
    this.addCombinationGoodsLayout = addCombinationGoodsLayout;
    this.combinationText = combinationText;
    this.singleGoodsImage = singleGoodsImage;
    this.addSingleGoodsLayout = addSingleGoodsLayout;
    this.singleGoodsText = singleGoodsText;
    this.categoryManageImage = categoryManageImage;
    this.categoryManageLayout = categoryManageLayout;
    this.categoryManageText = categoryManageText;
    this.lineView = lineView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * The concrete binding stores the value in title, sets its dirty bit and requests a rebind so
   * combinationText follows it.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    // Returns the last value passed to setTitle, or null before any call.
    return title;
  }

  @NonNull
  public static FragmentGoodsManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGoodsManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the parent and the attach flag through unchanged; only the component is defaulted.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGoodsManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGoodsManagementBinding>inflateInternal(inflater, R.layout.fragment_goods_management, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentGoodsManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is returned detached and
    // without layout params from any parent.
    return ViewDataBinding.<FragmentGoodsManagementBinding>inflateInternal(inflater, R.layout.fragment_goods_management, null, false, component);
  }

  public static FragmentGoodsManagementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGoodsManagementBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to be the root of a fragment_goods_management layout.
    return (FragmentGoodsManagementBinding)bind(component, view, R.layout.fragment_goods_management);
  }
}
