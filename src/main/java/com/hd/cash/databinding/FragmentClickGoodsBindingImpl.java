/*
 * Fills the fields of FragmentClickGoodsBinding from an inflated fragment_click_goods layout and
 * binds no data. A five-entry slot table drives mapBindings, which returns a 6-element array with
 * the root ConstraintLayout in slot 0. The private constructor casts each slot into the superclass
 * constructor in field order. A single long flag marks pending work: invalidateAll sets it and
 * requests a rebind, and executeBindings clears it.
 */
package com.hd.cash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hd.cash.R;

public class FragmentClickGoodsBindingImpl extends FragmentClickGoodsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 5 must stay contiguous and below the array size of 6 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout_menu, 1);
        sViewsWithIds.put(R.id.rv_menu, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.rv_goods, 4);
        sViewsWithIds.put(R.id.no_data_icon, 5);
    }

    public FragmentClickGoodsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the five registered ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentClickGoodsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow field order, not slot order. For example, refreshLayout_menu is slot 1
        // but is passed third as refreshLayoutMenu, and no_data_icon, slot 5, comes first as
        // noDataIcon.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (com.quarovo.common.widget.refresh.RefreshLayout) bindings[3]
            , (com.quarovo.common.widget.refresh.RefreshLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // rootLayout is the superclass field filled from slot 0. Its tag is cleared before
        // setRootTag ties root to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after every reference is stored, so the first rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used. The field starts fully set, so hasPendingBindings is true
                // from construction on.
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
        // No variable is kept. The call returns true for any id and ignores the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Writes no view. Resetting the flag is the entire pass, and it lasts until the next
        // invalidateAll.
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
