/*
 * Holds the single TextView of layout_spinner_item and offers the usual inflate and bind
 * factories. Each overload without a component forwards with DataBindingUtil's default component
 * to a deprecated one, which passes the layout id to ViewDataBinding.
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

import com.hd.setting.R;

public abstract class LayoutSpinnerItemBinding extends ViewDataBinding {
  /**
   * The only view held; in LayoutSpinnerItemBindingImpl it is also the layout root.
   */
  @NonNull
  public final TextView textView;

  /**
   * Stores the TextView that the subclass passes in.
   */
  protected LayoutSpinnerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  /**
   * attachToRoot true adds the inflated TextView to root.
   */
  @NonNull
  public static LayoutSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSpinnerItemBinding>inflateInternal(inflater, R.layout.layout_spinner_item, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static LayoutSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSpinnerItemBinding>inflateInternal(inflater, R.layout.layout_spinner_item, null, false, component);
  }

  /**
   * For a view already inflated from layout_spinner_item.
   */
  public static LayoutSpinnerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSpinnerItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutSpinnerItemBinding)bind(component, view, R.layout.layout_spinner_item);
  }
}
