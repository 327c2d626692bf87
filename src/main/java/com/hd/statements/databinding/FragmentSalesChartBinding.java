/*
 * Holds the view handles of fragment_sales_chart and the static factories that produce its
 * binding. The inflate overloads build a new tree from R.layout.fragment_sales_chart, either
 * inside a parent or with no parent, and bind wraps a tree that already exists. Every form returns
 * the subclass that the data binding library creates for that layout. The nine handles are final
 * and assigned once in the constructor, and no bindable variable is declared, so callers fill the
 * views directly.
 */
package com.hd.statements.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.hd.statements.R;

/**
 * Binding for fragment_sales_chart: the day picker, the day's totals and the per-cashier list.
 */
public abstract class FragmentSalesChartBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView discountAmountText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView refundAmountText;

  @NonNull
  public final TextView refundOrderCountText;

  @NonNull
  public final TextView salesAmountText;

  @NonNull
  public final TextView salesOrderCountText;

  @NonNull
  public final LinearLayout selectTime;

  @NonNull
  public final TextView totalAmountText;

  /**
   * Stores views already located by the subclass. The parameter order must match the order in
   * which the subclass passes them.
   */
  protected FragmentSalesChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateText,
      TextView discountAmountText,
      RecyclerView recyclerView,
      TextView refundAmountText,
      TextView refundOrderCountText,
      TextView salesAmountText,
      TextView salesOrderCountText,
      LinearLayout selectTime,
      TextView totalAmountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateText = dateText;
    this.discountAmountText = discountAmountText;
    this.recyclerView = recyclerView;
    this.refundAmountText = refundAmountText;
    this.refundOrderCountText = refundOrderCountText;
    this.salesAmountText = salesAmountText;
    this.salesOrderCountText = salesOrderCountText;
    this.selectTime = selectTime;
    this.totalAmountText = totalAmountText;
  }

  @NonNull
  public static FragmentSalesChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSalesChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSalesChartBinding>inflateInternal(inflater, R.layout.fragment_sales_chart, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSalesChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the new tree has no parent and gets
    // no layout params from one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSalesChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSalesChartBinding>inflateInternal(inflater, R.layout.fragment_sales_chart, null, false, component);
  }

  public static FragmentSalesChartBinding bind(@NonNull View view) {
    // Wraps an existing fragment_sales_chart tree with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSalesChartBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSalesChartBinding)bind(component, view, R.layout.fragment_sales_chart);
  }
}
