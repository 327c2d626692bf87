/*
 * Wires the dialog_return_dish view tree into the base class's fields and keeps one dirty flag
 * that says whether a rebind is pending. The constructor maps the tree once into a seven-slot
 * array, passes the slots up, tags the root and requests a first rebind. setVariable stores
 * nothing and onFieldChange reports no change, so executeBindings has nothing to set and only
 * clears the flag.
 */
package com.hd.cash.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hd.cash.R;

public class DialogReturnDishBindingImpl extends DialogReturnDishBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its array slot. Slot 0 is the root, so the ids use 1 to 6 and the
        // array has 7 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vipIn, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.lin1, 3);
        sViewsWithIds.put(R.id.tv, 4);
        sViewsWithIds.put(R.id.re_dis, 5);
        sViewsWithIds.put(R.id.re_ok, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DialogReturnDishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings places each view found under an id from sViewsWithIds at its slot; for
        // example the view with R.id.re_ok lands in bindings[6], which becomes reOk.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogReturnDishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order must match the base constructor, not slot order: bindings[2], the R.id.close view,
        // becomes closeView, while bindings[1], R.id.vipIn, goes last as vipIn. A type mismatch
        // throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones; this call narrows it to
        // 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Accepts any id and value, keeps nothing and always returns true.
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
            // After this, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
