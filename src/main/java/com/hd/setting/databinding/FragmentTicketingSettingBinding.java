/*
 * Declares the typed binding for the ticketing-setting layout. It has final fields for an overlay
 * view, a status bar spacer, a tab layout, title and subtitle texts and a non-scrolling pager. It
 * also has one bindable TicketSettingViewModel whose setter the subclass provides. Every inflate
 * and bind overload goes to R.layout.fragment_ticketing_setting through ViewDataBinding, using the
 * default component when none is given.
 */
package com.hd.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quarovo.base.tablayout.TabLayout;
import com.quarovo.common.widget.NoScrollViewPager;
import com.hd.setting.R;
import com.hd.setting.viewmodel.TicketSettingViewModel;

public abstract class FragmentTicketingSettingBinding extends ViewDataBinding {
  @NonNull
  public final View overlayView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View statusBarSpacer;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Backs the viewModel variable. It is null until setViewModel is called, and getViewModel
   * returns it.
   */
  @Bindable
  protected TicketSettingViewModel mViewModel;

  /**
   * The parameter order differs from the field declaration order, with statusBarSpacer second, so
   * subclasses must pass views in this parameter order.
   */
  protected FragmentTicketingSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View overlayView, View statusBarSpacer, TabLayout tabLayout,
      TextView titleText, TextView subtitleText, NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.overlayView = overlayView;
    this.statusBarSpacer = statusBarSpacer;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.viewPager = viewPager;
  }

  /**
   * The subclass stores the value and decides what to mark for rebinding.
   */
  public abstract void setViewModel(@Nullable TicketSettingViewModel viewModel);

  @Nullable
  public TicketSettingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTicketingSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTicketingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false give a detached root that the caller must add.
    return ViewDataBinding.<FragmentTicketingSettingBinding>inflateInternal(inflater, R.layout.fragment_ticketing_setting, null, false, component);
  }

  @NonNull
  public static FragmentTicketingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, then follows the same path as the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTicketingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTicketingSettingBinding>inflateInternal(inflater, R.layout.fragment_ticketing_setting, root, attachToRoot, component);
  }

  public static FragmentTicketingSettingBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTicketingSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of a fragment_ticketing_setting inflation.
    return (FragmentTicketingSettingBinding)bind(component, view, R.layout.fragment_ticketing_setting);
  }
}
