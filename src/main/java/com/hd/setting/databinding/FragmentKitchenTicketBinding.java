/*
 * Declares the binding for the kitchen-ticket screen layout. It holds final references to the
 * layout's views, including the nested KitchenTicketBinding for the included ticket, and two
 * bindable variables: the view model and the ticket data. Every inflate and bind overload resolves
 * to R.layout.fragment_kitchen_ticket and returns the concrete subclass made for it. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(). The setters are
 * abstract, so storing a value and scheduling a rebind happen in the subclass, while the getters
 * here only return the last stored value.
 */
package com.hd.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.setting.R;
import com.hd.setting.api.response.TicketRespData;
import com.hd.setting.viewmodel.TicketSettingViewModel;

public abstract class FragmentKitchenTicketBinding extends ViewDataBinding {
  @NonNull
  public final View ticketBottom;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final KitchenTicketBinding kitchenTicket;

  @NonNull
  public final LinearLayout layoutTicket;

  @NonNull
  public final RelativeLayout rlRvTicket;

  @NonNull
  public final RecyclerView rvTicket;

  @NonNull
  public final Button button;

  /**
   * The subclass reads this only when the button is clicked; while it is null, clicks do nothing.
   */
  @Bindable
  protected TicketSettingViewModel viewModel;

  @Bindable
  protected TicketRespData ticketData;

  protected FragmentKitchenTicketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View ticketBottom, ConstraintLayout content, KitchenTicketBinding kitchenTicket,
      LinearLayout layoutTicket, RelativeLayout rlRvTicket, RecyclerView rvTicket, Button button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ticketBottom = ticketBottom;
    this.content = content;
    this.kitchenTicket = kitchenTicket;
    // Links the included binding to this one, so rebind requests raised inside the include are
    // routed through this binding.
    setContainedBinding(this.kitchenTicket);
    this.layoutTicket = layoutTicket;
    this.rlRvTicket = rlRvTicket;
    this.rvTicket = rvTicket;
    this.button = button;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind; the matching getter only
   * reads the stored field.
   */
  public abstract void setViewModel(@Nullable TicketSettingViewModel viewModel);

  @Nullable
  public TicketSettingViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setTicketData(@Nullable TicketRespData ticketData);

  @Nullable
  public TicketRespData getTicketData() {
    return ticketData;
  }

  @NonNull
  public static FragmentKitchenTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentKitchenTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout params are applied.
    return ViewDataBinding.<FragmentKitchenTicketBinding>inflateInternal(inflater, R.layout.fragment_kitchen_ticket, null, false, component);
  }

  @NonNull
  public static FragmentKitchenTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentKitchenTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentKitchenTicketBinding>inflateInternal(inflater, R.layout.fragment_kitchen_ticket, root, attachToRoot, component);
  }

  public static FragmentKitchenTicketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKitchenTicketBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the root view of an already inflated fragment_kitchen_ticket layout and casts the
    // result to this type.
    return (FragmentKitchenTicketBinding)bind(component, view, R.layout.fragment_kitchen_ticket);
  }
}
