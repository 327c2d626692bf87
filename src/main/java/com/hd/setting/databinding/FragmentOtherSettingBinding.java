/*
 * Exposes the three views of fragment_other_setting (a button, a label and the ConstraintLayout
 * around them) as typed fields, and offers static factories that either inflate that layout or
 * attach to a view already inflated from it. Every factory ends in a ViewDataBinding helper that
 * receives R.layout.fragment_other_setting, so the concrete subclass built at runtime is the one
 * DataBindingUtil has registered for that layout id. No bindable variables are declared, so a
 * caller only reads the view fields.
 */
package com.hd.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hd.setting.R;

public abstract class FragmentOtherSettingBinding extends ViewDataBinding {

  @NonNull
  public final Button checkReportBtn;

  @NonNull
  public final AppCompatTextView checkReportLabel;

  @NonNull
  public final ConstraintLayout checkReportLayout;

  /**
   * Only stores the views it is handed; the subclass decides which mapped view goes into which
   * parameter, so this parameter order must match the casts it makes.
   */
  protected FragmentOtherSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button checkReportBtn, AppCompatTextView checkReportLabel,
      ConstraintLayout checkReportLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkReportBtn = checkReportBtn;
    this.checkReportLabel = checkReportLabel;
    this.checkReportLayout = checkReportLayout;
  }

  @NonNull
  public static FragmentOtherSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's process-wide default component, which stays null unless the
    // app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOtherSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOtherSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated root view; with attachToRoot true that view is
    // also added to root.
    return ViewDataBinding.<FragmentOtherSettingBinding>inflateInternal(inflater, R.layout.fragment_other_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentOtherSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<FragmentOtherSettingBinding>inflateInternal(inflater, R.layout.fragment_other_setting, null, false, component);
  }

  public static FragmentOtherSettingBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOtherSettingBinding bindView(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view that was inflated from fragment_other_setting; the cast
    // depends on that layout id being the one passed in.
    return (FragmentOtherSettingBinding)bind(component, view, R.layout.fragment_other_setting);
  }
}
