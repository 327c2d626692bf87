/*
 * Typed handle on one item_store row: its only named view, storeTv, is kept as a final TextView so
 * the row's text can be set directly. With no variables declared, the class is just that field
 * plus factories that inflate item_store or wrap an existing row, passing its id to
 * ViewDataBinding.
 */
package com.hd.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.hd.user.R;

/**
 * Binding for item_store: one store row of the store dropdown.
 */
public abstract class ItemStoreBinding extends ViewDataBinding {
  @NonNull
  public final TextView storeTv;

  protected ItemStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView storeTv) {
    // ItemStoreBindingImpl passes zero watched fields here.
    super(_bindingComponent, _root, _localFieldCount);
    this.storeTv = storeTv;
  }

  @NonNull
  public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Defaults the component; with attachToRoot false the parent only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStoreBinding>inflateInternal(inflater, R.layout.item_store, root, attachToRoot, component);
  }

  public static ItemStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemStoreBinding)bind(component, view, R.layout.item_store);
  }
}
