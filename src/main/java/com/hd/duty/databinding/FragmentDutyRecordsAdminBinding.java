/*
 * Exposes the views of the fragment_duty_records_admin layout as typed final fields. They include
 * a RefreshLayout with a RecyclerView, a nested dutyMain block that repeats the payment views of
 * the admin screen, a constraint Barrier and a no-data TextView. Static inflate overloads go
 * through ViewDataBinding.inflateInternal with R.layout.fragment_duty_records_admin, and bind
 * overloads go through ViewDataBinding.bind with that id. Both return the subclass, whose
 * constructor finds every view and passes it here. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.hd.duty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quarovo.common.widget.refresh.RefreshLayout;
import com.hd.duty.R;

public abstract class FragmentDutyRecordsAdminBinding extends ViewDataBinding {
  @NonNull
  public final TextView changeAmount;

  /**
   * Taken from slot 3 (id dutyMain), so unlike the admin binding's constraintLayout this is an
   * inner container, not the root.
   */
  @NonNull
  public final ConstraintLayout dutyMain;

  @NonNull
  public final LinearLayout endPay;

  /**
   * Filled from the view with id ll1, slot 12 in the subclass's table.
   */
  @NonNull
  public final LinearLayout layoutOne;

  /**
   * Filled from the view with id ll2, slot 16 in the subclass's table.
   */
  @NonNull
  public final LinearLayout layoutTwo;

  @NonNull
  public final TextView noDataIcon;

  /**
   * Filled from id on_pay, slot 11, and typed as a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout onPay;

  @NonNull
  public final RecyclerView onRecyclerview;

  @NonNull
  public final ConstraintLayout outPay;

  @NonNull
  public final RecyclerView outRecyclerview;

  /**
   * The outer list from slot 2, separate from onRecyclerview and outRecyclerview, which sit inside
   * dutyMain.
   */
  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Comes from slot 1, the first id'd view in the subclass's table.
   */
  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final CheckBox stampCb;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView sumTx;

  @NonNull
  public final TextView sumTx1;

  @NonNull
  public final TextView title;

  /**
   * Declared as a plain View, so TextView methods need a cast.
   */
  @NonNull
  public final View topText;

  @NonNull
  public final TextView tv1;

  /**
   * A Barrier from the constraint layout library, taken from id tv1_barrier in slot 9.
   */
  @NonNull
  public final Barrier tv1Barrier;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tx4;

  /**
   * Parameters follow the alphabetical order of the field names, so the subclass must put each
   * array index in its matching position.
   */
  protected FragmentDutyRecordsAdminBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView changeAmount, ConstraintLayout dutyMain, LinearLayout endPay,
      LinearLayout layoutOne, LinearLayout layoutTwo, TextView noDataIcon,
      ConstraintLayout onPay, RecyclerView onRecyclerview, ConstraintLayout outPay,
      RecyclerView outRecyclerview, RecyclerView recyclerview, RefreshLayout refreshLayout,
      CheckBox stampCb, TextView submit, TextView sumTx, TextView sumTx1, TextView title,
      View topText, TextView tv1, Barrier tv1Barrier, TextView tv2, TextView tv3, TextView tx4) {
    // A local field count of 0 matches a layout with no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.changeAmount = changeAmount;
    this.dutyMain = dutyMain;
    this.endPay = endPay;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.noDataIcon = noDataIcon;
    this.onPay = onPay;
    this.onRecyclerview = onRecyclerview;
    this.outPay = outPay;
    this.outRecyclerview = outRecyclerview;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.stampCb = stampCb;
    this.submit = submit;
    this.sumTx = sumTx;
    this.sumTx1 = sumTx1;
    this.title = title;
    this.topText = topText;
    this.tv1 = tv1;
    this.tv1Barrier = tv1Barrier;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tx4 = tx4;
  }

  @NonNull
  public static FragmentDutyRecordsAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDutyRecordsAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false returns a detached root that the caller attaches, or
    // returns from onCreateView.
    return ViewDataBinding.<FragmentDutyRecordsAdminBinding>inflateInternal(inflater, R.layout.fragment_duty_records_admin, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentDutyRecordsAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDutyRecordsAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the tree joins root at once; with false, root only provides layout
    // parameters.
    return ViewDataBinding.<FragmentDutyRecordsAdminBinding>inflateInternal(inflater, R.layout.fragment_duty_records_admin, root, attachToRoot, bindingComponent);
  }

  public static FragmentDutyRecordsAdminBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDutyRecordsAdminBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only for a view inflated from fragment_duty_records_admin, because
    // ViewDataBinding.bind picks the class by layout id.
    return (FragmentDutyRecordsAdminBinding)bind(bindingComponent, view, R.layout.fragment_duty_records_admin);
  }
}
