/*
 * Abstract binding for dialog_calender exposing a CalendarView from the haibin calendarview
 * library and a dateText TextView. Inflate overloads pass this layout id to
 * ViewDataBinding.inflateInternal, the bind overloads pass it to the inherited bind, and the
 * shorter forms supply DataBindingUtil's default component. The protected constructor stores the
 * two views once, as a subclass supplies them.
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

import com.haibin.calendarview.CalendarView;
import com.quarovo.common.R;

public abstract class DialogCalenderBinding extends ViewDataBinding {
  @NonNull
  public final CalendarView calendarView;

  /**
   * This class sets no text on dateText and configures nothing on calendarView; callers drive
   * both.
   */
  @NonNull
  public final TextView dateText;

  protected DialogCalenderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarView calendarView, TextView dateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarView = calendarView;
    this.dateText = dateText;
  }

  @NonNull
  public static DialogCalenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCalenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCalenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCalenderBinding>inflateInternal(inflater, R.layout.dialog_calender, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogCalenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root comes back detached for the caller to place.
    return ViewDataBinding.<DialogCalenderBinding>inflateInternal(inflater, R.layout.dialog_calender, null, false, component);
  }

  public static DialogCalenderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCalenderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from dialog_calender.
    return (DialogCalenderBinding)bind(component, view, R.layout.dialog_calender);
  }
}
