/*
 * Concrete binding for activity_order. It maps the inflated tree into an object array once, hands
 * the array slots to the parent's fields, and keeps one dirty flag for rebind bookkeeping. The
 * layout declares no variables or observed fields, so a rebind only clears the flag and touches no
 * views.
 */
package com.hd.order.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hd.order.R;

public class ActivityOrderBindingImpl extends ActivityOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds
            = new SparseIntArray();
    static {
        // Each id maps to its slot in the array that mapBindings fills, with slot 0 reserved for
        // the root. These numbers must match the casts in the private constructor: tab3 is slot 3
        // and tab2 is slot 4, so the constructor passes bindings[4] as tab2.
        sViewsWithIds.put(R.id.layout_bottom, 1);
        sViewsWithIds.put(R.id.tab1, 2);
        sViewsWithIds.put(R.id.tab3, 3);
        sViewsWithIds.put(R.id.tab2, 4);
        sViewsWithIds.put(R.id.tab4, 5);
        sViewsWithIds.put(R.id.tab5, 6);
        sViewsWithIds.put(R.id.viewpager, 7);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public ActivityOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 covers slot 0 for the root plus slots 1 to 7 from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.quarovo.common.widget.NoScrollViewPager) bindings[7]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag after mapping, then setRootTag stores this binding on the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts with a rebind pending, so the first scheduled pass runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one bit is used because there are no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        // Schedules executePendingBindings for a later frame instead of binding now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, nothing is observed, so no change ever marks this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to apply here. Clearing the flag makes hasPendingBindings return false
        // until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
