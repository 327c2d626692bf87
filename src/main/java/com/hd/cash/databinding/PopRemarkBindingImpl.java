/*
 * Concrete pop_remark binding that only looks up views. setVariable stores nothing and
 * executeBindings updates no view, so the dirty-flag cycle just marks and clears one bit. The
 * constructor maps sixteen views into slots and hands them to PopRemarkBinding in its parameter
 * order. It then requests a single pass.
 */
package com.hd.cash.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quarovo.common.widget.flow.RemarkFlowView;
import com.hd.cash.R;

  public class PopRemarkBindingImpl extends PopRemarkBinding   {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new SparseIntArray();

  // view ids mapped to their binding indices
  static {
    // Ids take slots 1 to 15. Slot 0 is the root, which is not listed here.
    sViewsWithIds.put(R.id.tv, 1);
    sViewsWithIds.put(R.id.iv_close, 2);
    sViewsWithIds.put(R.id.tv_name, 3);
    sViewsWithIds.put(R.id.et_search, 4);
    sViewsWithIds.put(R.id.search_btn, 5);
    sViewsWithIds.put(R.id.tv_add_template, 6);
    sViewsWithIds.put(R.id.tv_add_template_over, 7);
    sViewsWithIds.put(R.id.sv_template, 8);
    sViewsWithIds.put(R.id.fl_template, 9);
    sViewsWithIds.put(R.id.tv_remark_title, 10);
    sViewsWithIds.put(R.id.et_remark, 11);
    sViewsWithIds.put(R.id.tv_remark_count, 12);
    sViewsWithIds.put(R.id.line, 13);
    sViewsWithIds.put(R.id.tv_cancel, 14);
    sViewsWithIds.put(R.id.tv_confirm, 15);
  }

  public PopRemarkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 slots: the root plus the fifteen mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private PopRemarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Casts follow the parent's parameter order, not slot order. For example, slot 11
      // (et_remark) is the second argument and becomes etRemark.
      super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[4]
            , (RemarkFlowView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ScrollView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            );
        this.rootLayout.setTag(null);
    setRootTag(root);
    // Leaves bit 0x1 set, so hasPendingBindings reports true until the first executeBindings
    // clears it.
    invalidateAll();
  }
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
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every id and keeps nothing, since this binding has no field to hold a
    // variable.
    boolean variableSet = true;
        return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0, nothing is observed, so no field change can schedule a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only clears the flag. No view depends on data, so a pass costs just taking the lock.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
