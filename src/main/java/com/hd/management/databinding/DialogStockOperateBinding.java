/*
 * Declares the view fields of the stock-operate dialog layout, plus static factories that inflate
 * or bind that layout through the data binding runtime. The constructor only stores the views it
 * receives, in parameter order, as final public fields; a subclass supplies them from its mapped
 * view array. inflateView and inflateViewWithParent fill in the default binding component and
 * delegate to the component-taking variants, which call ViewDataBinding.inflateInternal with
 * R.layout.dialog_stock_operate. bindView likewise delegates to bindViewWithComponent, which wraps
 * a view that is already inflated.
 */
package com.hd.management.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hd.management.R;

public abstract class DialogStockOperateBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout stockRecoveryLayout;
    @NonNull
    public final EditText etStockCount;
    @NonNull
    public final EditText etStockRecoveryCount;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final View divider;
    @NonNull
    public final Switch recoverySwitch;
    @NonNull
    public final TextView textStockGuqing;
    @NonNull
    public final TextView textStockRecoveryUnlimit;
    @NonNull
    public final TextView textStockUnlimit;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView stockRecoveryText;
    @NonNull
    public final TextView recoverySwText;
    @NonNull
    public final TextView recoverySwTipsText;
    @NonNull
    public final TextView stockTitleText;
    @NonNull
    public final TextView titleText;
  /**
   * Takes the sixteen views by position, so this parameter order must match the argument order in
   * the subclass constructor, where each argument is simply cast from an array slot.
   */
  protected DialogStockOperateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout stockRecoveryLayout, EditText etStockCount, EditText etStockRecoveryCount,
      ImageView ivClose, View divider, Switch recoverySwitch, TextView textStockGuqing,
      TextView textStockRecoveryUnlimit, TextView textStockUnlimit, TextView tvCancel, TextView tvConfirm,
      TextView stockRecoveryText, TextView recoverySwText, TextView recoverySwTipsText,
      TextView stockTitleText, TextView titleText) {
    // Forwards the local field count so the runtime sizes its observer slots to match.
    super(_bindingComponent, _root, _localFieldCount);
    this.stockRecoveryLayout = stockRecoveryLayout;
    this.etStockCount = etStockCount;
    this.etStockRecoveryCount = etStockRecoveryCount;
    this.ivClose = ivClose;
    this.divider = divider;
    this.recoverySwitch = recoverySwitch;
    this.textStockGuqing = textStockGuqing;
    this.textStockRecoveryUnlimit = textStockRecoveryUnlimit;
    this.textStockUnlimit = textStockUnlimit;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.stockRecoveryText = stockRecoveryText;
    this.recoverySwText = recoverySwText;
    this.recoverySwTipsText = recoverySwTipsText;
    this.stockTitleText = stockTitleText;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogStockOperateBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogStockOperateBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogStockOperateBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // When attachToParent is true the inflated root is added to parent; otherwise parent only
    // supplies layout params for the root.
    return (DialogStockOperateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_stock_operate, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static DialogStockOperateBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is never attached and the caller must add it to a
    // hierarchy itself.
    return (DialogStockOperateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_stock_operate, null, false, component);
  }
  public static DialogStockOperateBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogStockOperateBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind finds the binding for this layout id; the cast requires that the view's
    // layout maps to this binding type.
    return (DialogStockOperateBinding)ViewDataBinding.bind(component, view, R.layout.dialog_stock_operate);
  }
}
