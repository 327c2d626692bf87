/*
 * Holds the views of the stock-recovery dialog layout, including a MySpinner for the recovery
 * time. Static factories inflate R.layout.dialog_stock_recovery or bind an existing view through
 * the data binding runtime. The factories without a component argument supply
 * DataBindingUtil.getDefaultComponent() and delegate to the component-taking variants. The
 * constructor stores the eight views it is given as final fields.
 */
package com.hd.management.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarovo.common.widget.spinner.MySpinner;
import com.hd.management.R;

public abstract class DialogStockRecoveryBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final View lineView;
    @NonNull
    public final MySpinner recoveryTimeSpinner;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView recoveryTimeText;
    @NonNull
    public final TextView recoveryTipsText;
    @NonNull
    public final TextView titleText;
  /**
   * Views arrive by position, so a subclass must pass them in this exact order: close icon,
   * divider line, spinner, cancel, confirm, then the three text labels.
   */
  protected DialogStockRecoveryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, View lineView, MySpinner recoveryTimeSpinner, TextView tvCancel,
      TextView tvConfirm, TextView recoveryTimeText, TextView recoveryTipsText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.lineView = lineView;
    this.recoveryTimeSpinner = recoveryTimeSpinner;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.recoveryTimeText = recoveryTimeText;
    this.recoveryTipsText = recoveryTipsText;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogStockRecoveryBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogStockRecoveryBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogStockRecoveryBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // attachToParent decides whether the inflated root is added to parent; a parent, when given,
    // also supplies layout params for the root.
    return (DialogStockRecoveryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_stock_recovery, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static DialogStockRecoveryBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root stays detached until the caller adds it.
    return (DialogStockRecoveryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_stock_recovery, null, false, component);
  }
  public static DialogStockRecoveryBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogStockRecoveryBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that is already inflated; the result is cast to this type, so the view must
    // come from dialog_stock_recovery.
    return (DialogStockRecoveryBinding)ViewDataBinding.bind(component, view, R.layout.dialog_stock_recovery);
  }
}
