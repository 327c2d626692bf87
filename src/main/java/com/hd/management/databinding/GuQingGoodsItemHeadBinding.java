/*
 * Holds the six TextView fields of the gu_qing_goods_item_head layout, plus static methods that
 * inflate that layout or bind an existing view of it. Every route ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.gu_qing_goods_item_head, and the concrete
 * subclass supplies the views. The layout root has no field here; getRoot() from ViewDataBinding
 * still returns it.
 */
package com.hd.management.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hd.management.R;

public abstract  class GuQingGoodsItemHeadBinding extends ViewDataBinding {
  @NonNull
  public final TextView textBarCode;

  @NonNull
  public final TextView textDishStates;

  @NonNull
  public final TextView textGoodsName;

  @NonNull
  public final TextView textOperating;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textSpec;

  /**
   * Parameter order is the contract with the subclass. All six parameters are TextView, so a swap
   * compiles but ties a field to the wrong view.
   */
  protected GuQingGoodsItemHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textBarCode, TextView textDishStates, TextView textGoodsName, TextView textOperating,
      TextView textPrice, TextView textSpec) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textBarCode = textBarCode;
    this.textDishStates = textDishStates;
    this.textGoodsName = textGoodsName;
    this.textOperating = textOperating;
    this.textPrice = textPrice;
    this.textSpec = textSpec;
  }

  @NonNull
  public static GuQingGoodsItemHeadBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GuQingGoodsItemHeadBinding inflateViewInto(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the new view is added to root; the binding is returned either
    // way.
    return inflateViewIntoWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GuQingGoodsItemHeadBinding inflateViewIntoWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GuQingGoodsItemHeadBinding>inflateInternal(inflater, R.layout.gu_qing_goods_item_head, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GuQingGoodsItemHeadBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached root, and the XML layout parameters
    // on that root are not applied.
    return ViewDataBinding.<GuQingGoodsItemHeadBinding>inflateInternal(inflater, R.layout.gu_qing_goods_item_head, null, false, component);
  }

  public static GuQingGoodsItemHeadBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GuQingGoodsItemHeadBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view of this layout; nothing new is inflated.
    return (GuQingGoodsItemHeadBinding)bind(component, view, R.layout.gu_qing_goods_item_head);
  }
}
