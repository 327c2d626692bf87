/*
 * Fills a search-result row: the five text views show the bar code, name, price, specs and status
 * of a GoodsSearchResult.Records. setRecords stores the record, sets dirty bit 0x1 and asks for a
 * rebind; invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the lock,
 * reads the five strings once, then writes them all whenever either bit is set. The six views are
 * taken from a six-slot array built in the constructor.
 */
package com.hd.cash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hd.cash.CashCodes;
import com.hd.cash.api.response.GoodsSearchResult;

public class ItemSearchBindingImpl extends ItemSearchBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No id lookup table: every view in the six-slot array is found through its binding tag.
        sViewsWithIds = null;
    }

    public ItemSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root ConstraintLayout and 1–5 are the text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Per the superclass parameter order, slot 3 becomes goodsSpecsText and slot 4 becomes
        // goodsPriceText.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.goodsBarCodeText.setTag(null);
        this.goodsNameText.setTag(null);
        this.goodsPriceText.setTag(null);
        this.goodsSpecsText.setTag(null);
        this.rootLayout.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // Queues the first bind so the row starts with empty texts even before a record is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bit word with the null-variable flag 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id is ignored, and false is returned.
        if (CashCodes.records == variableId) {
            setRecords((GoodsSearchResult.Records) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecords(@Nullable GoodsSearchResult.Records Records) {
        this.mRecords = Records;
        synchronized(this) {
            // Marks the record flag while keeping any pending invalidation bit.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding know that the records property changed.
        notifyPropertyChanged(CashCodes.records);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so no field change causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot then reset, so updates that arrive during binding set new bits and trigger
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String recordsGoodsBarCode = null;
        java.lang.String recordsGoodsSpecs = null;
        com.hd.cash.api.response.GoodsSearchResult.Records records = mRecords;
        java.lang.String recordsPricess = null;
        java.lang.String recordsStatusText = null;
        java.lang.String recordsGoodsName = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // All five strings come from the same record; a null record leaves all five null.
                if (records != null) {
                    // read records.goodsBarCode
                    recordsGoodsBarCode = records.getGoodsBarCode();
                    // read records.setGoodsSpecs()
                    recordsGoodsSpecs = records.setGoodsSpecs();
                    // read records.setPricess()
                    recordsPricess = records.setPricess();
                    // read records.statusText
                    recordsStatusText = records.getStatusText();
                    // read records.goodsName
                    recordsGoodsName = records.getGoodsName();
                }
        }
        // Either bit (0x1 or 0x2) causes all five texts to be rewritten, even if only one value
        // changed.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodsBarCodeText, recordsGoodsBarCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodsNameText, recordsGoodsName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodsPriceText, recordsPricess);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodsSpecsText, recordsGoodsSpecs);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, recordsStatusText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): records
        flag 1 (0x2L): null
    flag mapping end*/
}
