/*
 * Declares the typed binding for the system-setting layout, holding its tab strip and
 * non-scrolling pager as final fields that a concrete subclass supplies. Every static inflate and
 * bind overload resolves to R.layout.fragment_system_setting through ViewDataBinding and uses the
 * default binding component when none is given.
 */
package com.hd.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarovo.base.tablayout.TabLayout;
import com.quarovo.common.widget.NoScrollViewPager;
import com.hd.setting.R;

public abstract class FragmentSystemSettingBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabSysSet;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Views arrive from the subclass's bindings array and are assigned after the base constructor
   * has run.
   */
  protected FragmentSystemSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabSysSet, NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabSysSet = tabSysSet;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentSystemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller must add the returned root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSystemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is created detached and no parent layout
    // params are applied.
    return ViewDataBinding.<FragmentSystemSettingBinding>inflateInternal(inflater, R.layout.fragment_system_setting, null, false, component);
  }

  @NonNull
  public static FragmentSystemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSystemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSystemSettingBinding>inflateInternal(inflater, R.layout.fragment_system_setting, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an inflated fragment_system_setting layout, because the result is
   * cast to this type.
   */
  public static FragmentSystemSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSystemSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSystemSettingBinding)bind(component, view, R.layout.fragment_system_setting);
  }
}
