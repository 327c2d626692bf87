/*
 * Binds one StockRecordData to seven TextViews in a list row. The constructor finds the views
 * through mapBindings into a nine-slot array and marks the whole binding dirty. setStockRecord,
 * called directly or through setVariable, stores the record, sets dirty bit 0x1 and requests a
 * rebind. executeBindings later takes a snapshot of the bits, clears them, reads seven getters and
 * writes the results into the views. mDirtyFlags is the state shared by these steps, and it is
 * read and written under synchronized(this) after construction.
 */
package com.hd.stock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hd.stock.BR;
import com.hd.stock.R;
import com.hd.stock.bean.StockRecordData;

public class AdapterStockRecordBindingImpl extends AdapterStockRecordBinding {

    /**
     * Null tells mapBindings that this layout has no included sub-layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that carry no binding tag to array slots: R.id.stock goes to slot 8, after
     * the tagged slots 0 to 7.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.stock, 8);
    }
    // views
    @NonNull
    private final android.widget.TextView numberText;
    @NonNull
    private final android.widget.TextView goodsNameText;
    @NonNull
    private final android.widget.TextView goodsSpecsText;
    @NonNull
    private final android.widget.TextView barcodeText;
    @NonNull
    private final android.widget.TextView billText;
    @NonNull
    private final android.widget.TextView operationTypeText;
    @NonNull
    private final android.widget.TextView operationInfoText;

    /**
     * Bit 0x1 means the record changed and bit 0x2 means rebind everything; the initial -1 has
     * every bit set until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1;
    public AdapterStockRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: slot 0 is the root, slots 1 to 7 are the tagged text views, and slot 8 is
        // the view with id stock.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AdapterStockRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero local field count means no observable fields are tracked; slots 0 and 8 go to
        // fields the superclass holds.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the binding tag that mapBindings used to locate the view, so the tag no longer
        // holds that marker.
        this.rootLayout.setTag(null);
        this.numberText = (android.widget.TextView) bindings[1];
        this.numberText.setTag(null);
        this.goodsNameText = (android.widget.TextView) bindings[2];
        this.goodsNameText.setTag(null);
        this.goodsSpecsText = (android.widget.TextView) bindings[3];
        this.goodsSpecsText.setTag(null);
        this.barcodeText = (android.widget.TextView) bindings[4];
        this.barcodeText.setTag(null);
        this.billText = (android.widget.TextView) bindings[5];
        this.billText.setTag(null);
        this.operationTypeText = (android.widget.TextView) bindings[6];
        this.operationTypeText.setTag(null);
        this.operationInfoText = (android.widget.TextView) bindings[7];
        this.operationInfoText.setTag(null);
        // Stores this binding on the root view, so a later bind call on the same root can find it.
        setRootTag(root);
        // This runs last, so the first executeBindings sees every view field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops bit 0x1, which does no harm because 0x2 alone
                // passes the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the -1 the field holds before the constructor
            // finishes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The layout variable is named stockRecord, so BR.stockRecord routes here; any other id returns false so
        // the caller can tell nothing was set.
        if (BR.stockRecord == variableId) {
            setStockRecord((StockRecordData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStockRecord(@Nullable StockRecordData StockRecord) {
        // The field is written before the dirty bit is set, so an executeBindings that sees the
        // bit also reads the new record.
        this.mStockRecord = StockRecord;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.stockRecord);
        // Several setter calls before the scheduled pass collapse into one executeBindings,
        // because the dirty bits are ORed together.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a change made inside a record after it was set is shown only
        // after setStockRecord or invalidateAll is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared in one locked step; a setter that runs during the
            // rest of this method sets a fresh bit and requests a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stockRecordGoodsName = null;
        java.lang.String stockRecordBarcode = null;
        java.lang.String stockRecordGoodsSpecs = null;
        java.lang.String stockRecordOperationType = null;
        java.lang.String stockRecordOperationInfo = null;
        java.lang.String stockRecordNumber = null;
        java.lang.String stockRecordBill = null;
        StockRecordData stockRecord = mStockRecord;

        // The mask 0x3 covers both a record change and a full invalidate. For example, right after
        // construction the flags are 0x2, and 0x2 & 0x3 = 2, so the views are filled even before
        // any record is set.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null record, all seven strings stay null and each view is given null.
                if (stockRecord != null) {
                    // read stockRecord.goodsName
                    stockRecordGoodsName = stockRecord.getGoodsName();
                    // read stockRecord.barcode
                    stockRecordBarcode = stockRecord.getBarcode();
                    // read stockRecord.goodsSpecs
                    stockRecordGoodsSpecs = stockRecord.getGoodsSpecs();
                    // read stockRecord.operationType
                    stockRecordOperationType = stockRecord.getOperationType();
                    // read stockRecord.operationInfo
                    stockRecordOperationInfo = stockRecord.getOperationInfo();
                    // read stockRecord.number
                    stockRecordNumber = stockRecord.getNumber();
                    // read stockRecord.bill
                    stockRecordBill = stockRecord.getBill();
                }
        }
        // This uses the same mask as the read step, so the views are written exactly when the
        // strings were computed.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberText, stockRecordNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodsNameText, stockRecordGoodsName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodsSpecsText, stockRecordGoodsSpecs);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.barcodeText, stockRecordBarcode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.billText, stockRecordBill);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.operationTypeText, stockRecordOperationType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.operationInfoText, stockRecordOperationInfo);
        }
    }
    /* flag mapping
        flag 0 (0x1L): stockRecord
        flag 1 (0x2L): null
    flag mapping end*/
}
