/*
 * Derives the store content view's texts from one item name. The input field's hint becomes "请输入"
 * + name + "库存数量", and the stock label becomes name + "库存". setItemName stores the name, sets
 * dirty bit 0x1 and requests a rebind. executeBindings takes and clears the flags under the lock
 * and rewrites the hint and label when bit 0x1 or the invalidate bit 0x2 is set. The info text is
 * found by ID only, and no binding writes to it.
 */
package com.hd.stock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hd.stock.BR;
import com.hd.stock.R;

public class ViewStoreContentBindingImpl extends ViewStoreContentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only info_text is looked up by resource ID, into slot 3. The stock text and input field
        // sit in slots 1 and 2 via binding tags, and the root is in slot 0.
        sViewsWithIds.put(R.id.info_text, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ViewStoreContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding
                .mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewStoreContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Tags are cleared only on views found by binding tag; infoText was found by ID.
        this.inputEditText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.stockText.setTag(null);
        setRootTag(root);
        // Runs last, so the view fields used by executeBindings are assigned before a rebind.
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
        if (BR.itemName == variableId) {
            setItemName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemName(@Nullable java.lang.String ItemName) {
        this.mItemName = ItemName;
        synchronized(this) {
            // OR keeps any pending 0x2 bit from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemName);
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
            // Read and reset happen under one lock, so a bit set by another thread is kept for the
            // next pass.
            mDirtyFlags = 0;
        }
        java.lang.String ItemName = mItemName;
        java.lang.String oItemNameJavaLangStringHintJavaLangStringStockString = null;
        java.lang.String oItemNameJavaLangStringHintString = null;
        java.lang.String oItemNameJavaLangStringStockText = null;

        // 0x3 covers both bits. Example: itemName "大米" builds "请输入大米" and then the hint
        // "请输入大米库存数量", plus the label "大米库存"; a null name gives "请输入null库存数量" and "null库存".
        if ((dirtyFlags & 0x3L) != 0) {
                oItemNameJavaLangStringHintString = "请输入" + ItemName;
                oItemNameJavaLangStringStockText = ItemName + "库存";
                oItemNameJavaLangStringHintJavaLangStringStockString = oItemNameJavaLangStringHintString + "库存数量";
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.inputEditText.setHint(oItemNameJavaLangStringHintJavaLangStringStockString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stockText, oItemNameJavaLangStringStockText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
