/*
 * Holds three RecyclerView fields for the dialog_stock_category layout and offers static factories
 * that inflate the layout or bind an existing view tree to it. Each factory passes
 * R.layout.dialog_stock_category to the library's bind or inflateInternal, with the short
 * overloads supplying DataBindingUtil.getDefaultComponent(). The constructor just stores lists
 * that a subclass found by id.
 */
package com.hd.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.cash.R;

public abstract class DialogStockCategoryBinding extends ViewDataBinding {
  /**
   * The three lists come from R.id.rv_firstLevel, rv_secondLevel and rv_threeLevel; the field
   * names differ from those ids.
   */
  @NonNull
  public final RecyclerView firstLevelList;

  @NonNull
  public final RecyclerView secondLevelList;

  @NonNull
  public final RecyclerView threeLevelList;

  protected DialogStockCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView firstLevelList, RecyclerView secondLevelList,
      RecyclerView threeLevelList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLevelList = firstLevelList;
    this.secondLevelList = secondLevelList;
    this.threeLevelList = threeLevelList;
  }

  /**
   * Expects a view inflated from dialog_stock_category; the cast in bindViewWithComponent assumes
   * the binding returned is of this type.
   */
  public static DialogStockCategoryBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogStockCategoryBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (DialogStockCategoryBinding)bind(bindingComponent, view, R.layout.dialog_stock_category);
  }

  @NonNull
  public static DialogStockCategoryBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogStockCategoryBinding inflateLayoutWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
    // With attachToParent false, root only lends layout parameters; with true, the inflated view
    // is added to root.
    return inflateLayoutWithParentAndComponent(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogStockCategoryBinding inflateLayoutWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent,
      @Nullable Object bindingComponent) {
    return (DialogStockCategoryBinding)inflateInternal(inflater, R.layout.dialog_stock_category, root, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static DialogStockCategoryBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Null parent and false: the returned root is attached to nothing.
    return (DialogStockCategoryBinding)inflateInternal(inflater, R.layout.dialog_stock_category, null, false, bindingComponent);
  }
}
