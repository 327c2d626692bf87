/*
 * Holds the handles for the order item head layout: the root ConstraintLayout and five text views,
 * each set once by the protected constructor. OrderItemHeadLayoutBindingImpl supplies these views,
 * so its argument order must match the parameter order here. inflate creates new views from
 * R.layout.order_item_head_layout, and bind wraps views already inflated from it. The short
 * overloads pass the default binding component.
 */
package com.hd.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hd.order.R;

public abstract class OrderItemHeadLayoutBinding extends ViewDataBinding {
  /**
   * Unlike OrderInformationChildBinding, the root is exposed here as a public field; the Impl
   * fills it from slot 0.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView goodsNameView;

  @NonNull
  public final TextView goodsNumberView;

  @NonNull
  public final TextView goodsPriceView;

  @NonNull
  public final AppCompatTextView specAttributesView;

  @NonNull
  public final TextView totalPriceView;

  /**
   * Parameters are positional: goodsNumberView is the third, and the Impl passes bindings[4], the
   * slot of R.id.goods_number, in that position.
   */
  protected OrderItemHeadLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView goodsNameView, TextView goodsNumberView,
      TextView goodsPriceView, AppCompatTextView specAttributesView, TextView totalPriceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.goodsNameView = goodsNameView;
    this.goodsNumberView = goodsNumberView;
    this.goodsPriceView = goodsPriceView;
    this.specAttributesView = specAttributesView;
    this.totalPriceView = totalPriceView;
  }

  /**
   * Uses the default component, no parent and attachToRoot false, so the new root is not attached
   * anywhere.
   */
  @NonNull
  public static OrderItemHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrderItemHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderItemHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderItemHeadLayoutBinding>inflateInternal(inflater, R.layout.order_item_head_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static OrderItemHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrderItemHeadLayoutBinding>inflateInternal(inflater, R.layout.order_item_head_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static OrderItemHeadLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderItemHeadLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (OrderItemHeadLayoutBinding)bind(component, view, R.layout.order_item_head_layout);
  }
}
