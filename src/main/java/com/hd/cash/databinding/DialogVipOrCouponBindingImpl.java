/*
 * Connects an inflated dialog_vip_or_coupon layout to the public fields of
 * DialogVipOrCouponBinding, with no data variables. mapBindings reads a ten-entry slot table into
 * an 11-element array with the root in slot 0. The private constructor casts each element into the
 * superclass constructor in field order. A dirty-flag long records pending work: invalidateAll
 * sets it and requests a rebind, and executeBindings only clears it.
 */
package com.hd.cash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hd.cash.R;

public class DialogVipOrCouponBindingImpl extends DialogVipOrCouponBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // View ids differ from field names: iv_close feeds closeIcon, et_code feeds codeEdit,
        // iv_clear feeds clearIcon, and cv_back and cv_code feed cardBack and cardCode.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.cv_code, 3);
        sViewsWithIds.put(R.id.tv_cursor_before, 4);
        sViewsWithIds.put(R.id.et_code, 5);
        sViewsWithIds.put(R.id.tv_cursor, 6);
        sViewsWithIds.put(R.id.iv_clear, 7);
        sViewsWithIds.put(R.id.keyboard, 8);
        sViewsWithIds.put(R.id.cv_back, 9);
        sViewsWithIds.put(R.id.tv_confirm, 10);
    }

    public DialogVipOrCouponBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the ten slots above plus slot 0 for the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogVipOrCouponBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 9 (cv_back) is the first argument because cardBack sorts first. Slot 0 is passed
        // seventh, as rootLayout.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (com.quarovo.common.widget.keyboard.ErpKeyboard) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // rootLayout was assigned by the superclass constructor, so it can only be used after
        // super returns. Its tag is cleared before setRootTag links root to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, so the scheduled rebind finds every field set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit. The field starts with all bits set, so the binding is
                // pending even before this call.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Holds no variables: the value is ignored and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view is updated. Clearing the flag is all this pass does.
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
