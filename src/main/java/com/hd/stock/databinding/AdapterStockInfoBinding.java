/*
 * Typed view holder for one adapter_stock_info row, with one final field for each text view and
 * the root LinearLayout. It also declares the bindable StockInfoData variable, which the generated
 * subclass turns into text in those views. Rows come from the inflate overloads, which all go
 * through ViewDataBinding.inflateInternal with R.layout.adapter_stock_info, or from bind on a root
 * that already exists. After that the caller supplies data through setStockInfo, and the subclass
 * schedules a rebind. getStockInfo returns whatever was last set, and this can be null.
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
import com.hd.stock.bean.StockInfoData;

public abstract class AdapterStockInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView barCode;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView isNoneStore;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView max;

  @NonNull
  public final TextView min;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView top;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView spec;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView unit;

  /**
   * Written only by the subclass's setStockInfo; while it is null, the bound text fields receive
   * null values.
   */
  @Bindable
  protected StockInfoData mStockInfo;

  /**
   * Called only by the generated subclass, which passes views in the same order as the parameters;
   * a mismatch would put the wrong view into a field.
   */
  protected AdapterStockInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView barCode, TextView category, TextView code, TextView isNoneStore,
      LinearLayout rootLayout, TextView max, TextView min, TextView name, TextView top,
      TextView price, TextView spec, TextView total, TextView unit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barCode = barCode;
    this.category = category;
    this.code = code;
    this.isNoneStore = isNoneStore;
    this.rootLayout = rootLayout;
    this.max = max;
    this.min = min;
    this.name = name;
    this.top = top;
    this.price = price;
    this.spec = spec;
    this.total = total;
    this.unit = unit;
  }

  @NonNull
  public static AdapterStockInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, using the given component.
   */
  @Deprecated
  @NonNull
  public static AdapterStockInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterStockInfoBinding>inflateInternal(inflater, R.layout.adapter_stock_info, null, false, component);
  }

  /**
   * The root is used for layout params; the row is added to it only when attachToRoot is true.
   */
  @NonNull
  public static AdapterStockInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterStockInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterStockInfoBinding>inflateInternal(inflater, R.layout.adapter_stock_info, root, attachToRoot, component);
  }

  /**
   * The view must be the tagged root of adapter_stock_info.
   */
  public static AdapterStockInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterStockInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterStockInfoBinding)bind(component, view, R.layout.adapter_stock_info);
  }

  /**
   * Returns the last value given to setStockInfo, or null if none was set.
   */
  @Nullable
  public StockInfoData getStockInfo() {
    return mStockInfo;
  }

  /**
   * Implementations store the value and mark the binding dirty, so the text is refreshed on the
   * next binding pass.
   */
  public abstract void setStockInfo(@Nullable StockInfoData stockInfo);
}
