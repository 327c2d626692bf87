/*
 * Wires the modify_refund_amount views into ModifyRefundAmountBinding. mapBindings fills five
 * slots: the root in slot 0, and the keyboard, amount text, close image and confirm button in
 * slots 1 to 4 by the ids in the static block; each cast must match that view's type. No variables
 * or expressions are bound, so executeBindings only clears the dirty flag.
 */
package com.hd.order.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hd.order.R;

public class ModifyRefundAmountBindingImpl extends ModifyRefundAmountBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.keyboard_modify_ref, 1);
    sViewsWithIds.put(R.id.tv_modify_price_input, 2);
    sViewsWithIds.put(R.id.img_close_modify_refund, 3);
    sViewsWithIds.put(R.id.but_refund_confirm, 4);
  }

  @NonNull
  private final android.view.ViewGroup mboundView0;

  public ModifyRefundAmountBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ModifyRefundAmountBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.quarovo.common.widget.keyboard.ErpKeyboard) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatButton) bindings[4]
    );
    this.mboundView0 = (android.view.ViewGroup) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any variable id is refused with false, since nothing in this layout is bound to data.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
  /**
   * Field initializers run after super(...), so this all-bits value is replaced by the 0x1 from
   * invalidateAll in the constructor; hasPendingBindings stays true until executeBindings zeroes
   * it.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
