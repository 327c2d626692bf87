/*
 * Declares the typed view holder for the item_right_duty layout and exposes three TextViews as
 * final fields that the concrete subclass fills in. The static bind and inflate factories pass
 * R.layout.item_right_duty to ViewDataBinding's bind or inflateInternal and cast the result.
 * Overloads without a component supply DataBindingUtil.getDefaultComponent(). No field for the
 * root layout is exposed here.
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

public abstract class ItemRightDutyBinding extends ViewDataBinding {
  @NonNull
  public final TextView rightKey;

  @NonNull
  public final TextView rightValue;

  @NonNull
  public final TextView typeName;

  /**
   * The views come from the subclass by position, so the order rightKey, rightValue, typeName must
   * match what it passes.
   */
  protected ItemRightDutyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView rightKey, TextView rightValue, TextView typeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rightKey = rightKey;
    this.rightValue = rightValue;
    this.typeName = typeName;
  }

  public static ItemRightDutyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRightDutyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding built for R.layout.item_right_duty being an
    // ItemRightDutyBinding.
    return (ItemRightDutyBinding)bind(component, view, R.layout.item_right_duty);
  }

  @NonNull
  public static ItemRightDutyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRightDutyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRightDutyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot keep their usual LayoutInflater meaning: true adds the new view to
    // root, while false only uses root for layout parameters.
    return (ItemRightDutyBinding)inflateInternal(inflater, R.layout.item_right_duty, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRightDutyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view comes back detached.
    return (ItemRightDutyBinding)inflateInternal(inflater, R.layout.item_right_duty, null, false, component);
  }
}
