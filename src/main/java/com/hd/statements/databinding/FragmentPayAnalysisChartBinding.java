/*
 * Typed handle for the fragment_pay_analysis_chart layout. It exposes ten views as final fields,
 * among them a ChartView, two MyRadioButtons, a ConstraintLayout and an ImageView. Every static
 * inflate and bind overload reaches ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_pay_analysis_chart. The forms without a component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.hd.statements.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.hd.statements.R;
import com.hd.statements.view.ChartView;
import com.hd.statements.view.MyRadioButton;

public abstract class FragmentPayAnalysisChartBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ChartView chart;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final MyRadioButton radioLeft;

  @NonNull
  public final MyRadioButton radioRight;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final LinearLayout calendarSelect;

  /**
   * Callers must pass views in exactly this order. Several parameters share a type: there are
   * three LinearLayouts, two TextViews and two MyRadioButtons. A swap among them, such as
   * radioLeft with radioRight, still compiles and silently binds the wrong view.
   */
  protected FragmentPayAnalysisChartBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout containerLayout, TextView titleText, ChartView chart,
      ConstraintLayout rootLayout, ImageView imageView, LinearLayout buttonLayout,
      MyRadioButton radioLeft, MyRadioButton radioRight, TextView summaryText,
      LinearLayout calendarSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.titleText = titleText;
    this.chart = chart;
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.buttonLayout = buttonLayout;
    this.radioLeft = radioLeft;
    this.radioRight = radioRight;
    this.summaryText = summaryText;
    this.calendarSelect = calendarSelect;
  }

  @NonNull
  public static FragmentPayAnalysisChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPayAnalysisChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated root is added to root, as with
    // LayoutInflater.inflate, and the binding is still returned.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPayAnalysisChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // Takes an explicit component; the cast throws ClassCastException if the mapper returns
    // another binding type.
    return (FragmentPayAnalysisChartBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pay_analysis_chart, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentPayAnalysisChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return (FragmentPayAnalysisChartBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pay_analysis_chart, null, false, bindingComponent);
  }

  public static FragmentPayAnalysisChartBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_pay_analysis_chart layout with a matching tag, or
    // the mapper throws.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPayAnalysisChartBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Lookup is by layout id, so passing the root of a different layout fails in the mapper's tag
    // check.
    return (FragmentPayAnalysisChartBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_pay_analysis_chart);
  }
}
