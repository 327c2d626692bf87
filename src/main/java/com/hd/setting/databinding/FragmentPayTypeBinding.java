/*
 * Gives typed access to the divider, the RecyclerView and the add TextView of fragment_pay_type,
 * and creates the binding either by inflating that layout or by attaching to a view inflated from
 * it. All factories funnel into ViewDataBinding helpers keyed by R.layout.fragment_pay_type, and
 * the overloads without a component fall back to DataBindingUtil's default. No bindable variables
 * are declared, so the binding only holds view references.
 */
package com.hd.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.setting.R;

public abstract class FragmentPayTypeBinding extends ViewDataBinding {

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView rvPayConfig;

  @NonNull
  public final TextView tvAdd;

  /**
   * Stores the views exactly as the subclass passes them; no adapter, listener or text is set
   * here.
   */
  protected FragmentPayTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, RecyclerView rvPayConfig, TextView tvAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.rvPayConfig = rvPayConfig;
    this.tvAdd = tvAdd;
  }

  @NonNull
  public static FragmentPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPayTypeBinding>inflateInternal(inflater, R.layout.fragment_pay_type, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller has to add getRoot() to a container
    // itself.
    return ViewDataBinding.<FragmentPayTypeBinding>inflateInternal(inflater, R.layout.fragment_pay_type, null, false, component);
  }

  public static FragmentPayTypeBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPayTypeBinding bindView(@NonNull View view, @Nullable Object component) {
    return (FragmentPayTypeBinding)bind(component, view, R.layout.fragment_pay_type);
  }
}
