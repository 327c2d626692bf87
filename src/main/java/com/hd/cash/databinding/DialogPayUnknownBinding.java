/*
 * Holds typed references to the three TextViews of the dialog_pay_unknown layout and offers static
 * factories that inflate it or attach to an already inflated root. Every factory ends in a
 * ViewDataBinding helper keyed by R.layout.dialog_pay_unknown, and the subclass it returns fills
 * the final fields once.
 */
package com.hd.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.hd.cash.R;

public abstract class DialogPayUnknownBinding extends ViewDataBinding {
  @NonNull
  public final TextView payTipsText;

  @NonNull
  public final TextView tvRestart;

  @NonNull
  public final TextView tvQuery;

  /**
   * All three views are TextView, so a subclass must keep this order or payTipsText, tvRestart and
   * tvQuery end up pointing at each other's views.
   */
  protected DialogPayUnknownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView payTipsText,
      TextView tvRestart,
      TextView tvQuery) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payTipsText = payTipsText;
    this.tvRestart = tvRestart;
    this.tvQuery = tvQuery;
  }

  /**
   * attachToRoot false lets the parent supply layout params only; true also adds the inflated root
   * to it.
   */
  @NonNull
  public static DialogPayUnknownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPayUnknownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPayUnknownBinding>inflateInternal(inflater, R.layout.dialog_pay_unknown, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root's layout_ attributes stay unapplied until it is attached.
   */
  @NonNull
  public static DialogPayUnknownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPayUnknownBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogPayUnknownBinding>inflateInternal(inflater, R.layout.dialog_pay_unknown, null, false, component);
  }

  public static DialogPayUnknownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPayUnknownBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPayUnknownBinding)bind(component, view, R.layout.dialog_pay_unknown);
  }
}
