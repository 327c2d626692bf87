/*
 * A concrete binding for label_printer that finds every view by id and passes each to
 * LabelPrinterBinding; it has no variables or expressions to evaluate. The static table maps 31
 * view ids to slots 1 to 31, and mapBindings fills a 32-slot array from it with the root in slot
 * 0. The constructor then casts each slot to its field's type. The dirty flag exists only so that
 * the first requested pass runs once, and executeBindings just clears it.
 */
package com.hd.setting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.hd.setting.R;

public class LabelPrinterBindingImpl extends LabelPrinterBinding {

  /**
   * No included layouts.
   */
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots are found by view id through this table. Several ids differ from the fields they fill:
   * sw_new_label_order feeds switchLabel, iv_device_refresh feeds ivLabelArrow, and rv_device
   * feeds recyclerLabelDevices.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.const_buy_order_printing, 1);
    sViewsWithIds.put(R.id.text_order_printing, 2);
    sViewsWithIds.put(R.id.text_checkout_lable, 3);
    sViewsWithIds.put(R.id.sw_new_label_order, 4);
    sViewsWithIds.put(R.id.view_two, 5);
    sViewsWithIds.put(R.id.print_connect_layout, 6);
    sViewsWithIds.put(R.id.print_connect_tv, 7);
    sViewsWithIds.put(R.id.cl_select_device, 8);
    sViewsWithIds.put(R.id.tv_select_lable_device, 9);
    sViewsWithIds.put(R.id.iv_device_refresh, 10);
    sViewsWithIds.put(R.id.view_three, 11);
    sViewsWithIds.put(R.id.cardview_lable, 12);
    sViewsWithIds.put(R.id.rv_device, 13);
    sViewsWithIds.put(R.id.constrain_print_goods, 14);
    sViewsWithIds.put(R.id.text_print_cash_register, 15);
    sViewsWithIds.put(R.id.rg_cash, 16);
    sViewsWithIds.put(R.id.checkbox_cash_all_dishes, 17);
    sViewsWithIds.put(R.id.checkbox_cash_other_dishes, 18);
    sViewsWithIds.put(R.id.text_empty_cash_dish, 19);
    sViewsWithIds.put(R.id.button_choose_dishes, 20);
    sViewsWithIds.put(R.id.view_four, 21);
    sViewsWithIds.put(R.id.const_print_online, 22);
    sViewsWithIds.put(R.id.text_print_online_dishes, 23);
    sViewsWithIds.put(R.id.rg_online, 24);
    sViewsWithIds.put(R.id.checkbox_online_all_dishes, 25);
    sViewsWithIds.put(R.id.checkbox_online_other_dishes, 26);
    sViewsWithIds.put(R.id.text_empty_online_dish, 27);
    sViewsWithIds.put(R.id.button_choose_online_dishes, 28);
    sViewsWithIds.put(R.id.view_fiver, 29);
    sViewsWithIds.put(R.id.text_label_title, 30);
    sViewsWithIds.put(R.id.iv_ticket, 31);
  }

  /**
   * Slot 0; the root is not one of the base class fields.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  public LabelPrinterBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 32 is the root slot plus the 31 ids in sViewsWithIds, so a slot number above 31 would fall
    // outside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
  }

  private LabelPrinterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Casts follow the base constructor's parameter order; for example, slot 20 becomes
    // buttonChooseDishes and slot 4 becomes switchLabel. A slot whose view has another type throws
    // ClassCastException here.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[20]
        , (androidx.appcompat.widget.AppCompatButton) bindings[28]
        , (androidx.cardview.widget.CardView) bindings[12]
        , (android.widget.RadioButton) bindings[17]
        , (android.widget.RadioButton) bindings[18]
        , (android.widget.RadioButton) bindings[25]
        , (android.widget.RadioButton) bindings[26]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
        , (android.widget.ImageView) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.RadioGroup) bindings[16]
        , (android.widget.RadioGroup) bindings[24]
        , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        , (android.widget.Switch) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
        , (android.widget.TextView) bindings[9]
        , (android.view.View) bindings[29]
        , (android.view.View) bindings[21]
        , (android.view.View) bindings[11]
        , (android.view.View) bindings[5]
        );
    // root
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Only the root's tag is cleared, because the other views were found by id.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Schedules one pass, which only clears the flag.
    invalidateAll();
  }

  /**
   * A single bit, 0x1, since there is nothing finer to track.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * The layout declares no variables; the arguments are not used and true is returned for any id.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * There is nothing to bind. Clearing the flags under the lock is what makes hasPendingBindings
   * return false afterwards.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
