/*
 * Exposes the views of the voice-broadcast settings layout as public final fields, with static
 * ways to inflate that layout or wrap a view already inflated from it. Each overload without a
 * component fills in DataBindingUtil.getDefaultComponent() and forwards to the overload that takes
 * one. That overload calls inflateInternal or bind with R.layout.fragment_voice_broadcast and
 * casts the result. The subclass that calls the protected constructor decides which concrete view
 * lands in each field.
 */
package com.hd.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hd.setting.R;

public abstract class FragmentVoiceBroadcastBinding extends ViewDataBinding {
  /**
   * Fields group by order type: missed, other, refund, scanAdd, scanPay and subscribe each have a
   * ConstraintLayout, a text and a Switch. Missed, other, refund, subscribe and newOrderPlay each
   * have a plain View, and scanAdd and scanPay have one named scanAddReminderView and
   * scanPayReminderView. newOrderPlay has only a Switch and a View. Invoices has a layout and a
   * text, and scanPay also has a tips text.
   */
  @NonNull
  public final ConstraintLayout missedOrderReminderLayout;

  @NonNull
  public final ConstraintLayout otherOrderPlayLayout;

  @NonNull
  public final ConstraintLayout refundOrderPlayLayout;

  @NonNull
  public final ConstraintLayout scanAddOrderLayout;

  @NonNull
  public final ConstraintLayout scanPayOrderLayout;

  @NonNull
  public final ConstraintLayout subscribeOrderLayout;

  @NonNull
  public final ConstraintLayout invoicesLayout;

  @NonNull
  public final AppCompatTextView invoicesPrintText;

  /**
   * Nothing in this binding sets a Switch's checked state or listener; callers read and write them
   * through these fields.
   */
  @NonNull
  public final Switch missedOrderReminderSwitch;

  @NonNull
  public final AppCompatTextView missedOrderReminderText;

  /**
   * The separator-like fields are typed as plain View, so only View methods such as setVisibility
   * are reachable without a cast.
   */
  @NonNull
  public final View missedOrderReminderView;

  @NonNull
  public final Switch newOrderPlaySwitch;

  @NonNull
  public final View newOrderPlayView;

  @NonNull
  public final Switch otherOrderPlaySwitch;

  @NonNull
  public final AppCompatTextView otherOrderPlayText;

  @NonNull
  public final View otherOrderPlayView;

  @NonNull
  public final Switch refundOrderPlaySwitch;

  @NonNull
  public final AppCompatTextView refundOrderPlayText;

  @NonNull
  public final View refundOrderPlayView;

  @NonNull
  public final Switch scanAddOrderSwitch;

  @NonNull
  public final AppCompatTextView scanAddOrderText;

  @NonNull
  public final View scanAddReminderView;

  @NonNull
  public final Switch scanPayOrderSwitch;

  @NonNull
  public final AppCompatTextView scanPayOrderText;

  @NonNull
  public final AppCompatTextView scanPayOrderTipsText;

  @NonNull
  public final View scanPayReminderView;

  @NonNull
  public final Switch subscribeOrderSwitch;

  @NonNull
  public final AppCompatTextView subscribeOrderText;

  @NonNull
  public final View subscribeOrderView;

  /**
   * Parameter order differs from field order: the six cl* layouts come first, then invoices, the
   * seven Switches, the seven texts and the seven ve* views. Because many arguments share a type,
   * a swapped pair still compiles and silently binds the wrong view. Callers must follow this
   * order exactly.
   */
  protected FragmentVoiceBroadcastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMissedOrderReminder, ConstraintLayout clOtherOrderPlay,
      ConstraintLayout clRefundOrderPlay, ConstraintLayout clScanAddOrder,
      ConstraintLayout clScanPayOrder, ConstraintLayout clSubscribeOrder,
      ConstraintLayout invoicesLayout, AppCompatTextView invoicesPrintText,
      Switch missedOrderReminderSwitch, Switch newOrderPlaySwitch, Switch otherOrderPlaySwitch,
      Switch refundOrderPlaySwitch, Switch scanAddOrderSwitch, Switch scanPayOrderSwitch,
      Switch subscribeOrderSwitch, AppCompatTextView missedOrderReminderText,
      AppCompatTextView otherOrderPlayText, AppCompatTextView refundOrderPlayText,
      AppCompatTextView scanAddOrderText, AppCompatTextView scanPayOrderText,
      AppCompatTextView scanPayOrderTipsText, AppCompatTextView subscribeOrderText,
      View veMissedOrderReminder, View veNewOrderPlay, View veOtherOrderPlay,
      View veRefundOrderPlay, View veScanAddReminder, View veScanPayReminder,
      View veSubscribeOrder) {
    // _localFieldCount is how many observable fields the base class tracks; the implementing
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.missedOrderReminderLayout = clMissedOrderReminder;
    this.otherOrderPlayLayout = clOtherOrderPlay;
    this.refundOrderPlayLayout = clRefundOrderPlay;
    this.scanAddOrderLayout = clScanAddOrder;
    this.scanPayOrderLayout = clScanPayOrder;
    this.subscribeOrderLayout = clSubscribeOrder;
    // Here the invoices parameters keep their field names, while cl* and ve* parameters are
    // renamed to *Layout and *View fields.
    this.invoicesLayout = invoicesLayout;
    this.invoicesPrintText = invoicesPrintText;
    this.missedOrderReminderSwitch = missedOrderReminderSwitch;
    this.newOrderPlaySwitch = newOrderPlaySwitch;
    this.otherOrderPlaySwitch = otherOrderPlaySwitch;
    this.refundOrderPlaySwitch = refundOrderPlaySwitch;
    this.scanAddOrderSwitch = scanAddOrderSwitch;
    this.scanPayOrderSwitch = scanPayOrderSwitch;
    this.subscribeOrderSwitch = subscribeOrderSwitch;
    this.missedOrderReminderText = missedOrderReminderText;
    this.otherOrderPlayText = otherOrderPlayText;
    this.refundOrderPlayText = refundOrderPlayText;
    this.scanAddOrderText = scanAddOrderText;
    this.scanPayOrderText = scanPayOrderText;
    this.scanPayOrderTipsText = scanPayOrderTipsText;
    this.subscribeOrderText = subscribeOrderText;
    this.missedOrderReminderView = veMissedOrderReminder;
    this.newOrderPlayView = veNewOrderPlay;
    this.otherOrderPlayView = veOtherOrderPlay;
    this.refundOrderPlayView = veRefundOrderPlay;
    this.scanAddReminderView = veScanAddReminder;
    this.scanPayReminderView = veScanPayReminder;
    this.subscribeOrderView = veSubscribeOrder;
  }

  /**
   * Forwards to the two-argument overload, which passes a null parent and attachToRoot false, so
   * the tree comes back detached.
   */
  @NonNull
  public static FragmentVoiceBroadcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When root is given it supplies layout params; with attachToRoot true the inflated tree is also
   * added to it.
   */
  @NonNull
  public static FragmentVoiceBroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component may be null and is passed to inflateInternal unchanged.
   */
  @Deprecated
  @NonNull
  public static FragmentVoiceBroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVoiceBroadcastBinding>inflateInternal(inflater, R.layout.fragment_voice_broadcast, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentVoiceBroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and no attaching.
    return ViewDataBinding.<FragmentVoiceBroadcastBinding>inflateInternal(inflater, R.layout.fragment_voice_broadcast, null, false, component);
  }

  /**
   * The view must come from the fragment_voice_broadcast layout, since that layout id is what
   * selects this binding type.
   */
  public static FragmentVoiceBroadcastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVoiceBroadcastBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the layout id resolves to a FragmentVoiceBroadcastBinding subclass.
    return (FragmentVoiceBroadcastBinding)bind(component, view, R.layout.fragment_voice_broadcast);
  }
}
