/*
 * Gives typed access to the single text view of the third_party_operating_item layout, plus static
 * factories that inflate that layout or wrap a view already inflated from it. No variable is
 * declared, so the caller sets text and click handling on tvThirdBtn. Each factory passes
 * R.layout.third_party_operating_item to ViewDataBinding, using the default component when none is
 * given.
 */
package com.hd.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hd.order.R;

public abstract class ThirdPartyOperatingItemBinding extends ViewDataBinding {
  /**
   * This is the only exposed view, and the layout root is reached through getRoot.
   */
  @NonNull
  public final AppCompatTextView tvThirdBtn;

  protected ThirdPartyOperatingItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView tvThirdBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvThirdBtn = tvThirdBtn;
  }

  @NonNull
  public static ThirdPartyOperatingItemBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ThirdPartyOperatingItemBinding inflateViewWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThirdPartyOperatingItemBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (ThirdPartyOperatingItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.third_party_operating_item, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ThirdPartyOperatingItemBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ThirdPartyOperatingItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.third_party_operating_item, null, false, component);
  }

  /**
   * The view must be the root of a third_party_operating_item inflation.
   */
  public static ThirdPartyOperatingItemBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThirdPartyOperatingItemBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ThirdPartyOperatingItemBinding)bind(component, view, R.layout.third_party_operating_item);
  }
}
