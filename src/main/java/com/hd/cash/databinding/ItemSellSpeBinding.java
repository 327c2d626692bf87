/*
 * Declares the binding for the item_sell_spe layout: a RecyclerView and a text view, plus one
 * bindable GoodsSpecAttList. A subclass's setGoodsSpecAtt stores the list and schedules the text
 * update. The static inflate and bind helpers create or attach the layout, using the default
 * component when none is given.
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
import androidx.recyclerview.widget.RecyclerView;

import com.hd.cash.R;
import com.hd.cash.api.response.GoodsSpecAttList;

public abstract class ItemSellSpeBinding extends ViewDataBinding {
  /**
   * Exposed so the caller can set its adapter and layout manager; the binding sets no data on it.
   */
  @NonNull
  public final RecyclerView specRecycler;

  @NonNull
  public final TextView specNameText;

  /**
   * The spec group last set; its name fills specNameText.
   */
  @Bindable
  protected GoodsSpecAttList mGoodsSpecAtt;

  /**
   * Subclasses pass the RecyclerView first, then the text view, in that order.
   */
  protected ItemSellSpeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView specRecycler, TextView specNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.specRecycler = specRecycler;
    this.specNameText = specNameText;
  }

  /**
   * Implementations store the value in mGoodsSpecAtt and request a rebind.
   */
  public abstract void setGoodsSpecAtt(@Nullable GoodsSpecAttList goodsSpecAtt);

  @Nullable
  public GoodsSpecAttList getGoodsSpecAtt() {
    return mGoodsSpecAtt;
  }

  @NonNull
  public static ItemSellSpeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSellSpeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller adds the returned root to a container.
    return (ItemSellSpeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_sell_spe, null, false, component);
  }

  @NonNull
  public static ItemSellSpeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSellSpeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the view is added to root.
    return (ItemSellSpeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_sell_spe, root, attachToRoot, component);
  }

  public static ItemSellSpeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSellSpeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is created for this view.
    return (ItemSellSpeBinding)bind(component, view, R.layout.item_sell_spe);
  }
}
