/*
 * Declares the binding for the header_goods_info_compose layout, whose only input is a prefix
 * string; no view fields are exposed. The subclass implements setPrefix and reads mPrefix when it
 * refreshes the views, while getPrefix returns the last value stored. The static methods inflate
 * the layout or bind an existing view, each passing R.layout.header_goods_info_compose to the
 * library.
 */
package com.hd.management.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hd.management.R;

public abstract  class HeaderGoodsInfoComposeBinding extends ViewDataBinding {
  @Bindable
  protected String mPrefix;

  protected HeaderGoodsInfoComposeBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation stores the value in mPrefix and schedules a refresh; getPrefix reads that
   * field directly.
   */
  public abstract void setPrefix(@Nullable String prefix);

  @Nullable
  public String getPrefix() {
    return mPrefix;
  }

  @NonNull
  public static HeaderGoodsInfoComposeBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderGoodsInfoComposeBinding inflateViewInto(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewIntoWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderGoodsInfoComposeBinding inflateViewIntoWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderGoodsInfoComposeBinding>inflateInternal(inflater, R.layout.header_goods_info_compose, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HeaderGoodsInfoComposeBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view comes back detached from any parent.
    return ViewDataBinding.<HeaderGoodsInfoComposeBinding>inflateInternal(inflater, R.layout.header_goods_info_compose, null, false, component);
  }

  public static HeaderGoodsInfoComposeBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderGoodsInfoComposeBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (HeaderGoodsInfoComposeBinding)bind(component, view, R.layout.header_goods_info_compose);
  }
}
