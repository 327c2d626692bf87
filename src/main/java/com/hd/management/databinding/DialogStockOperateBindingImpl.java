/*
 * Builds the stock-operate dialog binding from an inflated root. mapBindings fills a 17-slot
 * array: slot 0 is the root ConstraintLayout and slots 1 to 16 are the views keyed by id in
 * sViewsWithIds. The private constructor casts those slots into the parent's fields, keeps the
 * root separately, then triggers a first rebind. With no variables or observed fields,
 * executeBindings just clears the dirty flag.
 */
package com.hd.management.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hd.management.R;

public class DialogStockOperateBindingImpl extends DialogStockOperateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These slot numbers must line up with the indexes cast in the private constructor; for
        // example, R.id.sw_recovery_stock goes to slot 10, which becomes the Switch
        // recoverySwitch.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.tv_stock_title, 4);
        sViewsWithIds.put(R.id.et_stock_count, 5);
        sViewsWithIds.put(R.id.text_stock_unlimit, 6);
        sViewsWithIds.put(R.id.text_stock_guqing, 7);
        sViewsWithIds.put(R.id.tv_stock_recovery_sw, 8);
        sViewsWithIds.put(R.id.tv_stock_recovery_sw_tips, 9);
        sViewsWithIds.put(R.id.sw_recovery_stock, 10);
        sViewsWithIds.put(R.id.cl_stock_recovery, 11);
        sViewsWithIds.put(R.id.tv_stock_recovery, 12);
        sViewsWithIds.put(R.id.et_stock_recovery_count, 13);
        sViewsWithIds.put(R.id.text_stock_recovery_unlimit, 14);
        sViewsWithIds.put(R.id.tv_cancel, 15);
        sViewsWithIds.put(R.id.tv_confirm, 16);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public DialogStockOperateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private DialogStockOperateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: slot 11, the
        // cl_stock_recovery layout, comes first as stockRecoveryLayout, and slot 1, tv_title,
        // comes last as titleText.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.Switch) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's layout tag is cleared after mapping, and setRootTag then stores this binding
        // on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit covers the whole layout; hasPendingBindings reports true until
                // executeBindings resets it to 0.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
