/*
 * Binds the sales chart layout to its view fields and carries no data variables. The constructor
 * maps the inflated tree into a ten-slot array. It passes nine slots to the superclass, keeps the
 * root, and then marks the binding dirty. invalidateAll sets mDirtyFlags and requests a rebind.
 * executeBindings only clears those flags, so hasPendingBindings turns false once a rebind has
 * run.
 */
package com.hd.statements.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.hd.statements.R;

public class FragmentSalesChartBindingImpl extends FragmentSalesChartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 of the bindings array belongs to the root, so these ids take slots 1 to 9, and 10
        // is the array size handed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.select_time, 1);
        sViewsWithIds.put(R.id.date_text, 2);
        sViewsWithIds.put(R.id.total_amount_text, 3);
        sViewsWithIds.put(R.id.sales_amount_text, 4);
        sViewsWithIds.put(R.id.refund_amount_text, 5);
        sViewsWithIds.put(R.id.discount_amount_text, 6);
        sViewsWithIds.put(R.id.sales_order_count_text, 7);
        sViewsWithIds.put(R.id.refund_order_count_text, 8);
        sViewsWithIds.put(R.id.recycler_view, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSalesChartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSalesChartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, not slot order: slot 2,
        // date_text, goes first, and slot 1, select_time, a LinearLayout, goes eighth. A view
        // whose type differs from its cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag has already served to pick this class in the mapper, so it is
        // cleared once the binding is built.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be found from that view later.
        setRootTag(root);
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under one lock keeps an invalidateAll that arrives between the
            // two steps from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits are set until the constructor's invalidateAll narrows it to 0x1. It stays nonzero
     * until executeBindings runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
