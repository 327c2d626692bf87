/*
 * Declares the data-binding base for the item_table_right_list layout. It exposes its three views,
 * countTv, rootLayout and righttv, as final fields. The static inflate and bind overloads all end
 * in ViewDataBinding.inflateInternal or bind with that layout id. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.hd.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hd.cash.R;

public abstract class ItemTableRightListBinding extends ViewDataBinding {
  @NonNull
  public final TextView countTv;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView righttv;

  /**
   * The subclass passes the views it found by mapping; they are stored once and never reassigned.
   */
  protected ItemTableRightListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countTv, ConstraintLayout rootLayout, TextView righttv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countTv = countTv;
    this.rootLayout = rootLayout;
    this.righttv = righttv;
  }

  @NonNull
  public static ItemTableRightListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root. The returned binding is the
    // same in both cases.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTableRightListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTableRightListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast works because the layout id selects the binding class the data-binding mapper
    // creates for this layout.
    return (ItemTableRightListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_table_right_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemTableRightListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root view has no layout params from a parent.
    return (ItemTableRightListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_table_right_list, null, false, component);
  }

  public static ItemTableRightListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTableRightListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view, checking it against item_table_right_list.
    return (ItemTableRightListBinding)bind(component, view, com.hd.cash.R.layout.item_table_right_list);
  }
}
