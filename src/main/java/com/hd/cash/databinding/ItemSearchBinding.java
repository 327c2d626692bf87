/*
 * Declares the binding for the item_search layout: six views, which the constructor stores, and
 * one bindable search record. A subclass supplies setRecords, which stores the record and
 * schedules the text update. The static inflate and bind methods create or attach the binding,
 * passing the default component when the caller gives none.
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
import com.hd.cash.api.response.GoodsSearchResult;

public abstract class ItemSearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView goodsBarCodeText;

  @NonNull
  public final TextView goodsNameText;

  @NonNull
  public final TextView goodsPriceText;

  @NonNull
  public final TextView goodsSpecsText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView statusText;

  /**
   * Holds the record last passed to setRecords; null until one is set.
   */
  @Bindable
  protected GoodsSearchResult.Records mRecords;

  /**
   * Parameters come in a different order from the field declarations (specs before price);
   * subclasses must pass views in this order.
   */
  protected ItemSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView goodsBarCodeText, TextView goodsNameText, TextView goodsSpecsText,
      TextView goodsPriceText, TextView statusText, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsBarCodeText = goodsBarCodeText;
    this.goodsNameText = goodsNameText;
    this.goodsSpecsText = goodsSpecsText;
    this.goodsPriceText = goodsPriceText;
    this.statusText = statusText;
    this.rootLayout = rootLayout;
  }

  /**
   * Implementations store the record in mRecords and request a rebind.
   */
  public abstract void setRecords(@Nullable GoodsSearchResult.Records records);

  @Nullable
  public GoodsSearchResult.Records getRecords() {
    return mRecords;
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the caller must add the root view to a container.
    return (ItemSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_search, null, false, component);
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root.
    return (ItemSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_search, root, attachToRoot, component);
  }

  public static ItemSearchBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from item_search.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to create for the view.
    return (ItemSearchBinding)bind(component, view, R.layout.item_search);
  }
}
