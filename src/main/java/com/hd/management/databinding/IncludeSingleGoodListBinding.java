/*
 * Gives typed access to the three views of the include_single_good_list layout: the goods count
 * text, the refresh layout and the list inside it. Callers either inflate the layout through a
 * static inflate method or wrap an already inflated view with bind. Both routes hand the work to
 * the data binding library, which builds the concrete binding and fills these final view fields
 * once, in the constructor.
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
 * Binding for include_single_good_list: the goods count, the refresh layout and its list.
 */
public abstract class IncludeSingleGoodListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView goodsNum;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.quarovo.common.widget.refresh.RefreshLayout refreshLayout;

  /**
   * Called only by a subclass, which passes views it has already found in the inflated hierarchy;
   * the fields are final, so these references stay fixed for the binding's lifetime.
   */
  protected IncludeSingleGoodListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView goodsNum,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.quarovo.common.widget.refresh.RefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsNum = goodsNum;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static IncludeSingleGoodListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default component, which stays null unless the app sets one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeSingleGoodListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<IncludeSingleGoodListBinding>inflateInternal(inflater, R.layout.include_single_good_list, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeSingleGoodListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeSingleGoodListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root view gets no container layout parameters until the
    // caller adds binding.getRoot() somewhere.
    return ViewDataBinding.<IncludeSingleGoodListBinding>inflateInternal(inflater, R.layout.include_single_good_list, null, false, component);
  }

  public static IncludeSingleGoodListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeSingleGoodListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an include_single_good_list hierarchy; the cast relies on the
    // library building a binding for that layout id.
    return (IncludeSingleGoodListBinding)bind(component, view, R.layout.include_single_good_list);
  }
}
