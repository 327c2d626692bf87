/*
 * Binds a GoodsSpecAttList to a row that shows its spec name above a RecyclerView. setGoodsSpecAtt
 * stores the value, sets bit 0x1 and schedules a rebind; invalidateAll sets 0x2. executeBindings
 * snapshots and clears the bits under the lock, then writes only the name text. The list itself is
 * left to the caller through specRecycler.
 */
package com.hd.cash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hd.cash.R;
import com.hd.cash.CashCodes;
import com.hd.cash.api.response.GoodsSpecAttList;

public class ItemSellSpeBindingImpl extends ItemSellSpeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The RecyclerView has no binding expression, so it is found by its id and placed in slot
        // 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycleView, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemSellSpeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 is specNameText and 2 is the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSellSpeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.specNameText.setTag(null);
        setRootTag(root);
        // Queues the first pass so the name text is written even if setGoodsSpecAtt is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 discards earlier bits; any bit within 0x3 still triggers the
                // write.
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
        // Returns false for any id other than CashCodes.goodsSpecAtt.
        if (CashCodes.goodsSpecAtt == variableId) {
            setGoodsSpecAtt((GoodsSpecAttList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoodsSpecAtt(@Nullable GoodsSpecAttList GoodsSpecAtt) {
        this.mGoodsSpecAtt = GoodsSpecAtt;
        synchronized(this) {
            // Keeps any pending invalidation bit while marking the variable as changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(CashCodes.goodsSpecAtt);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed here, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset under the lock, so a concurrent setter sets fresh bits for
            // another pass.
            mDirtyFlags = 0;
        }
        java.lang.String goodsSpecAttSpecName = null;
        com.hd.cash.api.response.GoodsSpecAttList goodsSpecAtt = mGoodsSpecAtt;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null spec group leaves the name null, so the text is set to null.
                if (goodsSpecAtt != null) {
                    // read goodsSpecAtt.specName
                    goodsSpecAttSpecName = goodsSpecAtt.getSpecName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Only the text view is written; the RecyclerView's contents are not set here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.specNameText, goodsSpecAttSpecName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): goodsSpecAtt
        flag 1 (0x2L): null
    flag mapping end*/
}
