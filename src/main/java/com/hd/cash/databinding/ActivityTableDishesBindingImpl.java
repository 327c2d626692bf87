/*
 * Builds the concrete binding for activity_table_dishes. The constructor maps the tree once into a
 * 16-slot array, hands slots 1 to 15 to the parent's fields, keeps slot 0 as the root
 * ConstraintLayout, tags the root and requests a first pass. The layout declares no variables or
 * observed fields, so each pass only sets and clears bit 0 of mDirtyFlags.
 */
package com.hd.cash.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.hd.cash.R;

public class ActivityTableDishesBindingImpl extends ActivityTableDishesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The map from id to slot drives mapBindings. Slot 0 is left for the root, and the fifteen
        // ids take slots 1 to 15 in the order the constructor reads them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_text, 1);
        sViewsWithIds.put(R.id.table_name_text, 2);
        sViewsWithIds.put(R.id.people_num_text, 3);
        sViewsWithIds.put(R.id.open_time_text, 4);
        sViewsWithIds.put(R.id.exchange_desc_text, 5);
        sViewsWithIds.put(R.id.dishes_list, 6);
        sViewsWithIds.put(R.id.total_text, 7);
        sViewsWithIds.put(R.id.discount_text, 8);
        sViewsWithIds.put(R.id.payable_text, 9);
        sViewsWithIds.put(R.id.add_dishes_text, 10);
        sViewsWithIds.put(R.id.exchange_table_text, 11);
        sViewsWithIds.put(R.id.close_table_text, 12);
        sViewsWithIds.put(R.id.settlement_text, 13);
        sViewsWithIds.put(R.id.pay_text, 14);
        sViewsWithIds.put(R.id.root_view, 15);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityTableDishesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root at 0 plus fifteen mapped ids. Adding an id to the map without raising
        // this count leaves that view without a place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityTableDishesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields. Each cast must match the view in that slot, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[15]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag used to find the root while mapping.
        this.mboundView0.setTag(null);
        // Lets DataBindingUtil.getBinding on the root return this instance.
        setRootTag(root);
        // Replaces the initial all-ones flags with 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules a pass rather than running it at once. The flag is set first, so the pass sees
        // it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from the constructor or invalidateAll until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so the argument is ignored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change notification can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the flags completes the pass, since no expression writes to any view.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts as all ones and holds 0x1 after the constructor runs. Only bit 0 is ever set
     * afterwards.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
