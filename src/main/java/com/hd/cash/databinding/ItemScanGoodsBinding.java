/*
 * Exposes the views of the scan goods item layout, plus the Shopping goods they show. The views
 * are a button, a thumbnail, two images, a linear container and seven text views. Each inflate or
 * bind overload targets the same layout resource. The shorter overloads fill in the default
 * binding component and hand off to the longer ones. A concrete subclass locates the views, passes
 * them to the constructor and implements the goods setter.
 */
package com.hd.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hd.cash.R;
import com.hd.cash.bean.Shopping;

public abstract class ItemScanGoodsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AppCompatImageView thumbnailImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView stockText;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView statusText;

  /**
   * Holds the goods last given to setGoods; it is null until then, and getGoods returns it as is.
   */
  @Bindable
  protected Shopping goods;

  /**
   * Each view is stored once in a final field, in the order listed; the local field count passes
   * straight to the superclass.
   */
  protected ItemScanGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionButton, AppCompatImageView thumbnailImage, ImageView iconImage,
      ImageView arrowImage, LinearLayout container, TextView titleText, TextView priceText,
      TextView codeText, TextView stockText, TextView quantityText, TextView subtitleText,
      TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.thumbnailImage = thumbnailImage;
    this.iconImage = iconImage;
    this.arrowImage = arrowImage;
    this.container = container;
    this.titleText = titleText;
    this.priceText = priceText;
    this.codeText = codeText;
    this.stockText = stockText;
    this.quantityText = quantityText;
    this.subtitleText = subtitleText;
    this.statusText = statusText;
  }

  /**
   * Abstract, so the concrete binding decides how the goods, or null, reach these views.
   */
  public abstract void setGoods(@Nullable Shopping goods);

  @Nullable
  public Shopping getGoods() {
    return goods;
  }

  @NonNull
  public static ItemScanGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and no parent, so the result is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemScanGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScanGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the view is added to root or whether root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemScanGoodsBinding>inflateInternal(inflater, R.layout.item_scan_goods, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemScanGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must attach the returned
    // root view.
    return ViewDataBinding.<ItemScanGoodsBinding>inflateInternal(inflater, R.layout.item_scan_goods, null, false, component);
  }

  public static ItemScanGoodsBinding bind(@NonNull View view) {
    // Looks up the binding with the default component; see the overload below for the cast it
    // relies on.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemScanGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for an existing view; this is valid only for views inflated from the
    // scan goods layout.
    return (ItemScanGoodsBinding)bind(component, view, R.layout.item_scan_goods);
  }
}
