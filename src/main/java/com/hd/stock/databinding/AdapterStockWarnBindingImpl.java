/*
 * Binds one StockInfoData to nine of the twelve views in a stock warning row. The constructor maps
 * twelve slots, ten found by binding tags and two by id, hands them to the superclass in its
 * parameter order, and marks everything dirty. setStockInfo, called directly or through
 * setVariable, sets bit 0x1 and requests a rebind. executeBindings takes a snapshot of the bits,
 * clears them, reads nine getters and writes nine texts; mDirtyFlags is the only state shared
 * between these steps.
 */
package com.hd.stock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hd.stock.BR;
import com.hd.stock.R;
import com.hd.stock.bean.StockInfoData;

public class AdapterStockWarnBindingImpl extends AdapterStockWarnBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * R.id.min and R.id.max carry no binding tag, so they take slots 10 and 11, after the tagged
     * slots 0 to 9.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.min, 10);
        sViewsWithIds.put(R.id.max, 11);
    }

    /**
     * Bit 0x1 means stockInfo changed and bit 0x2 means full rebind; the initial -1 is replaced
     * with 0x2 by the constructor.
     */
    private long mDirtyFlags = -1;
    public AdapterStockWarnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: slot 0 is the root, slots 1 to 9 are tagged, and slots 10 and 11 are found
        // by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AdapterStockWarnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to parameters by position, not by number: for example slot 11 (R.id.max)
        // becomes maxText, slot 10 (R.id.min) becomes minText, and slot 1 becomes topText.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // minText and maxText are left out of these calls because they were found by id and carry
        // no binding tag to clear.
        this.barCodeText.setTag(null);
        this.categoryText.setTag(null);
        this.codeText.setTag(null);
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.topText.setTag(null);
        this.priceText.setTag(null);
        this.specText.setTag(null);
        this.totalText.setTag(null);
        this.unitText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 alone is enough, because 0x2 passes the 0x3 mask used in
                // executeBindings.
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
        // BR.stockInfo is the only variable id handled; any other returns false.
        if (BR.stockInfo == variableId) {
            setStockInfo((StockInfoData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStockInfo(@Nullable StockInfoData StockInfo) {
        // The record is stored before the bit is set, so a pass that sees the bit reads the new
        // value.
        this.mStockInfo = StockInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.stockInfo);
        // Repeated calls before the pass runs are merged, because the bits are ORed and one
        // executeBindings handles them all.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so edits made inside a StockInfoData after it is
        // set show up only when it is set again or invalidateAll runs.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared in one locked step, so a setter that runs mid-pass
            // leaves a new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String StockInfoSpec = null;
        java.lang.String StockInfoCategory = null;
        java.lang.String StockInfoBarCode = null;
        java.lang.String StockInfoTop = null;
        java.lang.String StockInfoTotal = null;
        java.lang.String StockInfoCode = null;
        java.lang.String StockInfoName = null;
        java.lang.String StockInfoUnit = null;
        java.lang.String StockInfoPrice = null;
        StockInfoData stockInfo = mStockInfo;

        // For example, a single setStockInfo after construction leaves the flags at 0x1, and 0x1 &
        // 0x3 != 0, so every value is read again.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null stockInfo all nine strings stay null and each view is given null.
                if (stockInfo != null) {
                    // read stockInfo.spec
                    StockInfoSpec = stockInfo.getSpec();
                    // read stockInfo.category
                    StockInfoCategory = stockInfo.getCategory();
                    // read stockInfo.barCode
                    StockInfoBarCode = stockInfo.getBarCode();
                    // read stockInfo.top
                    StockInfoTop = stockInfo.getTop();
                    // read stockInfo.total
                    StockInfoTotal = stockInfo.getTotal();
                    // read stockInfo.code
                    StockInfoCode = stockInfo.getCode();
                    // read stockInfo.name
                    StockInfoName = stockInfo.getName();
                    // read stockInfo.unit
                    StockInfoUnit = stockInfo.getUnit();
                    // read stockInfo.price
                    StockInfoPrice = stockInfo.getPrice();
                }
        }
        // Only nine views are written here; minText and maxText are not set anywhere in this
        // binding.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.barCodeText, StockInfoBarCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryText, StockInfoCategory);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeText, StockInfoCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, StockInfoName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topText, StockInfoTop);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, StockInfoPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.specText, StockInfoSpec);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalText, StockInfoTotal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unitText, StockInfoUnit);
        }
    }
    /* flag mapping
        flag 0 (0x1L): stockInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
