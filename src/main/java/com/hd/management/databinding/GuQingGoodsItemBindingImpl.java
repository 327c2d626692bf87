/*
 * Fills the GuQingGoodsItemBinding fields by locating the layout's nine views once and passing
 * them to the parent constructor. The layout declares no binding variables, so the dirty-flag
 * cycle does no view work. invalidateAll sets a flag and requestRebind schedules executeBindings,
 * which just resets the flag to zero.
 */
package com.hd.management.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hd.management.R;

public class GuQingGoodsItemBindingImpl extends GuQingGoodsItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 holds the
        // root LinearLayout, so the ids use slots 1 to 8 and the array size is 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_child_bar_code, 1);
        sViewsWithIds.put(R.id.text_child_goods_name, 2);
        sViewsWithIds.put(R.id.text_child_spec, 3);
        sViewsWithIds.put(R.id.text_child_dish_states, 4);
        sViewsWithIds.put(R.id.text_child_price, 5);
        sViewsWithIds.put(R.id.text_child_stock, 6);
        sViewsWithIds.put(R.id.text_child_operating, 7);
        sViewsWithIds.put(R.id.text_child_stock_next, 8);
    }

    public GuQingGoodsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private GuQingGoodsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example,
        // textChildDishStates is the third parameter but reads slot 4, because
        // text_child_dish_states was mapped to 4.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        // The root's tag was needed only while mapBindings ran, so it is cleared. setRootTag then
        // records this binding on the root view.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The constructor calls this method, so the flag starts at 0x1 and the first
                // scheduled pass clears it.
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
        // With no variables, every id is reported as set and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
