/*
 * Supplies the concrete binding for fragment_duty_records_admin. A static table gives each of 23
 * id'd views a slot from 1 to 23, and mapBindings fills a 24-element array whose slot 0 is the
 * root ConstraintLayout. The private constructor casts every slot and passes it to the parent in
 * alphabetical parameter order, then keeps the root in its own field. No variables or observed
 * fields exist, so the rebind cycle only sets, clears and reads one dirty bit, through
 * invalidateAll, executeBindings and hasPendingBindings.
 */
package com.hd.duty.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quarovo.common.widget.refresh.RefreshLayout;
import com.hd.duty.R;

public class FragmentDutyRecordsAdminBindingImpl extends FragmentDutyRecordsAdminBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.recyclerview, 2);
        sViewsWithIds.put(R.id.dutyMain, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.topText, 5);
        sViewsWithIds.put(R.id.tv1, 6);
        sViewsWithIds.put(R.id.tv2, 7);
        sViewsWithIds.put(R.id.tv3, 8);
        // tv1_barrier takes slot 9, between tv3 and tx4, so any later id added to the layout has
        // to be numbered after 23 or the indices below must shift with it.
        sViewsWithIds.put(R.id.tv1_barrier, 9);
        sViewsWithIds.put(R.id.tx4, 10);
        sViewsWithIds.put(R.id.on_pay, 11);
        // The ids ll1, ll2 and on_pay (slots 12, 16 and 11) feed layoutOne, layoutTwo and onPay.
        sViewsWithIds.put(R.id.ll1, 12);
        sViewsWithIds.put(R.id.sumTx, 13);
        sViewsWithIds.put(R.id.on_recyclerview, 14);
        sViewsWithIds.put(R.id.out_pay, 15);
        sViewsWithIds.put(R.id.ll2, 16);
        sViewsWithIds.put(R.id.sumTx1, 17);
        sViewsWithIds.put(R.id.out_recyclerview, 18);
        sViewsWithIds.put(R.id.end_pay, 19);
        sViewsWithIds.put(R.id.change_amount, 20);
        sViewsWithIds.put(R.id.stamp_cb, 21);
        sViewsWithIds.put(R.id.submit, 22);
        sViewsWithIds.put(R.id.no_data_icon, 23);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public FragmentDutyRecordsAdminBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the 23 id'd views plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentDutyRecordsAdminBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices must agree with the table; for example bindings[3] is dutyMain and bindings[1]
        // is refreshLayout, placed where the parent's alphabetical parameter list expects them.
        super(bindingComponent, root, 0
            , (TextView) bindings[20]
            , (ConstraintLayout) bindings[3]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[16]
            , (TextView) bindings[23]
            , (ConstraintLayout) bindings[11]
            , (RecyclerView) bindings[14]
            , (ConstraintLayout) bindings[15]
            , (RecyclerView) bindings[18]
            , (RecyclerView) bindings[2]
            , (RefreshLayout) bindings[1]
            , (CheckBox) bindings[21]
            , (TextView) bindings[22]
            , (TextView) bindings[13]
            , (TextView) bindings[17]
            , (TextView) bindings[4]
            , (View) bindings[5]
            , (TextView) bindings[6]
            , (Barrier) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            );
        // The root is stored separately because no parent field refers to slot 0.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it, so a later bind(view)
        // returns this instance.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, replacing all-ones flags with 0x1 and scheduling the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock makes a flag change on one thread visible to the other methods that read it.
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
        // Returns true for any variableId and keeps nothing, since the layout declares no
        // variables.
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
            // With nothing to push to views, a pass only clears the flags, and hasPendingBindings
            // then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
