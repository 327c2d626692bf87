/*
 * Exposes the views of the zero-setting layout as public final fields: two radio buttons each with
 * an image, a divider, two LinearLayouts and a RecyclerView. Static inflate and bind entry points
 * tie it to R.layout.fragment_zero_setting. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the ones that take it.
 */
package com.hd.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.setting.R;

public abstract class FragmentZeroSettingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView eraseImage;

  @NonNull
  public final LinearLayout erasureRuleLayout;

  @NonNull
  public final RadioButton radioErase;

  /**
   * No adapter or layout manager is set here, and a RecyclerView shows no items until the caller
   * supplies both.
   */
  @NonNull
  public final RecyclerView erasureRuleRecycler;

  @NonNull
  public final AppCompatImageView notEraseImage;

  @NonNull
  public final RadioButton radioNotErase;

  @NonNull
  public final View dividingLine;

  @NonNull
  public final LinearLayout zeroWayLayout;

  /**
   * Parameters come in type-then-name order, and several are renamed on assignment: llZeroWay to
   * zeroWayLayout, llErasureRule to erasureRuleLayout, viewDividingLine to dividingLine. Both
   * images share a type, as do both radio buttons, so a swapped pair still compiles.
   */
  protected FragmentZeroSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageErase, AppCompatImageView imageNotErase,
      LinearLayout llErasureRule, LinearLayout llZeroWay, RadioButton radioErase,
      RadioButton radioNotErase, RecyclerView recyclerErasureRule, View viewDividingLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eraseImage = imageErase;
    this.notEraseImage = imageNotErase;
    this.erasureRuleLayout = llErasureRule;
    this.zeroWayLayout = llZeroWay;
    this.radioErase = radioErase;
    this.radioNotErase = radioNotErase;
    this.erasureRuleRecycler = recyclerErasureRule;
    this.dividingLine = viewDividingLine;
  }

  /**
   * Passes a null parent and attachToRoot false through the overloads, so the tree comes back
   * detached.
   */
  @NonNull
  public static FragmentZeroSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentZeroSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentZeroSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null and reaches inflateInternal unchanged.
    return ViewDataBinding.<FragmentZeroSettingBinding>inflateInternal(inflater, R.layout.fragment_zero_setting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentZeroSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentZeroSettingBinding>inflateInternal(inflater, R.layout.fragment_zero_setting, null, false, component);
  }

  /**
   * The view must come from the fragment_zero_setting layout; that layout id selects this binding
   * type.
   */
  public static FragmentZeroSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentZeroSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the layout id resolves to a FragmentZeroSettingBinding subclass.
    return (FragmentZeroSettingBinding)bind(component, view, R.layout.fragment_zero_setting);
  }
}
