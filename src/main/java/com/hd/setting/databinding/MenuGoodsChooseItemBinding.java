/*
 * Declares the view handles and the one bindable StallMenuGood for a row with a checkbox, two
 * texts, two images and a nested RecyclerView, while MenuGoodsChooseItemBindingImpl supplies the
 * constructor arguments and the data logic. Every static inflate and bind method reaches
 * R.layout.menu_goods_choose_item through ViewDataBinding, and the overloads without a component
 * argument fill in DataBindingUtil's default component.
 */
package com.hd.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.setting.R;
import com.hd.setting.api.response.StallMenuGood;

public abstract class MenuGoodsChooseItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout constDishesItem;

  @NonNull
  public final AppCompatImageView imgArrow;

  @NonNull
  public final AppCompatImageView imgIcon;

  /**
   * Held for callers only; the Impl binds no data to this list or to the two image views.
   */
  @NonNull
  public final RecyclerView recyclerChildDishes;

  /**
   * The Impl's executeBindings fills this view with the StallMenuGood's chooseDishesNum() and
   * textView4 with getMenuName().
   */
  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final AppCompatTextView textView4;

  /**
   * Written only through the subclass setter; a null value leaves both texts empty and the
   * checkbox unchecked after the next binding pass.
   */
  @Bindable
  protected StallMenuGood mStallMenuGood;

  protected MenuGoodsChooseItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, ConstraintLayout constDishesItem, AppCompatImageView imgArrow,
      AppCompatImageView imgIcon, RecyclerView recyclerChildDishes,
      AppCompatTextView textView3, AppCompatTextView textView4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.constDishesItem = constDishesItem;
    this.imgArrow = imgArrow;
    this.imgIcon = imgIcon;
    this.recyclerChildDishes = recyclerChildDishes;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  public abstract void setStallMenuGood(@Nullable StallMenuGood stallMenuGood);

  @Nullable
  public StallMenuGood getStallMenuGood() {
    return mStallMenuGood;
  }

  @NonNull
  public static MenuGoodsChooseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the row takes the root's layout params without
    // being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuGoodsChooseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MenuGoodsChooseItemBinding>inflateInternal(inflater, R.layout.menu_goods_choose_item, root, attachToRoot, component);
  }

  @NonNull
  public static MenuGoodsChooseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuGoodsChooseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the inflated root gets no layout params from a parent and stays
    // detached.
    return ViewDataBinding.<MenuGoodsChooseItemBinding>inflateInternal(inflater, R.layout.menu_goods_choose_item, null, false, component);
  }

  public static MenuGoodsChooseItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MenuGoodsChooseItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (MenuGoodsChooseItemBinding)bind(component, view, R.layout.menu_goods_choose_item);
  }
}
