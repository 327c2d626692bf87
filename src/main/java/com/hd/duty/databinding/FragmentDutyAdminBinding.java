/*
 * Exposes the views of the fragment_duty_admin layout as typed final fields. They include two
 * RecyclerViews, summary and amount TextViews, a stamp CheckBox, a submit TextView and several
 * grouping layouts. Static inflate overloads build the layout through
 * ViewDataBinding.inflateInternal with R.layout.fragment_duty_admin, and bind overloads wrap an
 * already inflated view through ViewDataBinding.bind with that id. Both routes return the
 * subclass, whose constructor locates each view and passes it here. Overloads without a component
 * argument use DataBindingUtil.getDefaultComponent().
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.duty.R;

public abstract class FragmentDutyAdminBinding extends ViewDataBinding {
  @NonNull
  public final TextView changeAmount;

  /**
   * Holds the layout's root view, which the subclass takes from slot 0 of its array rather than
   * finding it by id.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout endPay;

  /**
   * Filled from the view with id ll1, slot 8 in the subclass's table.
   */
  @NonNull
  public final LinearLayout endPaymentMethod1;

  /**
   * Filled from the view with id ll2, slot 12 in the subclass's table.
   */
  @NonNull
  public final LinearLayout endPaymentMethod2;

  /**
   * Filled from the view with id on_pay, slot 7 in the subclass's table.
   */
  @NonNull
  public final ConstraintLayout layoutOnPay;

  @NonNull
  public final RecyclerView onRecyclerview;

  @NonNull
  public final ConstraintLayout outPay;

  @NonNull
  public final RecyclerView outRecyclerview;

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
   * Declared as a plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View topText;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tx4;

  /**
   * Parameters follow the alphabetical order of the field names, not the slot order, so the
   * subclass must give each array index its matching position here.
   */
  protected FragmentDutyAdminBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView changeAmount, ConstraintLayout constraintLayout, LinearLayout endPay,
      LinearLayout endPaymentMethod1, LinearLayout endPaymentMethod2,
      ConstraintLayout layoutOnPay, RecyclerView onRecyclerview, ConstraintLayout outPay,
      RecyclerView outRecyclerview, CheckBox stampCb, TextView submit, TextView sumTx,
      TextView sumTx1, TextView title, View topText, TextView tv1, TextView tv2, TextView tv3,
      TextView tx4) {
    // A local field count of 0 matches a layout with no observable fields to watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.changeAmount = changeAmount;
    this.constraintLayout = constraintLayout;
    this.endPay = endPay;
    this.endPaymentMethod1 = endPaymentMethod1;
    this.endPaymentMethod2 = endPaymentMethod2;
    this.layoutOnPay = layoutOnPay;
    this.onRecyclerview = onRecyclerview;
    this.outPay = outPay;
    this.outRecyclerview = outRecyclerview;
    this.stampCb = stampCb;
    this.submit = submit;
    this.sumTx = sumTx;
    this.sumTx1 = sumTx1;
    this.title = title;
    this.topText = topText;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tx4 = tx4;
  }

  @NonNull
  public static FragmentDutyAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDutyAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false returns a detached root, which the caller then
    // attaches or returns from onCreateView.
    return ViewDataBinding.<FragmentDutyAdminBinding>inflateInternal(inflater, R.layout.fragment_duty_admin, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentDutyAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDutyAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the tree is added to root at once; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentDutyAdminBinding>inflateInternal(inflater, R.layout.fragment_duty_admin, root, attachToRoot, bindingComponent);
  }

  public static FragmentDutyAdminBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDutyAdminBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only when view was inflated from fragment_duty_admin, because
    // ViewDataBinding.bind picks the class by layout id.
    return (FragmentDutyAdminBinding)bind(bindingComponent, view, R.layout.fragment_duty_admin);
  }
}
