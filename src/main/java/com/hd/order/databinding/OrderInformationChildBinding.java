/*
 * Holds the view handles and factory methods for the order information layout. Each public final
 * field is one view from that layout. The protected constructor sets each field once from views
 * that OrderInformationChildBindingImpl pulls out of its slot array, so the parameter order here
 * and the argument order there must match position by position. inflate creates new views from
 * R.layout.order_information_child, and bind wraps views already inflated from it. The short
 * overloads fill in the default binding component. The only bindable state is the boolean flag
 * reached through setFlag and getFlag.
 */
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

public abstract class OrderInformationChildBinding extends ViewDataBinding {
    /**
     * llDeliveryFee, llDeliveryInfo and llMealInfo are typed as plain View and filled from slots
     * 66, 67 and 68, so the cast accepts any widget class at those ids and callers needing a
     * narrower type must cast again.
     */
    @NonNull
    public final android.view.View llDeliveryFee;
    @NonNull
    public final android.view.View llDeliveryInfo;
    @NonNull
    public final android.view.View llMealInfo;
    /**
     * tvDeliveryName through tvRealName are plain TextView handles filled in declaration order
     * from slots 69 to 82; for example tvRiderStatus takes slot 71, which sViewsWithIds fills from
     * R.id.tv_rider_status.
     */
    @NonNull
    public final android.widget.TextView tvDeliveryName;
    @NonNull
    public final android.widget.TextView tvDeliveryPhone;
    @NonNull
    public final android.widget.TextView tvRiderStatus;
    @NonNull
    public final android.widget.TextView tvAddress;
    @NonNull
    public final android.widget.TextView tvApplyTime;
    @NonNull
    public final android.widget.TextView tvChannel;
    @NonNull
    public final android.widget.TextView tvChannelLabel;
    @NonNull
    public final android.widget.TextView tvDeliveryInfo;
    @NonNull
    public final android.widget.TextView tvDeliveryInfoLabel;
    @NonNull
    public final android.widget.TextView tvMobile;
    @NonNull
    public final android.widget.TextView tvPaidAmount;
    @NonNull
    public final android.widget.TextView tvPeople;
    @NonNull
    public final android.widget.TextView tvPeopleLabel;
    @NonNull
    public final android.widget.TextView tvRealName;

  /**
   * A ConstraintLayout Group only references other views by id, and setting its visibility applies
   * to every referenced view; byInfoGroup comes from slot 63, mapped from R.id.by_info.
   */
  @NonNull
  public final Group byInfoGroup;

  /**
   * Filled from slot 54, the slot of R.id.grop_fees.
   */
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

  /**
   * orderSubmitTypeView and orderSubmitTypeContentView come from slots 31 and 32,
   * R.id.order_submit_type and R.id.order_submit_type_content.
   */
  @NonNull
  public final AppCompatTextView orderSubmitTypeView;

  @NonNull
  public final AppCompatTextView orderSubmitTypeContentView;

  /**
   * The only RecyclerView handle in this binding, filled from slot 40, R.id.rv_pay_record.
   */
  @NonNull
  public final RecyclerView paymentRecordList;

  /**
   * Slot 3, R.id.status; a different view from tvOrderStatus, which takes slot 2.
   */
  @NonNull
  public final AppCompatTextView statusView;

  /**
   * plateNumberView takes slot 34 (R.id.text_number_plate) and plateNumberNameView slot 33
   * (R.id.text_number_plate_name).
   */
  @NonNull
  public final AppCompatTextView plateNumberView;

  @NonNull
  public final AppCompatTextView plateNumberNameView;

  /**
   * Slot 41, R.id.text_order_cancel_reason, separate from the tvCancelRemark pair at slots 22 and
   * 21.
   */
  @NonNull
  public final AppCompatTextView cancelOrderReasonView;

  /**
   * Slot 42, R.id.tv_buyer_information; field names and ids often differ, so match a field to its
   * view by slot number.
   */
  @NonNull
  public final AppCompatTextView tvReceiveName;

  /**
   * Slot 22 (R.id.tv_cance_reason); its label tvCancelRemarkLabel takes slot 21.
   */
  @NonNull
  public final AppCompatTextView tvCancelRemark;

  @NonNull
  public final AppCompatTextView tvCancelRemarkLabel;

  @NonNull
  public final AppCompatTextView tvCompleteMeal;

  /**
   * Slot 46 (R.id.tv_contact_number); contactNumberNameView below takes slot 45.
   */
  @NonNull
  public final AppCompatTextView tvReceivePhone;

  @NonNull
  public final AppCompatTextView contactNumberNameView;

  /**
   * Slot 44 (R.id.tv_customer_mark); tvRemarkLabel takes slot 43.
   */
  @NonNull
  public final AppCompatTextView tvRemark;

  @NonNull
  public final AppCompatTextView tvRemarkLabel;

  @NonNull
  public final AppCompatTextView deliveryTimeView;

  @NonNull
  public final AppCompatTextView deliveryTimeNameView;

  /**
   * Slot 28 (R.id.tv_dining_way); tvDineWayLabel takes slot 27.
   */
  @NonNull
  public final AppCompatTextView tvDineWay;

  @NonNull
  public final AppCompatTextView tvDineWayLabel;

  /**
   * Slot 26 (R.id.tv_fetch_meal_code); tvTakeCodeLabel takes slot 25.
   */
  @NonNull
  public final AppCompatTextView tvTakeCode;

  @NonNull
  public final AppCompatTextView tvTakeCodeLabel;

  /**
   * Slot 51 (R.id.tv_logistics_type); logisticsTypeNameView takes slot 50.
   */
  @NonNull
  public final AppCompatTextView tvDistribType;

  @NonNull
  public final AppCompatTextView logisticsTypeNameView;

  /**
   * Slot 6, with mealTimeNameView at slot 5 and mealTimeGroup at slot 65.
   */
  @NonNull
  public final AppCompatTextView tvMealTime;

  @NonNull
  public final AppCompatTextView mealTimeNameView;

  @NonNull
  public final AppCompatTextView orderCreationNameView;

  @NonNull
  public final AppCompatTextView tvCreateTime;

  @NonNull
  public final AppCompatTextView tvOrderIndex;

  @NonNull
  public final AppCompatTextView orderInfoView;

  /**
   * Slot 9 (R.id.tv_order_number); orderNumberNameView takes slot 8.
   */
  @NonNull
  public final AppCompatTextView tvOrderNo;

  @NonNull
  public final AppCompatTextView orderNumberNameView;

  @NonNull
  public final AppCompatTextView orderOtesView;

  @NonNull
  public final AppCompatTextView orderOtesNameView;

  @NonNull
  public final AppCompatTextView tvOrderSource;

  @NonNull
  public final AppCompatTextView orderSourceNameView;

  @NonNull
  public final AppCompatTextView tvOrderStatus;

  /**
   * Slot 39 (R.id.tv_payment_amount); paymentAmountNameView takes 38 and paymentInfoView 35.
   */
  @NonNull
  public final AppCompatTextView tvPayAmount;

  @NonNull
  public final AppCompatTextView paymentAmountNameView;

  @NonNull
  public final AppCompatTextView paymentInfoView;

  @NonNull
  public final AppCompatTextView tvPayTime;

  @NonNull
  public final AppCompatTextView paymentTimeNameView;

  /**
   * Slot 56 (R.id.tv_rider_information); tvRiderTitle takes slot 55,
   * R.id.tv_rider_information_name.
   */
  @NonNull
  public final AppCompatTextView tvRiderName;

  @NonNull
  public final AppCompatTextView tvRiderTitle;

  @NonNull
  public final AppCompatTextView tvRiderPhone;

  @NonNull
  public final AppCompatTextView riderPhoneNameView;

  @NonNull
  public final AppCompatTextView selfTimeTimeView;

  @NonNull
  public final AppCompatTextView selfTimeTimeNameView;

  /**
   * Slot 48 (R.id.tv_shipping_address); shippingAddressNameView takes 47.
   */
  @NonNull
  public final AppCompatTextView tvReceiveAddress;

  @NonNull
  public final AppCompatTextView shippingAddressNameView;

  /**
   * Slot 53 (R.id.tv_shipping_fees); tvDeliveryFeeLabel takes 52.
   */
  @NonNull
  public final AppCompatTextView tvDeliveryFee;

  @NonNull
  public final AppCompatTextView tvDeliveryFeeLabel;

  @NonNull
  public final AppCompatTextView shippingInfoTitleView;

  @NonNull
  public final AppCompatTextView tableGuideView;

  /**
   * A Group, not a container, filled from slot 59, R.id.tv_table_guide_layout.
   */
  @NonNull
  public final Group tableGuideLayout;

  @NonNull
  public final AppCompatTextView tableGuideTitleView;

  /**
   * Slot 24 (R.id.tv_table_number); tvTableLabel takes 23.
   */
  @NonNull
  public final AppCompatTextView tvTable;

  @NonNull
  public final AppCompatTextView tvTableLabel;

  @NonNull
  public final AppCompatTextView tvViewProcess;

  /**
   * Written by setFlag in the Impl and returned by getFlag; false until first set.
   */
  @Bindable
  protected boolean mFlag;

  /**
   * Views arrive positionally: byInfoGroup is the first view parameter, so the Impl passes
   * bindings[63] first. Swapping two parameters of the same type still compiles but puts the wrong
   * view in each field, so any change here must be mirrored in the Impl's super call.
   */
  protected OrderInformationChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group byInfoGroup, Group feesGroup, Group mealTimeGroup, Group riderInfoGroup,
      Group shippingInfoGroup, Group showAddressGroup, Group remarksGroup,
      AppCompatTextView orderSubmitTypeView, AppCompatTextView orderSubmitTypeContentView,
      RecyclerView paymentRecordList, AppCompatTextView statusView,
      AppCompatTextView plateNumberView, AppCompatTextView plateNumberNameView,
      AppCompatTextView cancelOrderReasonView, AppCompatTextView tvReceiveName,
      AppCompatTextView tvCancelRemark, AppCompatTextView tvCancelRemarkLabel,
      AppCompatTextView tvCompleteMeal, AppCompatTextView tvReceivePhone,
      AppCompatTextView contactNumberNameView, AppCompatTextView tvRemark,
      AppCompatTextView tvRemarkLabel, AppCompatTextView deliveryTimeView,
      AppCompatTextView deliveryTimeNameView, AppCompatTextView tvDineWay,
      AppCompatTextView tvDineWayLabel, AppCompatTextView tvTakeCode,
      AppCompatTextView tvTakeCodeLabel, AppCompatTextView tvDistribType,
      AppCompatTextView logisticsTypeNameView, AppCompatTextView tvMealTime,
      AppCompatTextView mealTimeNameView, AppCompatTextView orderCreationNameView,
      AppCompatTextView tvCreateTime, AppCompatTextView tvOrderIndex,
      AppCompatTextView orderInfoView, AppCompatTextView tvOrderNo,
      AppCompatTextView orderNumberNameView, AppCompatTextView orderOtesView,
      AppCompatTextView orderOtesNameView, AppCompatTextView tvOrderSource,
      AppCompatTextView orderSourceNameView, AppCompatTextView tvOrderStatus,
      AppCompatTextView tvPayAmount, AppCompatTextView paymentAmountNameView,
      AppCompatTextView paymentInfoView, AppCompatTextView tvPayTime,
      AppCompatTextView paymentTimeNameView, AppCompatTextView tvRiderName,
      AppCompatTextView tvRiderTitle, AppCompatTextView tvRiderPhone,
      AppCompatTextView riderPhoneNameView, AppCompatTextView selfTimeTimeView,
      AppCompatTextView selfTimeTimeNameView, AppCompatTextView tvReceiveAddress,
      AppCompatTextView shippingAddressNameView, AppCompatTextView tvDeliveryFee,
      AppCompatTextView tvDeliveryFeeLabel, AppCompatTextView shippingInfoTitleView,
      AppCompatTextView tableGuideView, Group tableGuideLayout,
      AppCompatTextView tableGuideTitleView, AppCompatTextView tvTable,
      AppCompatTextView tvTableLabel, AppCompatTextView tvViewProcess, android.view.View llDeliveryFee, android.view.View llDeliveryInfo, android.view.View llMealInfo, android.widget.TextView tvDeliveryName, android.widget.TextView tvDeliveryPhone, android.widget.TextView tvRiderStatus, android.widget.TextView tvAddress, android.widget.TextView tvApplyTime, android.widget.TextView tvChannel, android.widget.TextView tvChannelLabel, android.widget.TextView tvDeliveryInfo, android.widget.TextView tvDeliveryInfoLabel, android.widget.TextView tvMobile, android.widget.TextView tvPaidAmount, android.widget.TextView tvPeople, android.widget.TextView tvPeopleLabel, android.widget.TextView tvRealName) {
    // Java needs the super call first; it hands the component, root and observed-field count to
    // ViewDataBinding before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
        // Assignment order has no effect, since no assignment reads another field.
        this.llDeliveryFee = llDeliveryFee;
        this.llDeliveryInfo = llDeliveryInfo;
        this.llMealInfo = llMealInfo;
        this.tvDeliveryName = tvDeliveryName;
        this.tvDeliveryPhone = tvDeliveryPhone;
        this.tvRiderStatus = tvRiderStatus;
        this.tvAddress = tvAddress;
        this.tvApplyTime = tvApplyTime;
        this.tvChannel = tvChannel;
        this.tvChannelLabel = tvChannelLabel;
        this.tvDeliveryInfo = tvDeliveryInfo;
        this.tvDeliveryInfoLabel = tvDeliveryInfoLabel;
        this.tvMobile = tvMobile;
        this.tvPaidAmount = tvPaidAmount;
        this.tvPeople = tvPeople;
        this.tvPeopleLabel = tvPeopleLabel;
        this.tvRealName = tvRealName;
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
    this.tvReceiveName = tvReceiveName;
    this.tvCancelRemark = tvCancelRemark;
    this.tvCancelRemarkLabel = tvCancelRemarkLabel;
    this.tvCompleteMeal = tvCompleteMeal;
    this.tvReceivePhone = tvReceivePhone;
    this.contactNumberNameView = contactNumberNameView;
    this.tvRemark = tvRemark;
    this.tvRemarkLabel = tvRemarkLabel;
    this.deliveryTimeView = deliveryTimeView;
    this.deliveryTimeNameView = deliveryTimeNameView;
    this.tvDineWay = tvDineWay;
    this.tvDineWayLabel = tvDineWayLabel;
    this.tvTakeCode = tvTakeCode;
    this.tvTakeCodeLabel = tvTakeCodeLabel;
    this.tvDistribType = tvDistribType;
    this.logisticsTypeNameView = logisticsTypeNameView;
    this.tvMealTime = tvMealTime;
    this.mealTimeNameView = mealTimeNameView;
    this.orderCreationNameView = orderCreationNameView;
    this.tvCreateTime = tvCreateTime;
    this.tvOrderIndex = tvOrderIndex;
    this.orderInfoView = orderInfoView;
    this.tvOrderNo = tvOrderNo;
    this.orderNumberNameView = orderNumberNameView;
    this.orderOtesView = orderOtesView;
    this.orderOtesNameView = orderOtesNameView;
    this.tvOrderSource = tvOrderSource;
    this.orderSourceNameView = orderSourceNameView;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPayAmount = tvPayAmount;
    this.paymentAmountNameView = paymentAmountNameView;
    this.paymentInfoView = paymentInfoView;
    this.tvPayTime = tvPayTime;
    this.paymentTimeNameView = paymentTimeNameView;
    this.tvRiderName = tvRiderName;
    this.tvRiderTitle = tvRiderTitle;
    this.tvRiderPhone = tvRiderPhone;
    this.riderPhoneNameView = riderPhoneNameView;
    this.selfTimeTimeView = selfTimeTimeView;
    this.selfTimeTimeNameView = selfTimeTimeNameView;
    this.tvReceiveAddress = tvReceiveAddress;
    this.shippingAddressNameView = shippingAddressNameView;
    this.tvDeliveryFee = tvDeliveryFee;
    this.tvDeliveryFeeLabel = tvDeliveryFeeLabel;
    this.shippingInfoTitleView = shippingInfoTitleView;
    this.tableGuideView = tableGuideView;
    this.tableGuideLayout = tableGuideLayout;
    this.tableGuideTitleView = tableGuideTitleView;
    this.tvTable = tvTable;
    this.tvTableLabel = tvTableLabel;
    this.tvViewProcess = tvViewProcess;
  }

  /**
   * The Impl only stores the value in mFlag; setVariable with BR.flag also ends up here.
   */
  public abstract void setFlag(boolean flag);

  /**
   * Returns the last value given to setFlag, or false if none was.
   */
  public boolean getFlag() {
    return this.mFlag;
  }

  /**
   * Goes through the two-argument overload, which inflates with no parent and attachToRoot false,
   * so the returned root is not added to any view group.
   */
  @NonNull
  public static OrderInformationChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters; with true, the inflated root is
   * added to it.
   */
  @NonNull
  public static OrderInformationChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.order_information_child via inflateInternal with the given component, which
   * may be null, and returns the binding typed as this class.
   */
  @NonNull
  @Deprecated
  public static OrderInformationChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderInformationChildBinding>inflateInternal(inflater, R.layout.order_information_child, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static OrderInformationChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrderInformationChildBinding>inflateInternal(inflater, R.layout.order_information_child, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static OrderInformationChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Narrows the ViewDataBinding that bind returns for this layout id to this class.
   */
  @Deprecated
  public static OrderInformationChildBinding bind(@NonNull View view, @Nullable Object component) {
    return (OrderInformationChildBinding)bind(component, view, R.layout.order_information_child);
  }
}
