/*
 * Writes a Shopping item's barcode and goods name into two text views when a rebind runs. setGoods
 * and invalidateAll raise dirty bits under the instance lock and request a rebind. executeBindings
 * takes and clears those bits in one locked step, reads both values when a relevant bit is set,
 * and writes them. The label and value texts are found by id only and are not written here.
 */
package com.hd.cash.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.hd.cash.R;
import com.hd.cash.CashCodes;
import com.hd.cash.bean.Shopping;

public class ItemRightGoodsBindingImpl extends ItemRightGoodsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Id-only views go to slots 3 and 4, matching the labelText and valueText constructor
    // arguments.
    sViewsWithIds.put(R.id.d3, 3);
    sViewsWithIds.put(R.id.d4, 4);
  }

  /**
   * All bits are set at the start so the first pass binds; later 0x1 marks new goods and 0x2 a
   * full invalidation.
   */
  private long mDirtyFlags = -1L;
  public ItemRightGoodsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemRightGoodsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (ConstraintLayout) bindings[0]
        );
    // Clears tags on the two bound text views and the root; the id-only views in slots 3 and 4 are
    // left untouched.
    this.barCodeText.setTag(null);
    this.nameText.setTag(null);
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    if (CashCodes.GOODS == variableId) {
      setGoods((Shopping) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setGoods(@Nullable Shopping goods) {
    // Assigned before the flag is set, so a pass that sees the flag also sees the new goods.
    this.goods = goods;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(CashCodes.GOODS);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String goodsGoodsBarCode = null;
    Shopping goods = this.goods;
    java.lang.String goodsGoodsName = null;

    // Example: setGoods(null) leaves the flags at 0x1, the 0x3 mask matches, the null check skips
    // the reads, and both views receive null.
    if ((dirtyFlags & 0x3L) != 0) {
        if (goods != null) {
          // read goods.goodsBarCode
          goodsGoodsBarCode = goods.getGoodsBarCode();
          // read goods.goodsName
          goodsGoodsName = goods.getGoodsName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.barCodeText, goodsGoodsBarCode);
      TextViewBindingAdapter.setText(this.nameText, goodsGoodsName);
    }
  }
}
