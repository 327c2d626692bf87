/*
 * Concrete binding for table_dishes_operation_layout that finds the root ScrollView and fourteen
 * id-bearing views in one pass and hands them to the parent constructor. The layout has no
 * variables or expressions, so the dirty-flag cycle is kept only in form. Construction calls
 * invalidateAll, which sets flag 0x1 and schedules a rebind, and executeBindings then only clears
 * the flags. setVariable and onFieldChange store and observe nothing.
 */
package com.hd.cash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hd.cash.R;

public class TableDishesOperationLayoutBindingImpl extends TableDishesOperationLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 holds the root, so the ids
        // take slots 1 to 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_theme, 1);
        sViewsWithIds.put(R.id.img_operation_close, 2);
        sViewsWithIds.put(R.id.view_top, 3);
        sViewsWithIds.put(R.id.cl_good_info, 4);
        sViewsWithIds.put(R.id.text_goods_name, 5);
        sViewsWithIds.put(R.id.text_goods_space, 6);
        sViewsWithIds.put(R.id.text_goods_money, 7);
        sViewsWithIds.put(R.id.text_money_unit, 8);
        sViewsWithIds.put(R.id.cl_input_number, 9);
        sViewsWithIds.put(R.id.text_goods_number, 10);
        sViewsWithIds.put(R.id.cut_table, 11);
        sViewsWithIds.put(R.id.num_table, 12);
        sViewsWithIds.put(R.id.add_table, 13);
        sViewsWithIds.put(R.id.button_confirm_operation, 14);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public TableDishesOperationLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the root slot plus the fourteen mapped ids. A smaller count would leave no room
        // for slot 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private TableDishesOperationLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observable local fields. Each cast must match its slot in
        // sViewsWithIds, so for example slot 13 is addTable and slot 14 is buttonConfirmOperation.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view so that it can be looked up from that
        // view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flags are written under the lock because rebind requests and executeBindings may run on
        // different threads.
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
            // Returns true for every id and keeps nothing, since the layout declares no variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags makes hasPendingBindings report false after the first pass.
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
