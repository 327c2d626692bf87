/*
 * Supplies the header row's views to GuQingGoodsItemHeadBinding by looking up seven views once:
 * the root plus six TextViews. The layout has no binding variables, so setVariable, onFieldChange
 * and executeBindings do no view work. The dirty flag only tracks whether the scheduled pass has
 * run.
 */
package com.hd.management.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hd.management.R;

public class GuQingGoodsItemHeadBindingImpl extends GuQingGoodsItemHeadBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ids take slots 1 to 6. Slot 0 is the root, which gives the array size of 7 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_bar_code, 1);
        sViewsWithIds.put(R.id.text_goods_name, 2);
        sViewsWithIds.put(R.id.text_spec, 3);
        sViewsWithIds.put(R.id.text_dish_states, 4);
        sViewsWithIds.put(R.id.text_price, 5);
        sViewsWithIds.put(R.id.text_operating, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public GuQingGoodsItemHeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private GuQingGoodsItemHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is picked by the parent's parameter order. For example, textOperating is
        // the fourth parameter and reads slot 6, the number given to text_operating.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // The parent has no field for the root, so it is kept here. Its tag is cleared once
        // mapBindings has used it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The constructor calls this method, so the flag starts at 0x1 until the first
                // scheduled pass clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This returns true from construction until executeBindings runs, because
            // invalidateAll replaced the all-ones start value with 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is answered with true and the value is dropped, since there is no variable to
        // store it in.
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
