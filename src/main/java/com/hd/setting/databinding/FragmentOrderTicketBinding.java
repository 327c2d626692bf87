/*
 * Declares the binding for the order-ticket screen layout. It holds final references to its views:
 * four EditText fields num1Input to num4Input with their text views and row layouts, the cancel
 * and confirm texts, a button, and the nested OrderTicketBinding for the included ticket. It also
 * holds two bindable variables: the view model and the ticket data. Every inflate and bind
 * overload resolves to R.layout.fragment_order_ticket and returns the concrete subclass made for
 * it, using DataBindingUtil.getDefaultComponent() when no component is given. Setting a variable
 * is abstract; the subclass also writes edits in the four fields back into the ticket data.
 */
package com.hd.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public abstract class FragmentOrderTicketBinding extends ViewDataBinding {
  @NonNull
  public final TextView ticketTitle;

  @NonNull
  public final ConstraintLayout ticketBottom;

  @NonNull
  public final ConstraintLayout content;

  /**
   * Two-way bound in the subclass: it shows ticketData.tailInfo.num1, and edits are written back
   * to that field; num2Input to num4Input follow the same pattern with num2 to num4.
   */
  @NonNull
  public final EditText num1Input;

  @NonNull
  public final EditText num2Input;

  @NonNull
  public final EditText num3Input;

  @NonNull
  public final EditText num4Input;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final ConstraintLayout layout3;

  @NonNull
  public final ConstraintLayout layout4;

  /**
   * Nested binding of the included order_ticket layout; it receives ticketData from the subclass
   * on each rebind that covers ticket data.
   */
  @NonNull
  public final OrderTicketBinding orderTicket;

  @NonNull
  public final LinearLayout layoutTicket;

  @NonNull
  public final RelativeLayout rlRvTicket;

  @NonNull
  public final RecyclerView rvTicket;

  /**
   * Clicks call saveTicketConfig on the view model when one is set.
   */
  @NonNull
  public final Button button;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  /**
   * Clicks call setSmallFontSize on the view model when one is set.
   */
  @NonNull
  public final TextView cancelText;

  /**
   * Clicks call setLargeFontSize on the view model when one is set.
   */
  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView printTicketText;

  @Bindable
  protected TicketSettingViewModel viewModel;

  /**
   * Source for the four number fields, the title font size and the included ticket; when it or its
   * tailInfo is null, the subclass shows empty fields and passes font size 0.
   */
  @Bindable
  protected TicketRespData ticketData;

  /**
   * Every argument is positional and must follow this order exactly, because the subclass passes
   * views cast from mapped slots in this sequence.
   */
  protected FragmentOrderTicketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ticketTitle, ConstraintLayout ticketBottom, ConstraintLayout content,
      EditText num1Input, EditText num2Input, EditText num3Input, EditText num4Input,
      ConstraintLayout layout1, ConstraintLayout layout2, ConstraintLayout layout3,
      ConstraintLayout layout4, OrderTicketBinding orderTicket, LinearLayout layoutTicket,
      RelativeLayout rlRvTicket, RecyclerView rvTicket, Button button, TextView text1,
      TextView text2, TextView text3, TextView text4, TextView cancelText, TextView confirmText,
      TextView printTicketText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ticketTitle = ticketTitle;
    this.ticketBottom = ticketBottom;
    this.content = content;
    this.num1Input = num1Input;
    this.num2Input = num2Input;
    this.num3Input = num3Input;
    this.num4Input = num4Input;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.orderTicket = orderTicket;
    // Links the include to this binding, so its rebind requests are routed through this one.
    setContainedBinding(this.orderTicket);
    this.layoutTicket = layoutTicket;
    this.rlRvTicket = rlRvTicket;
    this.rvTicket = rvTicket;
    this.button = button;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.printTicketText = printTicketText;
  }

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
  public static FragmentOrderTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOrderTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<FragmentOrderTicketBinding>inflateInternal(inflater, R.layout.fragment_order_ticket, null, false, component);
  }

  @NonNull
  public static FragmentOrderTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOrderTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderTicketBinding>inflateInternal(inflater, R.layout.fragment_order_ticket, root, attachToRoot, component);
  }

  public static FragmentOrderTicketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderTicketBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the root view of an already inflated fragment_order_ticket layout and casts the result
    // to this type.
    return (FragmentOrderTicketBinding)bind(component, view, R.layout.fragment_order_ticket);
  }
}
