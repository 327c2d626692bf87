/*
 * Typed handle on the activity_mtch_order layout: the constructor stores can1, tvpop and tvpop1 as
 * TextViews and login as a LinearLayout in final fields, so callers set text, clicks and
 * visibility on them directly. No variables are declared, so there is no setter; the factories
 * either inflate the layout or attach to an existing view and hand the activity_mtch_order id to
 * ViewDataBinding.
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
 * Binding for activity_mtch_order: the merchant and store fields, the confirm button and the card they sit on.
 */
public abstract class ActivityMtchOrderBinding extends ViewDataBinding {
  @NonNull
  public final TextView can1;

  @NonNull
  public final LinearLayout login;

  @NonNull
  public final TextView tvpop;

  @NonNull
  public final TextView tvpop1;

  /**
   * The four views arrive in the same order the subclass reads them from its slot array.
   */
  protected ActivityMtchOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView can1,
      LinearLayout login,
      TextView tvpop,
      TextView tvpop1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.can1 = can1;
    this.login = login;
    this.tvpop = tvpop;
    this.tvpop1 = tvpop1;
  }

  @NonNull
  public static ActivityMtchOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMtchOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMtchOrderBinding>inflateInternal(inflater, R.layout.activity_mtch_order, root, attachToRoot, component);
  }

  /**
   * Uses DataBindingUtil's default component and wraps views already inflated.
   */
  public static ActivityMtchOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMtchOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMtchOrderBinding)bind(component, view, R.layout.activity_mtch_order);
  }
}
