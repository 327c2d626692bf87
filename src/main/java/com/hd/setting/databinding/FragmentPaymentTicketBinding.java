/*
 * Declares the typed view fields of fragment_payment_ticket, including the nested
 * PaymentTicketBinding of an included layout, plus two bindable variables: a
 * TicketSettingViewModel and a TicketRespData. Callers create it through the inflate or bindView
 * factories, which all resolve to ViewDataBinding helpers keyed by
 * R.layout.fragment_payment_ticket. The variable setters are abstract, so storing a value and
 * scheduling a rebind is left to the concrete subclass; the getters here just return whatever that
 * subclass last stored.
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

public abstract class FragmentPaymentTicketBinding extends ViewDataBinding {

  @NonNull
  public final View ticketBottomView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A full child binding rather than a view; it has to be linked to this binding, which the
   * constructor does right after assigning it.
   */
  @NonNull
  public final PaymentTicketBinding paymentTicket;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final RelativeLayout rlRvTicket;

  @NonNull
  public final RecyclerView rvTicket;

  @NonNull
  public final Button confirmButton;

  /**
   * The subclass reads this at click time, so setting it after the first bind still takes effect
   * for the confirm button.
   */
  @Bindable
  protected TicketSettingViewModel ticketViewModel;

  /**
   * Null until setTicketData is called; the subclass forwards it to the included binding.
   */
  @Bindable
  protected TicketRespData ticketData;

  protected FragmentPaymentTicketBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View ticketBottomView, ConstraintLayout contentLayout,
      PaymentTicketBinding paymentTicket, LinearLayout bottomBar, RelativeLayout rlRvTicket,
      RecyclerView rvTicket, Button confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ticketBottomView = ticketBottomView;
    this.contentLayout = contentLayout;
    this.paymentTicket = paymentTicket;
    // Links the child binding to this one so its rebind requests are routed through this binding;
    // it must follow the assignment above because it reads the field.
    setContainedBinding(this.paymentTicket);
    this.bottomBar = bottomBar;
    this.rlRvTicket = rlRvTicket;
    this.rvTicket = rvTicket;
    this.confirmButton = confirmButton;
  }

  @NonNull
  public static FragmentPaymentTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPaymentTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPaymentTicketBinding>inflateInternal(inflater, R.layout.fragment_payment_ticket, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPaymentTicketBinding>inflateInternal(inflater, R.layout.fragment_payment_ticket, null, false, component);
  }

  public static FragmentPaymentTicketBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaymentTicketBinding bindView(@NonNull View view, @Nullable Object component) {
    return (FragmentPaymentTicketBinding)bind(component, view, R.layout.fragment_payment_ticket);
  }

  public abstract void setTicketViewModel(@Nullable TicketSettingViewModel ticketViewModel);

  @Nullable
  public TicketSettingViewModel getTicketViewModel() {
    return ticketViewModel;
  }

  public abstract void setTicketData(@Nullable TicketRespData ticketData);

  @Nullable
  public TicketRespData getTicketData() {
    return ticketData;
  }
}
