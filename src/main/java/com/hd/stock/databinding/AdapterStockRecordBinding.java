/*
 * Typed view holder for an adapter_stock_record row, with the root LinearLayout and one TextView
 * exposed as fields. It declares the bindable StockRecordData variable behind getStockRecord and
 * an abstract setStockRecord, which a generated subclass implements. Instances come from the
 * inflate overloads, which all pass R.layout.adapter_stock_record to
 * ViewDataBinding.inflateInternal, or from bind on a root view that already carries that layout's
 * tag.
 */
package com.hd.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hd.stock.R;
import com.hd.stock.bean.StockRecordData;

public abstract class AdapterStockRecordBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView recordText;

  /**
   * Holds the record last given to setStockRecord; it stays null until a subclass stores a value.
   */
  @Bindable
  protected StockRecordData mStockRecord;

  /**
   * Called by the subclass with views in parameter order; _localFieldCount is forwarded unchanged
   * to ViewDataBinding.
   */
  protected AdapterStockRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, TextView recordText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.recordText = recordText;
  }

  @NonNull
  public static AdapterStockRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching it, using the given component.
   */
  @Deprecated
  @NonNull
  public static AdapterStockRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterStockRecordBinding>inflateInternal(inflater, R.layout.adapter_stock_record, null, false, component);
  }

  @NonNull
  public static AdapterStockRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterStockRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterStockRecordBinding>inflateInternal(inflater, R.layout.adapter_stock_record, root, attachToRoot, component);
  }

  /**
   * Fails inside the mapper if the view is not the tagged root of adapter_stock_record.
   */
  public static AdapterStockRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterStockRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterStockRecordBinding)bind(component, view, R.layout.adapter_stock_record);
  }

  /**
   * Returns the stored record, or null before any set.
   */
  @Nullable
  public StockRecordData getStockRecord() {
    return mStockRecord;
  }

  /**
   * A subclass has to store the value into mStockRecord for getStockRecord to return it.
   */
  public abstract void setStockRecord(@Nullable StockRecordData stockRecord);
}
