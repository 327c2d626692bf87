package com.hd.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.order.R;

/**
 * Binding for R.layout.order_information_child. Each public field holds one view of that layout.
 * It is assigned once in the constructor and never reassigned. The only binding variable is mFlag.
 */
public abstract class OrderInformationChildBinding extends ViewDataBinding {
  /**
   * The seven Group fields each set the visibility of the views they reference inside the
   * ConstraintLayout. Changing a group's visibility overrides the visibility set on those member
   * views.
   */
  @NonNull
  public final Group byInfoGroup;

  @NonNull
  public final Group feesGroup;

  @NonNull
  public final Group mealTimeGroup;

  @NonNull
  public final Group riderInfoGroup;

  @NonNull
  public final Group shippingInfoGroup;

  @NonNull
  public final Group showAddressGroup;

  @NonNull
  public final Group remarksGroup;

  @NonNull
  public final AppCompatTextView orderSubmitTypeView;

  @NonNull
  public final AppCompatTextView orderSubmitTypeContentView;

  @NonNull
  public final RecyclerView paymentRecordList;

  @NonNull
  public final AppCompatTextView statusView;

  @NonNull
  public final AppCompatTextView plateNumberView;

  @NonNull
  public final AppCompatTextView plateNumberNameView;

  @NonNull
  public final AppCompatTextView cancelOrderReasonView;

  @NonNull
  public final AppCompatTextView buyerInfoView;

  @NonNull
  public final AppCompatTextView cancelReasonView;

  @NonNull
  public final AppCompatTextView cancelReasonNameView;

  @NonNull
  public final AppCompatTextView completeMealView;

  @NonNull
  public final AppCompatTextView contactNumberView;

  @NonNull
  public final AppCompatTextView contactNumberNameView;

  @NonNull
  public final AppCompatTextView customerMarkView;

  @NonNull
  public final AppCompatTextView customerMarkNameView;

  @NonNull
  public final AppCompatTextView deliveryTimeView;

  @NonNull
  public final AppCompatTextView deliveryTimeNameView;

  @NonNull
  public final AppCompatTextView diningWayView;

  @NonNull
  public final AppCompatTextView diningWayNameView;

  @NonNull
  public final AppCompatTextView fetchMealCodeView;

  @NonNull
  public final AppCompatTextView fetchMealCodeNameView;

  @NonNull
  public final AppCompatTextView logisticsTypeView;

  @NonNull
  public final AppCompatTextView logisticsTypeNameView;

  @NonNull
  public final AppCompatTextView mealTimeView;

  @NonNull
  public final AppCompatTextView mealTimeNameView;

  @NonNull
  public final AppCompatTextView orderCreationNameView;

  @NonNull
  public final AppCompatTextView orderCreationTimeView;

  @NonNull
  public final AppCompatTextView orderIndexView;

  @NonNull
  public final AppCompatTextView orderInfoView;

  @NonNull
  public final AppCompatTextView orderNumberView;

  @NonNull
  public final AppCompatTextView orderNumberNameView;

  @NonNull
  public final AppCompatTextView orderOtesView;

  @NonNull
  public final AppCompatTextView orderOtesNameView;

  @NonNull
  public final AppCompatTextView orderSourceView;

  @NonNull
  public final AppCompatTextView orderSourceNameView;

  @NonNull
  public final AppCompatTextView orderStatusView;

  @NonNull
  public final AppCompatTextView paymentAmountView;

  @NonNull
  public final AppCompatTextView paymentAmountNameView;

  @NonNull
  public final AppCompatTextView paymentInfoView;

  @NonNull
  public final AppCompatTextView paymentTimeView;

  @NonNull
  public final AppCompatTextView paymentTimeNameView;

  @NonNull
  public final AppCompatTextView riderInfoView;

  @NonNull
  public final AppCompatTextView riderInfoNameView;

  @NonNull
  public final AppCompatTextView riderPhoneView;

  @NonNull
  public final AppCompatTextView riderPhoneNameView;

  @NonNull
  public final AppCompatTextView selfTimeTimeView;

  @NonNull
  public final AppCompatTextView selfTimeTimeNameView;

  @NonNull
  public final AppCompatTextView shippingAddressView;

  @NonNull
  public final AppCompatTextView shippingAddressNameView;

  @NonNull
  public final AppCompatTextView shippingFeesView;

  @NonNull
  public final AppCompatTextView shippingFeesNameView;

  @NonNull
  public final AppCompatTextView shippingInfoTitleView;

  @NonNull
  public final AppCompatTextView tableGuideView;

  @NonNull
  public final Group tableGuideLayout;

  @NonNull
  public final AppCompatTextView tableGuideTitleView;

  @NonNull
  public final AppCompatTextView tableNumberView;

  @NonNull
  public final AppCompatTextView tableNumberNameView;

  @NonNull
  public final AppCompatTextView viewProcessView;

  /**
   * Backing value for the "flag" binding variable. It is written through setFlag or setVariable
   * and stays false until one of them runs.
   */
  @Bindable
  protected boolean mFlag;

  /**
   * Views arrive in a fixed parameter order, and the subclass passes them from its slot array in
   * exactly this order. Adding, removing or reordering a parameter means changing both lists
   * together. _localFieldCount is the number of observable fields watched; the subclass passes 0.
   */
  protected OrderInformationChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group byInfoGroup, Group feesGroup, Group mealTimeGroup, Group riderInfoGroup,
      Group shippingInfoGroup, Group showAddressGroup, Group remarksGroup,
      AppCompatTextView orderSubmitTypeView, AppCompatTextView orderSubmitTypeContentView,
      RecyclerView paymentRecordList, AppCompatTextView statusView,
      AppCompatTextView plateNumberView, AppCompatTextView plateNumberNameView,
      AppCompatTextView cancelOrderReasonView, AppCompatTextView buyerInfoView,
      AppCompatTextView cancelReasonView, AppCompatTextView cancelReasonNameView,
      AppCompatTextView completeMealView, AppCompatTextView contactNumberView,
      AppCompatTextView contactNumberNameView, AppCompatTextView customerMarkView,
      AppCompatTextView customerMarkNameView, AppCompatTextView deliveryTimeView,
      AppCompatTextView deliveryTimeNameView, AppCompatTextView diningWayView,
      AppCompatTextView diningWayNameView, AppCompatTextView fetchMealCodeView,
      AppCompatTextView fetchMealCodeNameView, AppCompatTextView logisticsTypeView,
      AppCompatTextView logisticsTypeNameView, AppCompatTextView mealTimeView,
      AppCompatTextView mealTimeNameView, AppCompatTextView orderCreationNameView,
      AppCompatTextView orderCreationTimeView, AppCompatTextView orderIndexView,
      AppCompatTextView orderInfoView, AppCompatTextView orderNumberView,
      AppCompatTextView orderNumberNameView, AppCompatTextView orderOtesView,
      AppCompatTextView orderOtesNameView, AppCompatTextView orderSourceView,
      AppCompatTextView orderSourceNameView, AppCompatTextView orderStatusView,
      AppCompatTextView paymentAmountView, AppCompatTextView paymentAmountNameView,
      AppCompatTextView paymentInfoView, AppCompatTextView paymentTimeView,
      AppCompatTextView paymentTimeNameView, AppCompatTextView riderInfoView,
      AppCompatTextView riderInfoNameView, AppCompatTextView riderPhoneView,
      AppCompatTextView riderPhoneNameView, AppCompatTextView selfTimeTimeView,
      AppCompatTextView selfTimeTimeNameView, AppCompatTextView shippingAddressView,
      AppCompatTextView shippingAddressNameView, AppCompatTextView shippingFeesView,
      AppCompatTextView shippingFeesNameView, AppCompatTextView shippingInfoTitleView,
      AppCompatTextView tableGuideView, Group tableGuideLayout,
      AppCompatTextView tableGuideTitleView, AppCompatTextView tableNumberView,
      AppCompatTextView tableNumberNameView, AppCompatTextView viewProcessView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.byInfoGroup = byInfoGroup;
    this.feesGroup = feesGroup;
    this.mealTimeGroup = mealTimeGroup;
    this.riderInfoGroup = riderInfoGroup;
    this.shippingInfoGroup = shippingInfoGroup;
    this.showAddressGroup = showAddressGroup;
    this.remarksGroup = remarksGroup;
    this.orderSubmitTypeView = orderSubmitTypeView;
    this.orderSubmitTypeContentView = orderSubmitTypeContentView;
    this.paymentRecordList = paymentRecordList;
    this.statusView = statusView;
    this.plateNumberView = plateNumberView;
    this.plateNumberNameView = plateNumberNameView;
    this.cancelOrderReasonView = cancelOrderReasonView;
    this.buyerInfoView = buyerInfoView;
    this.cancelReasonView = cancelReasonView;
    this.cancelReasonNameView = cancelReasonNameView;
    this.completeMealView = completeMealView;
    this.contactNumberView = contactNumberView;
    this.contactNumberNameView = contactNumberNameView;
    this.customerMarkView = customerMarkView;
    this.customerMarkNameView = customerMarkNameView;
    this.deliveryTimeView = deliveryTimeView;
    this.deliveryTimeNameView = deliveryTimeNameView;
    this.diningWayView = diningWayView;
    this.diningWayNameView = diningWayNameView;
    this.fetchMealCodeView = fetchMealCodeView;
    this.fetchMealCodeNameView = fetchMealCodeNameView;
    this.logisticsTypeView = logisticsTypeView;
    this.logisticsTypeNameView = logisticsTypeNameView;
    this.mealTimeView = mealTimeView;
    this.mealTimeNameView = mealTimeNameView;
    this.orderCreationNameView = orderCreationNameView;
    this.orderCreationTimeView = orderCreationTimeView;
    this.orderIndexView = orderIndexView;
    this.orderInfoView = orderInfoView;
    this.orderNumberView = orderNumberView;
    this.orderNumberNameView = orderNumberNameView;
    this.orderOtesView = orderOtesView;
    this.orderOtesNameView = orderOtesNameView;
    this.orderSourceView = orderSourceView;
    this.orderSourceNameView = orderSourceNameView;
    this.orderStatusView = orderStatusView;
    this.paymentAmountView = paymentAmountView;
    this.paymentAmountNameView = paymentAmountNameView;
    this.paymentInfoView = paymentInfoView;
    this.paymentTimeView = paymentTimeView;
    this.paymentTimeNameView = paymentTimeNameView;
    this.riderInfoView = riderInfoView;
    this.riderInfoNameView = riderInfoNameView;
    this.riderPhoneView = riderPhoneView;
    this.riderPhoneNameView = riderPhoneNameView;
    this.selfTimeTimeView = selfTimeTimeView;
    this.selfTimeTimeNameView = selfTimeTimeNameView;
    this.shippingAddressView = shippingAddressView;
    this.shippingAddressNameView = shippingAddressNameView;
    this.shippingFeesView = shippingFeesView;
    this.shippingFeesNameView = shippingFeesNameView;
    this.shippingInfoTitleView = shippingInfoTitleView;
    this.tableGuideView = tableGuideView;
    this.tableGuideLayout = tableGuideLayout;
    this.tableGuideTitleView = tableGuideTitleView;
    this.tableNumberView = tableNumberView;
    this.tableNumberNameView = tableNumberNameView;
    this.viewProcessView = viewProcessView;
  }

  /**
   * Implementations store the value, and getFlag returns whatever was last stored.
   */
  public abstract void setFlag(boolean flag);

  public boolean getFlag() {
    return this.mFlag;
  }

  /**
   * Inflates with no parent, so the root's layout_ params from the XML are not applied and the
   * view is not attached. The caller must add it to a parent. Uses the default binding component.
   */
  @NonNull
  public static OrderInformationChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root supplies layout params for the inflated root. With attachToRoot true the view
   * is also added to root. The binding is returned in both cases.
   */
  @NonNull
  public static OrderInformationChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.order_information_child with the given component, which may be null. The
   * overloads without a component argument pass the default one.
   */
  @NonNull
  @Deprecated
  public static OrderInformationChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderInformationChildBinding>inflateInternal(inflater, R.layout.order_information_child, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with no parent and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static OrderInformationChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrderInformationChildBinding>inflateInternal(inflater, R.layout.order_information_child, null, false, component);
  }

  /**
   * The view must be the root of an R.layout.order_information_child inflation, because the lookup
   * is keyed on that layout id.
   */
  public static OrderInformationChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds because the lookup is keyed on R.layout.order_information_child, which yields a
   * binding of this type.
   */
  @Deprecated
  public static OrderInformationChildBinding bind(@NonNull View view, @Nullable Object component) {
    return (OrderInformationChildBinding)bind(component, view, R.layout.order_information_child);
  }
}
