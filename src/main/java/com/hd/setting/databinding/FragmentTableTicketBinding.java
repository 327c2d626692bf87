/*
 * Declares the typed binding for the table-ticket fragment layout. It holds final references to
 * the layout's views, one of them a nested table_ticket binding, plus two bindable variables: a
 * TicketSettingViewModel and TicketRespData. The subclass implements both setters, and the getters
 * return whatever was last set. The static inflate and bind overloads all go through
 * ViewDataBinding for R.layout.fragment_table_ticket, using the default component when none is
 * passed.
 */
package com.hd.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.setting.R;
import com.hd.setting.api.response.TicketRespData;
import com.hd.setting.viewmodel.TicketSettingViewModel;

public abstract class FragmentTableTicketBinding extends ViewDataBinding {
  /**
   * Bindable fields backing BR.viewModel and BR.ticketData. Subclass setters write them and the
   * getters below read them.
   */
  @Bindable
  protected TicketSettingViewModel mViewModel;

  @Bindable
  protected TicketRespData mTicketData;

  @NonNull
  public final View bottomBar;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Nested binding for the included table_ticket layout. The subclass pushes ticketData into it.
   */
  @NonNull
  public final TableTicketBinding tableTicketBinding;

  @NonNull
  public final LinearLayout ticketLayout;

  @NonNull
  public final RelativeLayout rvTicketContainer;

  @NonNull
  public final RecyclerView ticketList;

  @NonNull
  public final Button printButton;

  @NonNull
  public final Switch printSwitch;

  @NonNull
  public final TextView printTableText;

  /**
   * Parameters come in a fixed order that the subclass must match when passing views from its
   * bindings array.
   */
  protected FragmentTableTicketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomBar, ConstraintLayout contentLayout, TableTicketBinding tableTicketBinding,
      LinearLayout ticketLayout, RelativeLayout rvTicketContainer, RecyclerView ticketList,
      Button printButton, Switch printSwitch, TextView printTableText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.contentLayout = contentLayout;
    this.tableTicketBinding = tableTicketBinding;
    // Registers the nested binding as a child of this one. It runs after the field is assigned so
    // the registered object is the same one the field holds.
    setContainedBinding(this.tableTicketBinding);
    this.ticketLayout = ticketLayout;
    this.rvTicketContainer = rvTicketContainer;
    this.ticketList = ticketList;
    this.printButton = printButton;
    this.printSwitch = printSwitch;
    this.printTableText = printTableText;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind.
   */
  public abstract void setViewModel(@Nullable TicketSettingViewModel viewModel);

  public abstract void setTicketData(@Nullable TicketRespData ticketData);

  /**
   * Null until setViewModel has been called.
   */
  @Nullable
  public TicketSettingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Null until setTicketData has been called.
   */
  @Nullable
  public TicketRespData getTicketData() {
    return mTicketData;
  }

  @NonNull
  public static FragmentTableTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTableTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the root detached, with no parent, so the caller attaches it.
    return ViewDataBinding.<FragmentTableTicketBinding>inflateInternal(inflater, R.layout.fragment_table_ticket, null, false, component);
  }

  @NonNull
  public static FragmentTableTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTableTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTableTicketBinding>inflateInternal(inflater, R.layout.fragment_table_ticket, root, attachToRoot, component);
  }

  /**
   * The view must be the root of a fragment_table_ticket inflation, because the result is cast to
   * this type.
   */
  public static FragmentTableTicketBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTableTicketBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTableTicketBinding)bind(component, view, R.layout.fragment_table_ticket);
  }
}
