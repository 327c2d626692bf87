package com.hd.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hd.setting.R;
import com.hd.setting.api.response.TicketRespData;

/**
 * Binding for kitchen_ticket. It holds sixteen TextViews, four LinearLayouts and one bindable
 * TicketRespData variable.
 */
public abstract class KitchenTicketBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final TextView fifthTextView;

  @NonNull
  public final TextView sixthTextView;

  @NonNull
  public final TextView seventhTextView;

  @NonNull
  public final TextView eighthTextView;

  @NonNull
  public final TextView ninthTextView;

  @NonNull
  public final LinearLayout firstLinearLayout;

  @NonNull
  public final LinearLayout secondLinearLayout;

  @NonNull
  public final LinearLayout thirdLinearLayout;

  @NonNull
  public final LinearLayout fourthLinearLayout;

  @NonNull
  public final TextView tenthTextView;

  @NonNull
  public final TextView eleventhTextView;

  @NonNull
  public final TextView twelfthTextView;

  @NonNull
  public final TextView thirteenthTextView;

  @NonNull
  public final TextView fourteenthTextView;

  @NonNull
  public final TextView fifteenthTextView;

  @NonNull
  public final TextView sixteenthTextView;

  /**
   * Written only by the subclass's setTicketRespData. It stays null until that is called.
   */
  @Bindable
  protected TicketRespData mTicketRespData;

  /**
   * Order is text views first to ninth, then the four layouts, then tenth to sixteenth. The
   * subclass must pass views in this order. All sixteen TextViews share one type, so a swapped
   * pair still casts and silently shows text in the wrong view.
   */
  protected KitchenTicketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstTextView, TextView secondTextView, TextView thirdTextView, TextView fourthTextView,
      TextView fifthTextView, TextView sixthTextView, TextView seventhTextView, TextView eighthTextView,
      TextView ninthTextView, LinearLayout firstLinearLayout,
      LinearLayout secondLinearLayout, LinearLayout thirdLinearLayout, LinearLayout fourthLinearLayout,
      TextView tenthTextView, TextView eleventhTextView,
      TextView twelfthTextView, TextView thirteenthTextView, TextView fourteenthTextView,
      TextView fifteenthTextView, TextView sixteenthTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
    this.sixthTextView = sixthTextView;
    this.seventhTextView = seventhTextView;
    this.eighthTextView = eighthTextView;
    this.ninthTextView = ninthTextView;
    this.firstLinearLayout = firstLinearLayout;
    this.secondLinearLayout = secondLinearLayout;
    this.thirdLinearLayout = thirdLinearLayout;
    this.fourthLinearLayout = fourthLinearLayout;
    this.tenthTextView = tenthTextView;
    this.eleventhTextView = eleventhTextView;
    this.twelfthTextView = twelfthTextView;
    this.thirteenthTextView = thirteenthTextView;
    this.fourteenthTextView = fourteenthTextView;
    this.fifteenthTextView = fifteenthTextView;
    this.sixteenthTextView = sixteenthTextView;
  }

  /**
   * This is the only public way to set mTicketRespData. Null is allowed.
   */
  public abstract void setTicketRespData(@Nullable TicketRespData ticketRespData);

  @Nullable
  public TicketRespData getTicketRespData() {
    return mTicketRespData;
  }

  @NonNull
  public static KitchenTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static KitchenTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true and root is non-null, the view is added to root. Otherwise root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static KitchenTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<KitchenTicketBinding>inflateInternal(inflater, R.layout.kitchen_ticket, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static KitchenTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the view is unattached and gets no parent layout params.
    return ViewDataBinding.<KitchenTicketBinding>inflateInternal(inflater, R.layout.kitchen_ticket, null, false, component);
  }

  public static KitchenTicketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KitchenTicketBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.kitchen_ticket.
    return (KitchenTicketBinding)bind(component, view, R.layout.kitchen_ticket);
  }
}
