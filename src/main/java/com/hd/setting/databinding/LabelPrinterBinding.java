/*
 * Declares typed view references for the label_printer layout, along with static entry points that
 * create or attach a binding for it. Each inflate or bind overload without a component forwards to
 * the matching deprecated overload using DataBindingUtil's default component. That overload hands
 * R.layout.label_printer to ViewDataBinding, and the library builds a concrete subclass such as
 * LabelPrinterBindingImpl, whose constructor passes the located views into this class's
 * constructor. No bound variables are held here, so the fields are plain handles that callers
 * configure directly.
 */
package com.hd.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.setting.R;

/**
 * Abstract, so only a subclass that locates the views can build it; every field is final and set
 * once in the constructor.
 */
public abstract class LabelPrinterBinding extends ViewDataBinding {
  /**
   * Filled from slot 20 of LabelPrinterBindingImpl's bindings array, while
   * buttonChooseOnlineDishes comes from slot 28.
   */
  @NonNull
  public final AppCompatButton buttonChooseDishes;

  @NonNull
  public final AppCompatButton buttonChooseOnlineDishes;

  /**
   * Filled from the view whose id is cardview_lable.
   */
  @NonNull
  public final CardView cardLabelDevices;

  /**
   * Typed as RadioButton, whatever the prefix in the name; the cash and online pairs each have an
   * all and an other option.
   */
  @NonNull
  public final RadioButton checkboxCashAllDishes;

  @NonNull
  public final RadioButton checkboxCashOtherDishes;

  @NonNull
  public final RadioButton checkboxOnlineAllDishes;

  @NonNull
  public final RadioButton checkboxOnlineOtherDishes;

  @NonNull
  public final ConstraintLayout clSelectDevice;

  @NonNull
  public final ConstraintLayout constBuyOrderPrinting;

  @NonNull
  public final ConstraintLayout constPrintOnline;

  @NonNull
  public final ConstraintLayout constrainPrintGoods;

  /**
   * Filled from the view whose id is iv_device_refresh.
   */
  @NonNull
  public final ImageView ivLabelArrow;

  @NonNull
  public final AppCompatImageView ivTicket;

  @NonNull
  public final ConstraintLayout printConnectLayout;

  @NonNull
  public final TextView printConnectTv;

  /**
   * Filled from the views whose ids are rg_cash and rg_online.
   */
  @NonNull
  public final RadioGroup radioGroupCash;

  @NonNull
  public final RadioGroup radioGroupOnline;

  /**
   * Filled from the view whose id is rv_device.
   */
  @NonNull
  public final RecyclerView recyclerLabelDevices;

  /**
   * Filled from the view whose id is sw_new_label_order.
   */
  @NonNull
  public final Switch switchLabel;

  @NonNull
  public final AppCompatTextView textCheckoutLable;

  /**
   * textCashHint and textOnlineHint come from text_empty_cash_dish and text_empty_online_dish.
   */
  @NonNull
  public final AppCompatTextView textCashHint;

  @NonNull
  public final AppCompatTextView textOnlineHint;

  @NonNull
  public final AppCompatTextView textLabelTitle;

  @NonNull
  public final AppCompatTextView textOrderPrinting;

  @NonNull
  public final AppCompatTextView textPrintCashRegister;

  @NonNull
  public final AppCompatTextView textPrintOnlineDishes;

  @NonNull
  public final TextView tvSelectLableDevice;

  /**
   * The four view fields are typed only as View, so only View methods are available without a
   * cast.
   */
  @NonNull
  public final View viewFiver;

  @NonNull
  public final View viewFour;

  @NonNull
  public final View viewThree;

  @NonNull
  public final View viewTwo;

  protected LabelPrinterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton buttonChooseDishes, AppCompatButton buttonChooseOnlineDishes,
      CardView cardLabelDevices, RadioButton checkboxCashAllDishes,
      RadioButton checkboxCashOtherDishes, RadioButton checkboxOnlineAllDishes,
      RadioButton checkboxOnlineOtherDishes, ConstraintLayout clSelectDevice,
      ConstraintLayout constBuyOrderPrinting, ConstraintLayout constPrintOnline,
      ConstraintLayout constrainPrintGoods, ImageView ivLabelArrow, AppCompatImageView ivTicket,
      ConstraintLayout printConnectLayout, TextView printConnectTv, RadioGroup radioGroupCash,
      RadioGroup radioGroupOnline, RecyclerView recyclerLabelDevices, Switch switchLabel,
      AppCompatTextView textCheckoutLable, AppCompatTextView textCashHint,
      AppCompatTextView textOnlineHint, AppCompatTextView textLabelTitle,
      AppCompatTextView textOrderPrinting, AppCompatTextView textPrintCashRegister,
      AppCompatTextView textPrintOnlineDishes, TextView tvSelectLableDevice, View viewFiver,
      View viewFour, View viewThree, View viewTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonChooseDishes = buttonChooseDishes;
    this.buttonChooseOnlineDishes = buttonChooseOnlineDishes;
    this.cardLabelDevices = cardLabelDevices;
    this.checkboxCashAllDishes = checkboxCashAllDishes;
    this.checkboxCashOtherDishes = checkboxCashOtherDishes;
    this.checkboxOnlineAllDishes = checkboxOnlineAllDishes;
    this.checkboxOnlineOtherDishes = checkboxOnlineOtherDishes;
    this.clSelectDevice = clSelectDevice;
    this.constBuyOrderPrinting = constBuyOrderPrinting;
    this.constPrintOnline = constPrintOnline;
    this.constrainPrintGoods = constrainPrintGoods;
    this.ivLabelArrow = ivLabelArrow;
    this.ivTicket = ivTicket;
    this.printConnectLayout = printConnectLayout;
    this.printConnectTv = printConnectTv;
    this.radioGroupCash = radioGroupCash;
    this.radioGroupOnline = radioGroupOnline;
    this.recyclerLabelDevices = recyclerLabelDevices;
    this.switchLabel = switchLabel;
    this.textCheckoutLable = textCheckoutLable;
    this.textCashHint = textCashHint;
    this.textOnlineHint = textOnlineHint;
    this.textLabelTitle = textLabelTitle;
    this.textOrderPrinting = textOrderPrinting;
    this.textPrintCashRegister = textPrintCashRegister;
    this.textPrintOnlineDishes = textPrintOnlineDishes;
    this.tvSelectLableDevice = tvSelectLableDevice;
    this.viewFiver = viewFiver;
    this.viewFour = viewFour;
    this.viewThree = viewThree;
    this.viewTwo = viewTwo;
  }

  /**
   * Inflates label_printer under the optional parent; attachToRoot follows LayoutInflater, so true
   * adds the new root to the parent.
   */
  @NonNull
  public static LabelPrinterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component; the parent-taking overload funnels into this one.
   */
  @Deprecated
  @NonNull
  public static LabelPrinterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LabelPrinterBinding>inflateInternal(inflater, R.layout.label_printer, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching; the caller adds getRoot() to a container
   * itself.
   */
  @NonNull
  public static LabelPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LabelPrinterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LabelPrinterBinding>inflateInternal(inflater, R.layout.label_printer, null, false, component);
  }

  /**
   * Wraps a view already inflated from label_printer, using the default component.
   */
  public static LabelPrinterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id passed to ViewDataBinding.bind tells it which binding type the view must belong
   * to.
   */
  @Deprecated
  public static LabelPrinterBinding bind(@NonNull View view, @Nullable Object component) {
    return (LabelPrinterBinding)bind(component, view, R.layout.label_printer);
  }
}
