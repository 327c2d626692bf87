/*
 * Holds final references to the fourteen views of the table_dishes_operation_layout layout (two
 * constraint layouts, three image views, six text views, an edit field, a button and a plain view)
 * and offers static factories that return a concrete subclass. Each factory ends in one of two
 * ViewDataBinding routines: bind, which wraps a view already inflated from this layout, or
 * inflateInternal, which inflates the layout itself. Factories without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads that take one, so every path
 * ends in one of these two calls followed by a cast.
 */
package com.hd.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hd.cash.R;

public abstract class TableDishesOperationLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addTable;

  @NonNull
  public final AppCompatButton buttonConfirmOperation;

  @NonNull
  public final ConstraintLayout clGoodInfo;

  @NonNull
  public final ConstraintLayout clInputNumber;

  @NonNull
  public final ImageView cutTable;

  @NonNull
  public final AppCompatImageView imgOperationClose;

  @NonNull
  public final AppCompatEditText numTable;

  @NonNull
  public final AppCompatTextView textGoodsMoney;

  @NonNull
  public final AppCompatTextView textGoodsName;

  @NonNull
  public final AppCompatTextView textGoodsNumber;

  @NonNull
  public final AppCompatTextView textGoodsSpace;

  @NonNull
  public final AppCompatTextView textMoneyUnit;

  @NonNull
  public final AppCompatTextView textTheme;

  @NonNull
  public final View viewTop;

  /**
   * Called by the subclass once the views have been located; _localFieldCount goes to
   * ViewDataBinding to size its tracking of observable fields, and each view is stored exactly
   * once because the fields are final.
   */
  protected TableDishesOperationLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView addTable, AppCompatButton buttonConfirmOperation,
      ConstraintLayout clGoodInfo, ConstraintLayout clInputNumber, ImageView cutTable,
      AppCompatImageView imgOperationClose, AppCompatEditText numTable,
      AppCompatTextView textGoodsMoney, AppCompatTextView textGoodsName,
      AppCompatTextView textGoodsNumber, AppCompatTextView textGoodsSpace,
      AppCompatTextView textMoneyUnit, AppCompatTextView textTheme, View viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addTable = addTable;
    this.buttonConfirmOperation = buttonConfirmOperation;
    this.clGoodInfo = clGoodInfo;
    this.clInputNumber = clInputNumber;
    this.cutTable = cutTable;
    this.imgOperationClose = imgOperationClose;
    this.numTable = numTable;
    this.textGoodsMoney = textGoodsMoney;
    this.textGoodsName = textGoodsName;
    this.textGoodsNumber = textGoodsNumber;
    this.textGoodsSpace = textGoodsSpace;
    this.textMoneyUnit = textMoneyUnit;
    this.textTheme = textTheme;
    this.viewTop = viewTop;
  }

  /**
   * Wraps a view that was already inflated from table_dishes_operation_layout; the cast assumes
   * that bind produced this binding type for that layout id.
   */
  public static TableDishesOperationLayoutBinding createFromView(@NonNull View view) {
    return createFromViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TableDishesOperationLayoutBinding createFromViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (TableDishesOperationLayoutBinding)bind(component, view, R.layout.table_dishes_operation_layout);
  }

  @NonNull
  public static TableDishesOperationLayoutBinding createFromInflater(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and takes no layout params from a
    // container.
    return createFromInflaterWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TableDishesOperationLayoutBinding createFromInflaterInGroup(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component is used here, so callers need no component of their own.
    return createFromInflaterInGroupWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TableDishesOperationLayoutBinding createFromInflaterInGroupWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // With attachToParent true, the root is added to parent; with false, parent only supplies
    // layout params to the inflated root.
    return (TableDishesOperationLayoutBinding)inflateInternal(inflater, R.layout.table_dishes_operation_layout, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static TableDishesOperationLayoutBinding createFromInflaterWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // This behaves like the in-group overload with a null parent and attachToParent false.
    return (TableDishesOperationLayoutBinding)inflateInternal(inflater, R.layout.table_dishes_operation_layout, null, false, component);
  }
}
