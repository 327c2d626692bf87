/*
 * Holds typed references to the views of the dialog_exchange_table layout and offers static
 * factories that inflate that layout or attach to one already inflated. Every factory ends in a
 * ViewDataBinding helper keyed by R.layout.dialog_exchange_table. That helper returns a concrete
 * subclass whose constructor fills the six final fields once, and callers then read the fields
 * directly.
 */
package com.hd.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.hd.cash.R;
import com.quarovo.common.widget.refresh.RefreshLayout;

public abstract class DialogExchangeTableBinding extends ViewDataBinding {
  @NonNull
  public final TextView leftTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RefreshLayout leftRefresh;

  @NonNull
  public final RecyclerView leftList;

  @NonNull
  public final RefreshLayout rightRefresh;

  @NonNull
  public final RecyclerView rightList;

  /**
   * Subclasses must pass the views in exactly this order. The two RefreshLayout and the two
   * RecyclerView parameters share types, so swapping left and right still compiles but wires the
   * wrong side to each field.
   */
  protected DialogExchangeTableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView leftTitle,
      ImageView ivClose,
      RefreshLayout leftRefresh,
      RecyclerView leftList,
      RefreshLayout rightRefresh,
      RecyclerView rightList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftTitle = leftTitle;
    this.ivClose = ivClose;
    this.leftRefresh = leftRefresh;
    this.leftList = leftList;
    this.rightRefresh = rightRefresh;
    this.rightList = rightList;
  }

  /**
   * With attachToRoot false the parent only supplies layout params for the inflated root; with
   * true the root is also added to it.
   */
  @NonNull
  public static DialogExchangeTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogExchangeTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogExchangeTableBinding>inflateInternal(inflater, R.layout.dialog_exchange_table, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the layout_ attributes of the layout's root view are not applied until
   * it is added to one.
   */
  @NonNull
  public static DialogExchangeTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogExchangeTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogExchangeTableBinding>inflateInternal(inflater, R.layout.dialog_exchange_table, null, false, component);
  }

  public static DialogExchangeTableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogExchangeTableBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogExchangeTableBinding)bind(component, view, R.layout.dialog_exchange_table);
  }
}
