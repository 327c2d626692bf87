/*
 * Declares the view handles and the ticketData variable for the table-ticket preview layout, and
 * the static factories that produce a concrete binding for it. inflate builds the view tree from
 * R.layout.table_ticket and bind wraps a tree that already exists; both return the subclass
 * instance that the data binding library creates for that layout. Callers then pass a
 * TicketRespData to setTicketData. The subclass keeps it in mTicketData and pushes its font sizes
 * and visibility values onto the views below.
 */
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
 * Binding for table_ticket, the table-ticket preview; variable ticketData (TicketRespData).
 */
public abstract class TableTicketBinding extends ViewDataBinding {
  @NonNull
  public final TextView cashierLabel;

  /**
   * Rows such as this one group a label and a value. In TableTicketBindingImpl.executeBindings the
   * row LinearLayout takes the visibility value, while its label and value TextViews take the font
   * size.
   */
  @NonNull
  public final LinearLayout cashierLayout;

  @NonNull
  public final TextView cashierValue;

  @NonNull
  public final TextView composeGoodsText;

  @NonNull
  public final TextView createTimeLabel;

  @NonNull
  public final LinearLayout createTimeLayout;

  @NonNull
  public final TextView createTimeValue;

  @NonNull
  public final TextView dinerNumberLabel;

  @NonNull
  public final LinearLayout dinerNumberLayout;

  @NonNull
  public final TextView dinerNumberValue;

  @NonNull
  public final TextView goodsNameText;

  @NonNull
  public final TextView goodsNumText;

  @NonNull
  public final TextView goodsPriceText;

  @NonNull
  public final TextView goodsRemarkText;

  @NonNull
  public final TextView orderNoLabel;

  @NonNull
  public final LinearLayout orderNoLayout;

  @NonNull
  public final TextView orderNoValue;

  @NonNull
  public final TextView orderTypeText;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final TextView storeNameText;

  @NonNull
  public final TextView tableNoLabel;

  @NonNull
  public final LinearLayout tableNoLayout;

  @NonNull
  public final TextView tableNoValue;

  @Bindable
  protected TicketRespData mTicketData;

  /**
   * Receives views already located in the inflated tree and keeps each one in a final field, so
   * the handles never change for the life of the binding.
   */
  protected TableTicketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cashierLabel,
      LinearLayout cashierLayout,
      TextView cashierValue,
      TextView composeGoodsText,
      TextView createTimeLabel,
      LinearLayout createTimeLayout,
      TextView createTimeValue,
      TextView dinerNumberLabel,
      LinearLayout dinerNumberLayout,
      TextView dinerNumberValue,
      TextView goodsNameText,
      TextView goodsNumText,
      TextView goodsPriceText,
      TextView goodsRemarkText,
      TextView orderNoLabel,
      LinearLayout orderNoLayout,
      TextView orderNoValue,
      TextView orderTypeText,
      TextView remarkText,
      TextView storeNameText,
      TextView tableNoLabel,
      LinearLayout tableNoLayout,
      TextView tableNoValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cashierLabel = cashierLabel;
    this.cashierLayout = cashierLayout;
    this.cashierValue = cashierValue;
    this.composeGoodsText = composeGoodsText;
    this.createTimeLabel = createTimeLabel;
    this.createTimeLayout = createTimeLayout;
    this.createTimeValue = createTimeValue;
    this.dinerNumberLabel = dinerNumberLabel;
    this.dinerNumberLayout = dinerNumberLayout;
    this.dinerNumberValue = dinerNumberValue;
    this.goodsNameText = goodsNameText;
    this.goodsNumText = goodsNumText;
    this.goodsPriceText = goodsPriceText;
    this.goodsRemarkText = goodsRemarkText;
    this.orderNoLabel = orderNoLabel;
    this.orderNoLayout = orderNoLayout;
    this.orderNoValue = orderNoValue;
    this.orderTypeText = orderTypeText;
    this.remarkText = remarkText;
    this.storeNameText = storeNameText;
    this.tableNoLabel = tableNoLabel;
    this.tableNoLayout = tableNoLayout;
    this.tableNoValue = tableNoValue;
  }

  /**
   * The subclass stores the value, marks it dirty and asks for a rebind. Null is accepted, and a
   * null ticket leads to 0 being passed for every font size and visibility value.
   */
  public abstract void setTicketData(@Nullable TicketRespData ticketData);

  @Nullable
  public TicketRespData getTicketData() {
    return mTicketData;
  }

  @NonNull
  public static TableTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the app-wide default component; the four-argument form is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TableTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the new tree is not added to root, and root only supplies its layout
    // params.
    return ViewDataBinding.<TableTicketBinding>inflateInternal(inflater, R.layout.table_ticket, root, attachToRoot, component);
  }

  public static TableTicketBinding bind(@NonNull View view) {
    // Wraps a tree already inflated from table_ticket, using the same default component as
    // inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TableTicketBinding bind(@NonNull View view, @Nullable Object component) {
    return (TableTicketBinding)bind(component, view, R.layout.table_ticket);
  }
}
