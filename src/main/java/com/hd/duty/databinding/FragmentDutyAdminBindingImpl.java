/*
 * Supplies the concrete binding for fragment_duty_admin. A static table gives each of 18 id'd
 * views a slot from 1 to 18, and mapBindings fills a 19-element array whose slot 0 is the root
 * ConstraintLayout. The private constructor casts each slot and passes it to the parent in the
 * parent's alphabetical parameter order. The root is reached through the inherited
 * constraintLayout field. With no variables or observed fields, rebinding reduces to one dirty
 * bit, which invalidateAll sets, executeBindings clears and hasPendingBindings reads.
 */
package com.hd.duty.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.duty.R;

public class FragmentDutyAdminBindingImpl extends FragmentDutyAdminBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.topText, 2);
        sViewsWithIds.put(R.id.tv1, 3);
        sViewsWithIds.put(R.id.tv2, 4);
        sViewsWithIds.put(R.id.tv3, 5);
        sViewsWithIds.put(R.id.tx4, 6);
        // The ids on_pay, ll1 and ll2 (slots 7, 8 and 12) end up in layoutOnPay, endPaymentMethod1
        // and endPaymentMethod2.
        sViewsWithIds.put(R.id.on_pay, 7);
        sViewsWithIds.put(R.id.ll1, 8);
        sViewsWithIds.put(R.id.sumTx, 9);
        sViewsWithIds.put(R.id.on_recyclerview, 10);
        sViewsWithIds.put(R.id.out_pay, 11);
        sViewsWithIds.put(R.id.ll2, 12);
        sViewsWithIds.put(R.id.sumTx1, 13);
        sViewsWithIds.put(R.id.out_recyclerview, 14);
        sViewsWithIds.put(R.id.end_pay, 15);
        sViewsWithIds.put(R.id.change_amount, 16);
        sViewsWithIds.put(R.id.stamp_cb, 17);
        sViewsWithIds.put(R.id.submit, 18);
    }

    public FragmentDutyAdminBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the 18 id'd views plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentDutyAdminBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the table above; for example bindings[16] is change_amount and
        // comes first because changeAmount leads the parent's alphabetical parameter list.
        super(bindingComponent, root, 0
            , (TextView) bindings[16]
            , (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[12]
            , (ConstraintLayout) bindings[7]
            , (RecyclerView) bindings[10]
            , (ConstraintLayout) bindings[11]
            , (RecyclerView) bindings[14]
            , (CheckBox) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[9]
            , (TextView) bindings[13]
            , (TextView) bindings[1]
            , (View) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        // The root has no separate field here, so its tag is cleared through constraintLayout,
        // which received bindings[0], before setRootTag records this binding on it.
        this.constraintLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, narrowing the flags from all ones to 0x1 and
        // scheduling the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps the flag write visible to threads that read it in hasPendingBindings or
        // executeBindings.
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
        // Returns true for any variableId without storing the value, since the layout declares no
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
            // No values are pushed to views, so a pass only resets the flags, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
