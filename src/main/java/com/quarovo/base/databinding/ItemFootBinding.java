/*
 * Typed binding for the item_foot layout, exposing its progress bar and retry text view as final
 * fields. Every inflate overload ends in ViewDataBinding.inflateInternal with R.layout.item_foot,
 * and bind goes through ViewDataBinding.bind. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(), while the ones taking a component are deprecated.
 */
package com.quarovo.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarovo.base.R;

public abstract class ItemFootBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvRetry;

  /**
   * The subclass passes the views already located by mapBindings, plus its count of observable
   * fields, which it gives as zero.
   */
  protected ItemFootBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progress, TextView tvRetry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.tvRetry = tvRetry;
  }

  @NonNull
  public static ItemFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated()
  @NonNull
  public static ItemFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFootBinding>inflateInternal(inflater, R.layout.item_foot, root, attachToRoot, component);
  }

  @Deprecated()
  @NonNull
  public static ItemFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated root is returned detached.
    return ViewDataBinding.<ItemFootBinding>inflateInternal(inflater, R.layout.item_foot, null, false, component);
  }

  public static ItemFootBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated()
  public static ItemFootBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFootBinding)bind(component, view, R.layout.item_foot);
  }
}
