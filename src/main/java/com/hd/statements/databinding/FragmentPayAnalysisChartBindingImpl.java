/*
 * Locates eleven views of the pay-analysis chart fragment layout, hands ten of them to the
 * superclass and keeps the root LinearLayout itself. The lookup is table-driven: the static block
 * maps each R.id to a slot, mapBindings fills the slots, and the constructor casts each slot. No
 * variables are bound, so a scheduled rebind only resets mDirtyFlags.
 */
package com.hd.statements.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.hd.statements.R;

public class FragmentPayAnalysisChartBindingImpl extends FragmentPayAnalysisChartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids 1 to 10 plus the root at 0 make up the 11 slots passed to mapBindings. Adding a view
        // means growing that count and this table together.
        sViewsWithIds.put(R.id.button_layout, 1);
        sViewsWithIds.put(R.id.radio_left, 2);
        sViewsWithIds.put(R.id.radio_right, 3);
        sViewsWithIds.put(R.id.calendar_select, 4);
        sViewsWithIds.put(R.id.summary_text, 5);
        sViewsWithIds.put(R.id.container_layout, 6);
        sViewsWithIds.put(R.id.title_text, 7);
        sViewsWithIds.put(R.id.chart, 8);
        sViewsWithIds.put(R.id.root_layout, 9);
        sViewsWithIds.put(R.id.image_view, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentPayAnalysisChartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentPayAnalysisChartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order rather than slot order: slot 6
        // (container_layout) comes first and slot 1 (button_layout) sixth. An index must be
        // changed here and in the id table at the same time.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.hd.statements.view.ChartView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (com.hd.statements.view.MyRadioButton) bindings[2]
            , (com.hd.statements.view.MyRadioButton) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single bit this binding uses; requestRebind then schedules
                // executeBindings, which clears it.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * All ones until the constructor's invalidateAll sets 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
