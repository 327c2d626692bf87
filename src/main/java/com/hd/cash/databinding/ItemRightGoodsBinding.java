/*
 * Exposes the views of the right goods item layout, a barcode text, a name text, a label text and
 * a value text inside a constraint root, together with the Shopping goods they display. All
 * inflate and bind overloads target one layout resource. The shorter overloads supply the default
 * binding component and delegate to the longer ones. The subclass supplies the views and
 * implements the goods setter.
 */
package com.hd.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hd.cash.R;
import com.hd.cash.bean.Shopping;

public abstract class ItemRightGoodsBinding extends ViewDataBinding {
  @NonNull
  public final TextView barCodeText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Null until setGoods runs; getGoods returns the last value set, which may be null.
   */
  @Bindable
  protected Shopping goods;

  /**
   * Views arrive in the order the subclass pulls them from its bindings array; they are final and
   * never reassigned.
   */
  protected ItemRightGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView barCodeText, TextView nameText, TextView labelText, TextView valueText,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barCodeText = barCodeText;
    this.nameText = nameText;
    this.labelText = labelText;
    this.valueText = valueText;
    this.rootLayout = rootLayout;
  }

  /**
   * Abstract, so the concrete binding decides which goods fields reach which views.
   */
  public abstract void setGoods(@Nullable Shopping goods);

  @Nullable
  public Shopping getGoods() {
    return goods;
  }

  @NonNull
  public static ItemRightGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRightGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRightGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot chooses whether the inflated view is added to root or whether root only lends
    // layout parameters.
    return ViewDataBinding.<ItemRightGoodsBinding>inflateInternal(inflater, R.layout.item_right_goods, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRightGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, leaving the caller to place the view.
    return ViewDataBinding.<ItemRightGoodsBinding>inflateInternal(inflater, R.layout.item_right_goods, null, false, component);
  }

  public static ItemRightGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRightGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding for an existing view; this is valid only for views inflated from this
    // layout.
    return (ItemRightGoodsBinding)bind(component, view, R.layout.item_right_goods);
  }
}
