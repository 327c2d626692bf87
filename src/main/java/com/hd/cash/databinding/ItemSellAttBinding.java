/*
 * Declares the binding for the item_sell_att layout: a single text view plus a bindable attribute
 * entry. Subclasses implement setAttList to store the entry and schedule the text update. The
 * inflate and bind factories inflate or attach the layout, using the default component unless one
 * is given.
 */
package com.hd.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hd.cash.R;
import com.hd.cash.api.response.GoodsSpecAttList;

public abstract class ItemSellAttBinding extends ViewDataBinding {
  @NonNull
  public final TextView specNameText;

  /**
   * Holds the entry last set through setAttList; null before any call.
   */
  @Bindable
  protected GoodsSpecAttList.AttList mAttList;

  /**
   * The one view argument is the text view that shows the attribute's spec name.
   */
  protected ItemSellAttBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView specNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.specNameText = specNameText;
  }

  /**
   * Implementations store the value in mAttList and request a rebind.
   */
  public abstract void setAttList(@Nullable GoodsSpecAttList.AttList attList);

  @Nullable
  public GoodsSpecAttList.AttList getAttList() {
    return mAttList;
  }

  @NonNull
  public static ItemSellAttBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add the view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSellAttBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root detached.
    return (ItemSellAttBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_sell_att, null, false, component);
  }

  @NonNull
  public static ItemSellAttBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSellAttBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root.
    return (ItemSellAttBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_sell_att, root, attachToRoot, component);
  }

  public static ItemSellAttBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSellAttBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class the library creates for this view.
    return (ItemSellAttBinding)bind(component, view, R.layout.item_sell_att);
  }
}
