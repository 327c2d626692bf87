/*
 * Declares the view fields of the gu_qing_goods_item layout and the static methods that either
 * inflate that layout or wrap a view already inflated from it. Each of these methods ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.gu_qing_goods_item, and the library then
 * builds the concrete subclass that fills the fields. The fields are final and set once in the
 * constructor, so callers read the views from them without searching the view tree.
 */
package com.hd.management.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hd.management.R;

public abstract  class GuQingGoodsItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView textChildBarCode;

  @NonNull
  public final TextView textChildDishStates;

  @NonNull
  public final TextView textChildGoodsName;

  @NonNull
  public final TextView textChildOperating;

  @NonNull
  public final TextView textChildPrice;

  @NonNull
  public final TextView textChildSpec;

  @NonNull
  public final TextView textChildStock;

  @NonNull
  public final TextView textChildStockNext;

  /**
   * The subclass passes the views in this parameter order. Eight of them are TextView, so swapping
   * two arguments still compiles but ties a field to the wrong view.
   */
  protected GuQingGoodsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, TextView textChildBarCode, TextView textChildDishStates,
      TextView textChildGoodsName, TextView textChildOperating, TextView textChildPrice,
      TextView textChildSpec, TextView textChildStock, TextView textChildStockNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.textChildBarCode = textChildBarCode;
    this.textChildDishStates = textChildDishStates;
    this.textChildGoodsName = textChildGoodsName;
    this.textChildOperating = textChildOperating;
    this.textChildPrice = textChildPrice;
    this.textChildSpec = textChildSpec;
    this.textChildStock = textChildStock;
    this.textChildStockNext = textChildStockNext;
  }

  @NonNull
  public static GuQingGoodsItemBinding inflateView(@NonNull LayoutInflater inflater) {
    // The default component is whatever was last given to DataBindingUtil.setDefaultComponent, and
    // may be null.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GuQingGoodsItemBinding inflateViewInto(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewIntoWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GuQingGoodsItemBinding inflateViewIntoWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. The binding is returned in
    // both cases.
    return ViewDataBinding.<GuQingGoodsItemBinding>inflateInternal(inflater, R.layout.gu_qing_goods_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GuQingGoodsItemBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view, and the layout_ attributes on
    // the XML root are not applied. Use inflateViewInto when the parent is known.
    return ViewDataBinding.<GuQingGoodsItemBinding>inflateInternal(inflater, R.layout.gu_qing_goods_item, null, false, component);
  }

  public static GuQingGoodsItemBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GuQingGoodsItemBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
    // Nothing is inflated here; the cast expects bind to return the binding type registered for
    // this layout id.
    return (GuQingGoodsItemBinding)bind(component, view, R.layout.gu_qing_goods_item);
  }
}
