/*
 * Declares the view fields and the StockInfoData variable of the adapter_stock_warn row layout,
 * together with static helpers that inflate the layout or attach to an existing view of it. A
 * subclass supplies the view references through the constructor and implements setStockInfo;
 * callers inflate the layout, call setStockInfo, and read the current value back through
 * getStockInfo.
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

public abstract class AdapterStockWarnBinding extends ViewDataBinding {
  @NonNull
  public final TextView barCodeText;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView maxText;

  @NonNull
  public final TextView minText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView topText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView specText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView unitText;

  @Bindable
  protected StockInfoData mStockInfo;

  /**
   * The views arrive in a fixed parameter order and each one is stored in the field of the same
   * name; _localFieldCount is passed on to ViewDataBinding.
   */
  protected AdapterStockWarnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView barCodeText, TextView categoryText, TextView codeText, LinearLayout rootLayout,
      TextView maxText, TextView minText, TextView nameText, TextView topText, TextView priceText,
      TextView specText, TextView totalText, TextView unitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barCodeText = barCodeText;
    this.categoryText = categoryText;
    this.codeText = codeText;
    this.rootLayout = rootLayout;
    this.maxText = maxText;
    this.minText = minText;
    this.nameText = nameText;
    this.topText = topText;
    this.priceText = priceText;
    this.specText = specText;
    this.totalText = totalText;
    this.unitText = unitText;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind that refreshes the texts.
   */
  public abstract void setStockInfo(@Nullable StockInfoData stockInfo);

  @Nullable
  public StockInfoData getStockInfo() {
    return mStockInfo;
  }

  @NonNull
  public static AdapterStockWarnBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent this goes through the component overload, which inflates with a null root
    // and attachToRoot set to false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterStockWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated row is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterStockWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both component-taking overloads end here, with the layout fixed to
    // R.layout.adapter_stock_warn.
    return ViewDataBinding.<AdapterStockWarnBinding>inflateInternal(inflater, R.layout.adapter_stock_warn, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdapterStockWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterStockWarnBinding>inflateInternal(inflater, R.layout.adapter_stock_warn, null, false, component);
  }

  public static AdapterStockWarnBinding bind(@NonNull View view) {
    // The view is expected to be the root of an inflated adapter_stock_warn layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterStockWarnBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterStockWarnBinding)bind(component, view, R.layout.adapter_stock_warn);
  }
}
