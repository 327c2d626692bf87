/*
 * Typed handle for the activity_statements layout that exposes its three views as final fields.
 * Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_statements. The short forms fill in
 * DataBindingUtil.getDefaultComponent() as the component.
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

import com.hd.statements.R;

public abstract class ActivityStatementsBinding extends ViewDataBinding {
  @NonNull
  public final TextView home;

  @NonNull
  public final LinearLayout layoutTools;

  @NonNull
  public final TextView statements;

  /**
   * The views arrive already found, in this fixed parameter order; the subclass passes 0 for
   * _localFieldCount.
   */
  protected ActivityStatementsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView home, LinearLayout layoutTools, TextView statements) {
    super(_bindingComponent, _root, _localFieldCount);
    this.home = home;
    this.layoutTools = layoutTools;
    this.statements = statements;
  }

  @NonNull
  public static ActivityStatementsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not resolved against a container.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStatementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root, as with
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStatementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The result is cast, so a mapper that returned another binding class would raise
    // ClassCastException.
    return (ActivityStatementsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_statements, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityStatementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityStatementsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_statements, null, false, bindingComponent);
  }

  /**
   * The view must be the root of an activity_statements layout with a matching tag; otherwise the
   * mapper throws.
   */
  public static ActivityStatementsBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStatementsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityStatementsBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_statements);
  }
}
