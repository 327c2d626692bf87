/*
 * Concrete pop_search binding that looks up views and binds no data. setVariable stores nothing
 * and executeBindings only clears the one dirty bit. The inherited rootLayout field is not the
 * actual root: it receives the inner view with id cl. The true root is kept in rootLayout2.
 */
package com.hd.cash.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hd.cash.R;

  public class PopSearchBindingImpl extends PopSearchBinding   {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new SparseIntArray();

  // view ids mapped to their binding indices
  static {
    // Ids take slots 1 to 16. Slot 0 is the root, which is absent from this map.
    sViewsWithIds.put(R.id.tv, 1);
    sViewsWithIds.put(R.id.et_search, 2);
    sViewsWithIds.put(R.id.search_del, 3);
    sViewsWithIds.put(R.id.search_btn, 4);
    sViewsWithIds.put(R.id.line, 5);
    sViewsWithIds.put(R.id.cl, 6);
    sViewsWithIds.put(R.id.d1, 7);
    sViewsWithIds.put(R.id.d2, 8);
    sViewsWithIds.put(R.id.d3, 9);
    sViewsWithIds.put(R.id.d5, 10);
    sViewsWithIds.put(R.id.goods_status, 11);
    sViewsWithIds.put(R.id.refreshLayout, 12);
    sViewsWithIds.put(R.id.recycleViews, 13);
    sViewsWithIds.put(R.id.search_ok, 14);
    sViewsWithIds.put(R.id.search_num, 15);
    sViewsWithIds.put(R.id.search_price, 16);
  }

  /**
   * Holds the real root from slot 0. The inherited rootLayout is given slot 6 instead, so both
   * names must not be confused.
   */
  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout2;

  public PopSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 17 slots: the root plus the sixteen mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private PopSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The first argument is slot 6 (id cl), not slot 0. Remaining casts follow the parent's
      // parameter order, for example slot 13 to recycleViews.
      super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.quarovo.common.widget.refresh.RefreshLayout) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root's tag is cleared. None of the views passed to the parent has its tag
        // touched here.
        this.rootLayout2.setTag(null);
    setRootTag(root);
    // Sets bit 0x1, so hasPendingBindings is true until the first executeBindings clears it.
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
    // Returns true for any id without keeping the value; this binding has no variable field.
    boolean variableSet = true;
        return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (count 0), so this is never a reason to rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only resets the flag, because no view here depends on bound data.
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
