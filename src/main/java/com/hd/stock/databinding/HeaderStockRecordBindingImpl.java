/*
 * Shows a stock name on a record header with two text views, appending "名称" for the name view and
 * "条码" for the barcode view. setStockName stores the value, sets dirty bit 0x1 and requests a
 * rebind, while invalidateAll sets bit 0x2. executeBindings snapshots and clears the flags under
 * the lock and rewrites both texts when either bit is set.
 */
package com.hd.stock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hd.stock.BR;

public class HeaderStockRecordBindingImpl extends HeaderStockRecordBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView textName;
    @NonNull
    private final android.widget.TextView textBarcode;

    public HeaderStockRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots hold the root at 0 and the two text views at 1 and 2. The text views are
        // found by their binding tags, since sViewsWithIds is null.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding
                .mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HeaderStockRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );

        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textName = (android.widget.TextView) bindings[1];
        this.textName.setTag(null);
        this.textBarcode = (android.widget.TextView) bindings[2];
        this.textBarcode.setTag(null);
        setRootTag(root);
        // Runs after both text fields are assigned, so the first rebind can write them.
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
        if (BR.stockName == variableId) {
            setStockName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStockName(@Nullable java.lang.String StockName) {
        this.mStockName = StockName;
        synchronized(this) {
            // OR-ing keeps any pending 0x2 bit, so a name set before the first pass still results
            // in a single rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.stockName);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and resetting the flags in one locked step means a concurrent setter's bit is
            // either in this snapshot or left for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String StockName = mStockName;
        java.lang.String oStockNameJavaLangStringBarcodeString = null;
        java.lang.String oStockNameJavaLangStringNameString = null;

        // Example: stockName "螺丝" gives "螺丝名称" and "螺丝条码"; a null name gives "null名称" and "null条码"
        // by Java string concatenation.
        if ((dirtyFlags & 0x3L) != 0) {
                oStockNameJavaLangStringBarcodeString = StockName + "条码";
                oStockNameJavaLangStringNameString = StockName + "名称";
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textName, oStockNameJavaLangStringNameString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textBarcode, oStockNameJavaLangStringBarcodeString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
