/*
 * Fills FragmentZeroSettingBinding's fields from an inflated zero-setting layout with a
 * ConstraintLayout root. mapBindings walks the tree into a nine-slot array keyed by sViewsWithIds.
 * The private constructor casts slots 1 to 8 into the base constructor and keeps slot 0 as the
 * root. There are no variables or expressions, so a binding pass only resets the dirty flag.
 */
package com.hd.setting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hd.setting.R;

public class FragmentZeroSettingBindingImpl extends FragmentZeroSettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight ids fill slots 1 to 8 and the root takes slot 0, giving the count 9 passed to
        // mapBindings.
        sViewsWithIds = new  android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_zero_way, 1);
        sViewsWithIds.put(R.id.radio_not_erase, 2);
        sViewsWithIds.put(R.id.image_not_erase, 3);
        sViewsWithIds.put(R.id.radio_erase, 4);
        sViewsWithIds.put(R.id.image_erase, 5);
        sViewsWithIds.put(R.id.view_dividing_line, 6);
        sViewsWithIds.put(R.id.ll_erasure_rule, 7);
        sViewsWithIds.put(R.id.recycler_erasure_rule, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentZeroSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentZeroSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base parameter order, not slot order: slot 5 (image_erase) first, then
        // 3, 7, 1, 4, 2, 8 and 6.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.view.View) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag, then setRootTag attaches this binding to root so later bind
        // lookups find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings resets the
                // flags.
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
        // Reports true for any id without storing anything, since this layout holds no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, nothing is observed, so no change calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
