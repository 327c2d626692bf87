/*
 * Declares the binding type for the view_store_content layout, exposing its info text, input field
 * and stock text as public view fields, plus an itemName variable. The static inflate and bind
 * overloads without a component pass DataBindingUtil's default component on. They reach the
 * overloads that call inflateInternal or bind with this layout's resource ID. setItemName is left
 * to the subclass, which updates the views from the name.
 */
package com.hd.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hd.stock.R;

public abstract class ViewStoreContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView infoText;

  @NonNull
  public final AppCompatEditText inputEditText;

  @NonNull
  public final TextView stockText;

  @Bindable
  protected String mItemName;

  protected ViewStoreContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView infoText, AppCompatEditText inputEditText, TextView stockText) {
    super(_bindingComponent, _root, _localFieldCount);
    // The three views arrive already found by the subclass's constructor and stay fixed for the
    // binding's life.
    this.infoText = infoText;
    this.inputEditText = inputEditText;
    this.stockText = stockText;
  }

  public abstract void setItemName(@Nullable String itemName);

  @Nullable
  public String getItemName() {
    return mItemName;
  }

  @NonNull
  public static ViewStoreContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewStoreContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewStoreContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewStoreContentBinding>inflateInternal(inflater, R.layout.view_store_content, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewStoreContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, so the caller must add the returned root view.
    return ViewDataBinding.<ViewStoreContentBinding>inflateInternal(inflater, R.layout.view_store_content, null, false, component);
  }

  public static ViewStoreContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewStoreContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a view_store_content layout.
    return (ViewStoreContentBinding)bind(component, view, R.layout.view_store_content);
  }
}
