/*
 * Exposes the ring chart and legend list of view_chart as public views and creates bindings for
 * that layout. Each inflate overload without a component forwards to the deprecated overload with
 * the default component, which inflates R.layout.view_chart. bind wraps a tree that has already
 * been inflated instead of inflating a new one.
 */
package com.hd.statements.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.hd.statements.R;
import com.quarovo.common.widget.chartring.ChartRing;

/**
 * Binding for view_chart: the ring chart and its legend list.
 */
public abstract class ViewChartBinding extends ViewDataBinding {
  @NonNull
  public final ChartRing chartRing;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * _localFieldCount goes straight to the base class, and the two views are kept as final fields
   * for the binding's lifetime.
   */
  protected ViewChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChartRing chartRing,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartRing = chartRing;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ViewChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root is used for layout parameters, and it becomes the parent of the new view only when
    // attachToRoot is true.
    return ViewDataBinding.<ViewChartBinding>inflateInternal(inflater, R.layout.view_chart, root, attachToRoot, component);
  }

  @NonNull
  public static ViewChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the layout root's own layout parameters from the file are not applied
    // until the view is added to a parent.
    return ViewDataBinding.<ViewChartBinding>inflateInternal(inflater, R.layout.view_chart, null, false, component);
  }

  public static ViewChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewChartBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the binding the library finds for view is not a
    // ViewChartBinding.
    return (ViewChartBinding)bind(component, view, R.layout.view_chart);
  }
}
