/*
 * Typed handle on one item_mtch row: mtchLayout, a LinearLayout, and mtchTv, a TextView, are
 * captured once in the constructor so a row can be refilled without looking its views up again. No
 * variables are declared; the factories inflate item_mtch or wrap a row already inflated, passing
 * its id to ViewDataBinding.
 */
package com.hd.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.hd.user.R;

/**
 * Binding for item_mtch: one merchant row of the merchant dropdown.
 */
public abstract class ItemMtchBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout mtchLayout;

  @NonNull
  public final TextView mtchTv;

  protected ItemMtchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout mtchLayout,
      TextView mtchTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mtchLayout = mtchLayout;
    this.mtchTv = mtchTv;
  }

  @NonNull
  public static ItemMtchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a parent and attachToRoot false, the row gets layout params from the parent without
    // being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMtchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMtchBinding>inflateInternal(inflater, R.layout.item_mtch, root, attachToRoot, component);
  }

  public static ItemMtchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMtchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMtchBinding)bind(component, view, R.layout.item_mtch);
  }
}
