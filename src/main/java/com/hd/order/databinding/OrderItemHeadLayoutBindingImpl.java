/*
 * Maps the five ids of the order item head layout to slots 1 to 5, with the root in slot 0, and
 * casts them into the base class fields. It keeps a one-bit dirty mask under this object's lock,
 * and executeBindings only clears that mask, writing to no view.
 */
package com.hd.order.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hd.order.R;

public class OrderItemHeadLayoutBindingImpl extends OrderItemHeadLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.goods_name, 1);
    sViewsWithIds.put(R.id.text_spec_attributes, 2);
    sViewsWithIds.put(R.id.goods_price, 3);
    sViewsWithIds.put(R.id.goods_number, 4);
    sViewsWithIds.put(R.id.tv_good_total_price, 5);
  }

  private long mDirtyFlags = -1L;

  public OrderItemHeadLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 is the root plus the five mapped ids; a new id would take slot 6 and raise this count to
    // 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private OrderItemHeadLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order differs from parameter order: goodsNumberView gets bindings[4] and goodsPriceView
    // bindings[3], matching R.id.goods_number and R.id.goods_price.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        );
    // rootLayout is bindings[0], the root view itself; its plain tag is cleared after mapping,
    // then setRootTag records this binding on it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only dirty bit here; any non-zero mask means a rebind is pending.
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
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing is bound, so this only ends the pending state that invalidateAll set.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
