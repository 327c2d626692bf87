/*
 * Fills a warning header's four text views from one stock name, each with its own suffix: "编码" on
 * the code view, "名称" on the name view, "条码" on the barcode view and "分类" on the category view.
 * setStockName stores the name, ORs in dirty bit 0x1 and asks for a rebind, while invalidateAll
 * sets bit 0x2. executeBindings reads and clears the flags under the object's lock. When either
 * bit is set, it recomputes and writes all four texts. The constructor's invalidateAll call means
 * the texts are written on the first pass, even before a name is set.
 */
package com.hd.stock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hd.stock.BR;

public class HeaderStockWarnBindingImpl extends HeaderStockWarnBinding  {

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
    private final android.widget.TextView textCode;
    @NonNull
    private final android.widget.TextView textName;
    @NonNull
    private final android.widget.TextView textBarcode;
    @NonNull
    private final android.widget.TextView textCategory;

    public HeaderStockWarnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding
                .mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HeaderStockWarnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );

        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.rootLayout.setTag(null);
        this.textCode = (android.widget.TextView) bindings[1];
        this.textCode.setTag(null);
        this.textName = (android.widget.TextView) bindings[2];
        this.textName.setTag(null);
        this.textBarcode = (android.widget.TextView) bindings[3];
        this.textBarcode.setTag(null);
        this.textCategory = (android.widget.TextView) bindings[4];
        this.textCategory.setTag(null);
        setRootTag(root);
        // Called after all view fields are assigned, so a rebind never sees an unset field.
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
            // A value that is not a String makes this cast throw ClassCastException; any other
            // variable ID returns false and changes nothing.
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
            // Using OR rather than assignment preserves a still-pending 0x2 bit.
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
            // The reset happens inside the same lock as the read, so no bit set by a concurrent
            // setter is lost.
            mDirtyFlags = 0;
        }
        java.lang.String StockName = mStockName;
        java.lang.String oStockNameJavaLangStringCodeString = null;
        java.lang.String oStockNameJavaLangStringBarcodeString = null;
        java.lang.String oStockNameJavaLangStringNameString = null;
        java.lang.String oStockNameJavaLangStringCategoryString = null;

        // Bit 0x1 (name set) or 0x2 (full invalidate) triggers the update. Example: stockName "钢板"
        // yields "钢板分类" on the category view, and a null name yields "null分类".
        if ((dirtyFlags & 0x3L) != 0) {
                oStockNameJavaLangStringCodeString = StockName + "编码";
                oStockNameJavaLangStringBarcodeString = StockName + "条码";
                oStockNameJavaLangStringNameString = StockName + "名称";
                oStockNameJavaLangStringCategoryString = StockName + "分类";
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textCode, oStockNameJavaLangStringCodeString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textName, oStockNameJavaLangStringNameString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textBarcode, oStockNameJavaLangStringBarcodeString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textCategory, oStockNameJavaLangStringCategoryString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
