/*
 * Holds typed references to the views of cash_reg_managed_groups: two buttons, the tips text, a
 * RecyclerView, an SCardView and the included title binding. It also offers static inflate and
 * bind entry points. No variables are declared, so callers drive these views directly through the
 * public fields.
 */
package com.hd.management.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hd.management.R;

/**
 * Binding for cash_reg_managed_groups (class name CashGroup): title, tips, the group list and its buttons.
 */
public abstract class CashGroup extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnAddCategory;

  @NonNull
  public final android.widget.TextView btnMenuSort;

  @NonNull
  public final com.hd.management.databinding.IncludeTitleBinding cashierGroupTitle;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.meetsl.scardview.SCardView scardView;

  @NonNull
  public final android.widget.TextView textCashierGroupTips;

  /**
   * Views must be passed in this parameter order. Three of the parameters are TextViews, so
   * swapping two of them still compiles but binds the wrong view.
   */
  protected CashGroup(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnAddCategory,
      android.widget.TextView btnMenuSort,
      com.hd.management.databinding.IncludeTitleBinding cashierGroupTitle,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.meetsl.scardview.SCardView scardView,
      android.widget.TextView textCashierGroupTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddCategory = btnAddCategory;
    this.btnMenuSort = btnMenuSort;
    this.cashierGroupTitle = cashierGroupTitle;
    // Registers the included title binding as a child right after storing it, so it rebinds
    // together with this binding.
    setContainedBinding(this.cashierGroupTitle);
    this.recyclerView = recyclerView;
    this.scardView = scardView;
    this.textCashierGroupTips = textCashierGroupTips;
  }

  @NonNull
  public static CashGroup inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CashGroup inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates cash_reg_managed_groups. With attachToRoot false, root only supplies layout
    // parameters.
    return ViewDataBinding.<CashGroup>inflateInternal(inflater, R.layout.cash_reg_managed_groups, root, attachToRoot, component);
  }

  @NonNull
  public static CashGroup inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CashGroup inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<CashGroup>inflateInternal(inflater, R.layout.cash_reg_managed_groups, null, false, component);
  }

  public static CashGroup bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CashGroup bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding obtained for a view inflated from cash_reg_managed_groups.
    return (CashGroup)bind(component, view, R.layout.cash_reg_managed_groups);
  }
}
