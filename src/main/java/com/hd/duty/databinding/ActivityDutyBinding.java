/*
 * Exposes the views of the activity_duty layout as typed final fields: a bottom LinearLayout,
 * three tab TextViews and a NoScrollViewPager. It also offers static factories that either inflate
 * that layout or wrap a view that is already inflated. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_duty, and every bind overload ends in
 * ViewDataBinding.bind with the same layout id. Either way the caller receives a concrete subclass
 * whose constructor has already filled the fields. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.hd.duty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarovo.common.widget.NoScrollViewPager;
import com.hd.duty.R;

public abstract class ActivityDutyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final TextView tab1;

  @NonNull
  public final TextView tab2;

  @NonNull
  public final TextView tab3;

  @NonNull
  public final NoScrollViewPager viewpager;

  /**
   * Receives views the subclass has already located in the inflated tree; because the fields are
   * final, each one stays fixed to that view for the life of the binding.
   */
  protected ActivityDutyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutBottom, TextView tab1, TextView tab2, TextView tab3,
      NoScrollViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBottom = layoutBottom;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityDutyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDutyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and attachToRoot false, so the returned root view has no parent and the
    // caller must attach it, for example through setContentView.
    return ViewDataBinding.<ActivityDutyBinding>inflateInternal(inflater, R.layout.activity_duty, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityDutyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDutyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true the inflated tree is added to root; when false, root only supplies
    // layout parameters for the top view.
    return ViewDataBinding.<ActivityDutyBinding>inflateInternal(inflater, R.layout.activity_duty, root, attachToRoot, bindingComponent);
  }

  public static ActivityDutyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDutyBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // ViewDataBinding.bind chooses the binding class by the layout id, so the cast holds only for
    // a view inflated from activity_duty.
    return (ActivityDutyBinding)bind(bindingComponent, view, R.layout.activity_duty);
  }
}
