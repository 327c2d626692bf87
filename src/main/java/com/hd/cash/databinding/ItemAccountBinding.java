/*
 * Typed access to the item_account layout, exposing an image view and two text views as final
 * fields that the constructor sets once. Each bind and inflate overload forwards to a deprecated
 * variant that takes a binding component, supplying DataBindingUtil's default. Those variants call
 * the ViewDataBinding helpers with R.layout.item_account and cast the result.
 */
package com.hd.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hd.cash.R;

public abstract class ItemAccountBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  protected ItemAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgIcon, TextView name, TextView price) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIcon = imgIcon;
    this.name = name;
    this.price = price;
  }

  public static ItemAccountBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAccountBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ItemAccountBinding)bind(component, view, R.layout.item_account);
  }

  @NonNull
  public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the new view is added to root. With false, root only supplies layout
    // params. When root is null, the flag has no effect.
    return inflateWithParentAndComponent(inflater, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAccountBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ItemAccountBinding)inflateInternal(inflater, R.layout.item_account, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemAccountBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemAccountBinding)inflateInternal(inflater, R.layout.item_account, null, false, component);
  }
}
