/*
 * Declares a binding for batch_create_save_item that exposes no view fields and no variables, only
 * the static inflate and bind entry points. Every inflate overload ends in inflateInternal with
 * that layout id, and the overloads without a component pass DataBindingUtil's default component.
 */
package com.hd.management.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hd.management.R;

/**
 * Binding for batch_create_save_item: the saving notice, no views bound.
 */
public abstract class BatchCreateSaveItemBinding extends ViewDataBinding {
  protected BatchCreateSaveItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // The subclass supplies the local field count and passes 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BatchCreateSaveItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BatchCreateSaveItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BatchCreateSaveItemBinding>inflateInternal(inflater, R.layout.batch_create_save_item, root, attachToRoot, component);
  }

  @NonNull
  public static BatchCreateSaveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BatchCreateSaveItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view.
    return ViewDataBinding.<BatchCreateSaveItemBinding>inflateInternal(inflater, R.layout.batch_create_save_item, null, false, component);
  }

  public static BatchCreateSaveItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BatchCreateSaveItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding obtained for a view inflated from batch_create_save_item.
    return (BatchCreateSaveItemBinding)bind(component, view, R.layout.batch_create_save_item);
  }
}
