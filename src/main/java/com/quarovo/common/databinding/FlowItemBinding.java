/*
 * Holds the flow_item root LinearLayout and the bindable FlowItem it shows. setItem is left to the
 * subclass, which stores the value and schedules a rebind, while getItem returns the stored one.
 * The static inflate and bind methods create the binding or attach it to existing views, using the
 * default component.
 */
package com.quarovo.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quarovo.common.R;
import com.quarovo.common.bean.FlowItem;

/**
 * Binding for flow_item: the item text and, when item.show, its delete icon.
 */
public abstract class FlowItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout flowView;

  /**
   * Written through setItem and may be null, in which case the subclass shows no text and hides
   * the icon.
   */
  @Bindable
  protected FlowItem mItem;

  /**
   * Here the root itself is the flowView field, so the subclass passes slot 0.
   */
  protected FlowItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout flowView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flowView = flowView;
  }

  public abstract void setItem(@Nullable FlowItem item);

  @Nullable
  public FlowItem getItem() {
    return mItem;
  }

  @NonNull
  public static FlowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FlowItemBinding>inflateInternal(inflater, R.layout.flow_item, root, attachToRoot, component);
  }

  public static FlowItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FlowItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (FlowItemBinding)bind(component, view, R.layout.flow_item);
  }
}
