/*
 * Fills OrderInformationChildBinding from a real view tree and keeps the single piece of binding
 * state, the flag. The public constructor collects every mapped view under the root into a slot
 * array through mapBindings. The private constructor then casts each slot to its field's type and
 * passes the views on in parameter order. A dirty mask guarded by this object's monitor marks a
 * pending rebind: invalidateAll sets it and requests a rebind, and executeBindings clears it
 * without writing to any view. setVariable accepts only BR.flag and forwards it to setFlag.
 */
package com.hd.order.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hd.order.BR;
import com.hd.order.R;

public class OrderInformationChildBindingImpl extends OrderInformationChildBinding {
  /**
   * No included layouts, so mapBindings has none to resolve.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Built once in the static block and shared by every instance: keys are view ids, values are
   * slot indexes.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the bindings array. Slot 0 is the root ConstraintLayout, so
    // the ids use 1 through 82. Every id needs a unique slot. A new id would take 83, and the
    // count passed to mapBindings would have to grow to 84.
    sViewsWithIds = new SparseIntArray();
        // SparseIntArray keeps its keys sorted by id, so the order of these put calls has no
        // effect; slots 66 to 82 can be listed before 1 to 65.
        sViewsWithIds.put(R.id.ll_delivery_fee, 66);
        sViewsWithIds.put(R.id.ll_delivery_info, 67);
        sViewsWithIds.put(R.id.ll_meal_info, 68);
        sViewsWithIds.put(R.id.tv_delivery_name, 69);
        sViewsWithIds.put(R.id.tv_delivery_phone, 70);
        sViewsWithIds.put(R.id.tv_rider_status, 71);
        sViewsWithIds.put(R.id.tv_address, 72);
        sViewsWithIds.put(R.id.tv_apply_time, 73);
        sViewsWithIds.put(R.id.tv_channel, 74);
        sViewsWithIds.put(R.id.tv_channel_label, 75);
        sViewsWithIds.put(R.id.tv_delivery_info, 76);
        sViewsWithIds.put(R.id.tv_delivery_info_label, 77);
        sViewsWithIds.put(R.id.tv_mobile, 78);
        sViewsWithIds.put(R.id.tv_paid_amount, 79);
        sViewsWithIds.put(R.id.tv_people, 80);
        sViewsWithIds.put(R.id.tv_people_label, 81);
        sViewsWithIds.put(R.id.tv_real_name, 82);
    sViewsWithIds.put(R.id.tv_order_info, 1);
    sViewsWithIds.put(R.id.tv_order_status, 2);
    sViewsWithIds.put(R.id.status, 3);
    sViewsWithIds.put(R.id.tv_view_process, 4);
    sViewsWithIds.put(R.id.tv_meal_time_name, 5);
    sViewsWithIds.put(R.id.tv_meal_time, 6);
    sViewsWithIds.put(R.id.tv_complete_meal, 7);
    sViewsWithIds.put(R.id.tv_order_number_name, 8);
    sViewsWithIds.put(R.id.tv_order_number, 9);
    sViewsWithIds.put(R.id.tv_order_creation_name, 10);
    sViewsWithIds.put(R.id.tv_order_creation_time, 11);
    sViewsWithIds.put(R.id.tv_delivery_time_name, 12);
    sViewsWithIds.put(R.id.tv_delivery_time, 13);
    sViewsWithIds.put(R.id.tv_self_time_time_name, 14);
    sViewsWithIds.put(R.id.tv_self_time_time, 15);
    sViewsWithIds.put(R.id.tv_order_source_name, 16);
    sViewsWithIds.put(R.id.tv_order_source, 17);
    sViewsWithIds.put(R.id.tv_order_index, 18);
    sViewsWithIds.put(R.id.tv_order_otes_name, 19);
    sViewsWithIds.put(R.id.tv_order_otes, 20);
    sViewsWithIds.put(R.id.tv_cance_reason_name, 21);
    sViewsWithIds.put(R.id.tv_cance_reason, 22);
    sViewsWithIds.put(R.id.tv_table_number_name, 23);
    sViewsWithIds.put(R.id.tv_table_number, 24);
    sViewsWithIds.put(R.id.tv_fetch_meal_code_name, 25);
    sViewsWithIds.put(R.id.tv_fetch_meal_code, 26);
    sViewsWithIds.put(R.id.tv_dining_way_name, 27);
    sViewsWithIds.put(R.id.tv_dining_way, 28);
    sViewsWithIds.put(R.id.tv_table_guide_title, 29);
    sViewsWithIds.put(R.id.tv_table_guide, 30);
    sViewsWithIds.put(R.id.order_submit_type, 31);
    sViewsWithIds.put(R.id.order_submit_type_content, 32);
    sViewsWithIds.put(R.id.text_number_plate_name, 33);
    sViewsWithIds.put(R.id.text_number_plate, 34);
    sViewsWithIds.put(R.id.tv_payment_information, 35);
    sViewsWithIds.put(R.id.tv_payment_time_name, 36);
    sViewsWithIds.put(R.id.tv_payment_time, 37);
    sViewsWithIds.put(R.id.tv_payment_amount_name, 38);
    sViewsWithIds.put(R.id.tv_payment_amount, 39);
    sViewsWithIds.put(R.id.rv_pay_record, 40);
    sViewsWithIds.put(R.id.text_order_cancel_reason, 41);
    sViewsWithIds.put(R.id.tv_buyer_information, 42);
    sViewsWithIds.put(R.id.tv_customer_mark_name, 43);
    sViewsWithIds.put(R.id.tv_customer_mark, 44);
    sViewsWithIds.put(R.id.tv_contact_number_name, 45);
    sViewsWithIds.put(R.id.tv_contact_number, 46);
    sViewsWithIds.put(R.id.tv_shipping_address_name, 47);
    sViewsWithIds.put(R.id.tv_shipping_address, 48);
    sViewsWithIds.put(R.id.tv_shipping_information, 49);
    sViewsWithIds.put(R.id.tv_logistics_type_name, 50);
    sViewsWithIds.put(R.id.tv_logistics_type, 51);
    sViewsWithIds.put(R.id.tv_shipping_fees_name, 52);
    sViewsWithIds.put(R.id.tv_shipping_fees, 53);
    // R.id.grop_fees lands in slot 54, which the private constructor passes on as feesGroup.
    sViewsWithIds.put(R.id.grop_fees, 54);
    sViewsWithIds.put(R.id.tv_rider_information_name, 55);
    sViewsWithIds.put(R.id.tv_rider_information, 56);
    sViewsWithIds.put(R.id.tv_rider_phone_name, 57);
    sViewsWithIds.put(R.id.tv_rider_phone, 58);
    sViewsWithIds.put(R.id.tv_table_guide_layout, 59);
    sViewsWithIds.put(R.id.group_show_address, 60);
    sViewsWithIds.put(R.id.group_shipping_inf, 61);
    sViewsWithIds.put(R.id.group_rider_information, 62);
    sViewsWithIds.put(R.id.by_info, 63);
    sViewsWithIds.put(R.id.order_remarks, 64);
    sViewsWithIds.put(R.id.group_meal_time, 65);
  }

  /**
   * The root ConstraintLayout from slot 0; unlike the other mapped views it has no public field.
   */
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts with every bit set; the constructor's closing invalidateAll replaces it with 0x2.
   */
  private long mDirtyFlags = -1L;

  /**
   * Scans the tree under root once and hands the filled array to the private constructor.
   */
  public OrderInformationChildBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 83 is the array length: the root at slot 0 plus the 82 mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 83, sIncludes, sViewsWithIds));
  }

  /**
   * Each argument is one slot cast to its parameter type; for example the first Group argument is
   * bindings[63], filled from R.id.by_info, so it becomes byInfoGroup. A slot whose id is absent
   * from the tree stays null and reaches its field as null, and a view of another class at that id
   * makes its cast throw ClassCastException.
   */
  private OrderInformationChildBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Group) bindings[63]
        , (androidx.constraintlayout.widget.Group) bindings[54]
        , (androidx.constraintlayout.widget.Group) bindings[65]
        , (androidx.constraintlayout.widget.Group) bindings[62]
        , (androidx.constraintlayout.widget.Group) bindings[61]
        , (androidx.constraintlayout.widget.Group) bindings[60]
        , (androidx.constraintlayout.widget.Group) bindings[64]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
        , (androidx.recyclerview.widget.RecyclerView) bindings[40]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[46]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[45]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[43]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[51]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[50]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[56]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[55]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[58]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[57]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[48]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[47]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[53]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[52]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[49]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
        , (androidx.constraintlayout.widget.Group) bindings[59]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[66]
            , (android.view.View) bindings[67]
            , (android.view.View) bindings[68]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[78]
            , (android.widget.TextView) bindings[79]
            , (android.widget.TextView) bindings[80]
            , (android.widget.TextView) bindings[81]
            , (android.widget.TextView) bindings[82]
            );
    // Slot 0 holds the root itself, cast to the layout's top-level ConstraintLayout.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's plain view tag once mapping is done.
    this.mboundView0.setTag(null);
    // Records this binding on root so it can be looked up from that view later.
    setRootTag(root);
    // Marks the binding dirty and requests a rebind, so hasPendingBindings is true until
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only dirty bit this class sets; any non-zero mask counts as pending.
        mDirtyFlags = 0x2L;
    }
    // Called after the lock is released, so the rebind request never runs while this object's
    // monitor is held.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads the mask under the same lock as its writers: true right after construction, false
    // after executeBindings.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true only for BR.flag. The value is unboxed by a cast, so null throws
    // NullPointerException and a non-Boolean throws ClassCastException.
    boolean variableSet = true;
    // Example: setVariable(BR.flag, Boolean.TRUE) sets mFlag to true and returns true; any other
    // id leaves mFlag as it was and returns false.
    if (BR.flag == variableId) {
      setFlag((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFlag(boolean flag) {
    // Stores the value without touching the dirty mask.
    this.mFlag = flag;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every change, because the super constructor was given 0 local fields and
    // no observable is tracked.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clears the mask under the lock and writes to no view, so a rebind only turns
    // hasPendingBindings back to false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
