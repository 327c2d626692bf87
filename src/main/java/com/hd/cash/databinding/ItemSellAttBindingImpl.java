/*
 * Shows the spec name of a GoodsSpecAttList.AttList in a single text view. setAttList stores the
 * value, sets dirty bit 0x1 and schedules a rebind; invalidateAll sets 0x2. executeBindings
 * snapshots and clears the bits under the lock, then writes the name whenever either bit is set.
 */
package com.hd.cash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hd.cash.CashCodes;
import com.hd.cash.api.response.GoodsSpecAttList;

public class ItemSellAttBindingImpl extends ItemSellAttBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No id table: both views are found through their binding tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemSellAttBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: slot 0 is the root ConstraintLayout and slot 1 is specNameText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemSellAttBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.specNameText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Makes the first pass write the text, null if no entry has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidation flag, dropping any earlier bits; the 0x3 mask covers
                // both cases.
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
        // Returns false for ids other than CashCodes.attList.
        if (CashCodes.attList == variableId) {
            setAttList((GoodsSpecAttList.AttList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAttList(@Nullable GoodsSpecAttList.AttList AttList) {
        this.mAttList = AttList;
        synchronized(this) {
            // OR keeps a pending 0x2 bit; either one leads to the same write.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(CashCodes.attList);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking the bits and zeroing them inside the lock keeps an update that arrives
            // mid-bind from being lost.
            mDirtyFlags = 0;
        }
        java.lang.String attListSpecName = null;
        com.hd.cash.api.response.GoodsSpecAttList.AttList attList = mAttList;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null entry leaves the name null, so the text is set to null.
                if (attList != null) {
                    // read attList.specName
                    attListSpecName = attList.getSpecName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.specNameText, attListSpecName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): attList
        flag 1 (0x2L): null
    flag mapping end*/
}
