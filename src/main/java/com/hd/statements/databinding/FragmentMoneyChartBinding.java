/*
 * Typed handle for the fragment_money_chart layout. It exposes seven views as final fields: two
 * LinearLayouts, a RecyclerView, a RefreshLayout, a TextView, a MySpinner and a MyRadioButton.
 * Each static inflate and bind overload passes R.layout.fragment_money_chart to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.hd.statements.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quarovo.common.widget.refresh.RefreshLayout;
import com.quarovo.common.widget.spinner.MySpinner;
import com.hd.statements.R;
import com.hd.statements.view.MyRadioButton;

public abstract class FragmentMoneyChartBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout selectTime;

  @NonNull
  public final TextView selectTimeText;

  @NonNull
  public final MySpinner spinner;

  @NonNull
  public final MyRadioButton timeSelect;

  /**
   * Parameters follow the order of the field names, not the slot order of the layout. A subclass
   * must cast each slot into the right position, and the two LinearLayout parameters would still
   * compile if swapped.
   */
  protected FragmentMoneyChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout, RecyclerView recyclerView, RefreshLayout refreshLayout,
      LinearLayout selectTime, TextView selectTimeText, MySpinner spinner,
      MyRadioButton timeSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.selectTime = selectTime;
    this.selectTimeText = selectTimeText;
    this.spinner = spinner;
    this.timeSelect = timeSelect;
  }

  @NonNull
  public static FragmentMoneyChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToRoot false.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMoneyChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated root is added to root and the binding is still
    // returned; root may be null only when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMoneyChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // Takes an explicit component; the cast fails if the mapper returns another binding type.
    return (FragmentMoneyChartBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_money_chart, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentMoneyChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and no attachment, using the given component.
    return (FragmentMoneyChartBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_money_chart, null, false, bindingComponent);
  }

  public static FragmentMoneyChartBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_money_chart layout whose tag matches, or the mapper
    // throws.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMoneyChartBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The result is cast to this abstract type, which the mapper builds as
    // FragmentMoneyChartBindingImpl.
    return (FragmentMoneyChartBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_money_chart);
  }
}
