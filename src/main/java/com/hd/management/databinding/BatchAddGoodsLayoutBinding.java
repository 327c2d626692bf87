/*
 * Holds typed references to the batch add-goods screen's views and its one variable, mName, and
 * offers the static inflate and bind entry points. The concrete subclass supplies setName and the
 * binding passes. Every inflate overload ends in inflateInternal with batch_add_goods_layout, and
 * the overloads that take no component use DataBindingUtil's default one.
 */
package com.hd.management.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hd.management.R;

/**
 * Binding for batch_add_goods_layout: the title, the grid of rows, the count tips and the save button.
 */
public abstract class BatchAddGoodsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView butKeep;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycleBatchAddGoods;

  @NonNull
  public final android.widget.TextView textGoodsNumberTips;

  @NonNull
  public final com.hd.management.databinding.IncludeTitleBinding titleLayout;

  @Bindable
  protected java.lang.String mName;

  protected BatchAddGoodsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView butKeep,
      androidx.recyclerview.widget.RecyclerView recycleBatchAddGoods,
      android.widget.TextView textGoodsNumberTips,
      com.hd.management.databinding.IncludeTitleBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.butKeep = butKeep;
    this.recycleBatchAddGoods = recycleBatchAddGoods;
    this.textGoodsNumberTips = textGoodsNumberTips;
    this.titleLayout = titleLayout;
    // Registers the included title binding as a child, so it rebinds together with this binding.
    setContainedBinding(this.titleLayout);
  }

  public abstract void setName(@Nullable java.lang.String name);

  @Nullable
  public java.lang.String getName() {
    // Returns null until setName has been called.
    return mName;
  }

  @NonNull
  public static BatchAddGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BatchAddGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<BatchAddGoodsLayoutBinding>inflateInternal(inflater, R.layout.batch_add_goods_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BatchAddGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BatchAddGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<BatchAddGoodsLayoutBinding>inflateInternal(inflater, R.layout.batch_add_goods_layout, null, false, component);
  }

  public static BatchAddGoodsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BatchAddGoodsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view inflated from batch_add_goods_layout and casts the result to this type.
    return (BatchAddGoodsLayoutBinding)bind(component, view, R.layout.batch_add_goods_layout);
  }
}
