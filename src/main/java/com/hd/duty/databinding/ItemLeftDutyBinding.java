/*
 * Exposes the three TextViews of the item_left_duty layout (leftKey, leftValue and typeName) as
 * typed final fields. Static inflate overloads build the layout through
 * ViewDataBinding.inflateInternal with R.layout.item_left_duty, and bind overloads wrap an
 * existing view through ViewDataBinding.bind with that id. Both return the subclass, whose
 * constructor locates the views and passes them here. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.hd.duty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hd.duty.R;

public abstract class ItemLeftDutyBinding extends ViewDataBinding {
  @NonNull
  public final TextView leftKey;

  @NonNull
  public final TextView leftValue;

  @NonNull
  public final TextView typeName;

  /**
   * The parameters follow the alphabetical order of the field names; the subclass maps its array
   * slots into this order.
   */
  protected ItemLeftDutyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView leftKey, TextView leftValue, TextView typeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftKey = leftKey;
    this.leftValue = leftValue;
    this.typeName = typeName;
  }

  @NonNull
  public static ItemLeftDutyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLeftDutyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false returns a detached root that has no parent layout
    // parameters.
    return ViewDataBinding.<ItemLeftDutyBinding>inflateInternal(inflater, R.layout.item_left_duty, null, false, bindingComponent);
  }

  @NonNull
  public static ItemLeftDutyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLeftDutyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With a parent and attachToRoot false, the root gets the parent's layout parameters but is
    // not added, which leaves adding it to the caller.
    return ViewDataBinding.<ItemLeftDutyBinding>inflateInternal(inflater, R.layout.item_left_duty, root, attachToRoot, bindingComponent);
  }

  public static ItemLeftDutyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLeftDutyBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only for a view inflated from item_left_duty, because ViewDataBinding.bind
    // picks the class by layout id.
    return (ItemLeftDutyBinding)bind(bindingComponent, view, R.layout.item_left_duty);
  }
}
