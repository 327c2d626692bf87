/*
 * Concrete pop_status binding that only looks up views. It keeps the real root, slot 0, in a
 * private field, since the parent declares none. Its dirty-flag cycle updates no view: setVariable
 * stores nothing, and executeBindings only clears the single bit that invalidateAll sets.
 */
package com.hd.cash.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hd.cash.R;

  public class PopStatusBindingImpl extends PopStatusBinding   {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new SparseIntArray();

  // view ids mapped to their binding indices
  static {
    // Ids occupy slots 1 to 10. Slot 0, the root, is not listed here.
    sViewsWithIds.put(R.id.shopName, 1);
    sViewsWithIds.put(R.id.sta_pop_del, 2);
    sViewsWithIds.put(R.id.scrollView_shopping, 3);
    sViewsWithIds.put(R.id.ll_shopping_speces, 4);
    sViewsWithIds.put(R.id.rvSpecs, 5);
    sViewsWithIds.put(R.id.recycler_attributes, 6);
    sViewsWithIds.put(R.id.img_vip_icon, 7);
    sViewsWithIds.put(R.id.price, 8);
    sViewsWithIds.put(R.id.original_price, 9);
    sViewsWithIds.put(R.id.buy, 10);
  }

  /**
   * Private and set only from slot 0, so outside code reaches the root through getRoot() instead.
   */
  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public PopStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 slots: the root plus ten mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private PopStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Casts follow the parent's parameter order. For example, slot 10 (buy) is the first
      // argument.
      super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets bit 0x1, so hasPendingBindings reports true until executeBindings first runs.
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
    // Returns true for any id and stores nothing, since no variable is declared.
    boolean variableSet = true;
        return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Just clears the flag; no view is bound to data here.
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
