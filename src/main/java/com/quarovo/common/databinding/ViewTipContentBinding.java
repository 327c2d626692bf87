/*
 * Exposes the tip TextView to callers. inflate and bind each have a short form that passes
 * DataBindingUtil's default component to the deprecated form. That form does the work through
 * ViewDataBinding: inflateInternal inflates view_tip_content into the given parent, and bind maps
 * a view that is already inflated.
 */
package com.quarovo.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quarovo.common.R;

/**
 * Binding for view_tip_content: the tip text.
 */
public abstract class ViewTipContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView tipText;

  /**
   * The concrete subclass passes the mapped TextView and a local field count, which is 0 in
   * ViewTipContentBindingImpl.
   */
  protected ViewTipContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tipText = tipText;
  }

  @NonNull
  public static ViewTipContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTipContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewTipContentBinding>inflateInternal(inflater, R.layout.view_tip_content, root, attachToRoot, component);
  }

  public static ViewTipContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTipContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewTipContentBinding)bind(component, view, R.layout.view_tip_content);
  }
}
