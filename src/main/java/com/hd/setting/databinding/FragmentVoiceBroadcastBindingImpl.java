/*
 * Fills FragmentVoiceBroadcastBinding's fields from an inflated voice-broadcast layout whose root
 * is a ScrollView. mapBindings walks the tree into a 30-slot array keyed by sViewsWithIds. The
 * private constructor casts each slot into the base constructor's argument list and keeps slot 0
 * as the root. invalidateAll then requests a first pass, and executeBindings only resets the dirty
 * flag, because this binding has no variables or expressions.
 */
package com.hd.setting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hd.setting.R;

public class FragmentVoiceBroadcastBindingImpl extends FragmentVoiceBroadcastBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 29 ids fill slots 1 to 29 and the root takes slot 0, which is why mapBindings is asked
        // for 30 slots.
        sViewsWithIds = new  android.util.SparseIntArray();
        sViewsWithIds.put(R.id.invoices_layout, 1);
        sViewsWithIds.put(R.id.invoices_print_text, 2);
        sViewsWithIds.put(R.id.sw_new_order_play, 3);
        sViewsWithIds.put(R.id.ve_new_order_play, 4);
        sViewsWithIds.put(R.id.cl_refund_order_play, 5);
        sViewsWithIds.put(R.id.tv_refund_order_play, 6);
        sViewsWithIds.put(R.id.sw_refund_order_play, 7);
        sViewsWithIds.put(R.id.ve_refund_order_play, 8);
        sViewsWithIds.put(R.id.cl_other_order_play, 9);
        sViewsWithIds.put(R.id.tv_other_order_play, 10);
        sViewsWithIds.put(R.id.sw_other_order_play, 11);
        sViewsWithIds.put(R.id.ve_other_order_play, 12);
        sViewsWithIds.put(R.id.cl_missed_order_reminder, 13);
        sViewsWithIds.put(R.id.tv_missed_order_reminder, 14);
        sViewsWithIds.put(R.id.sw_missed_order_reminder, 15);
        // ve_subscribe_order takes slot 16 and ve_missed_order_reminder slot 20, unlike the
        // neighbouring rows. The constructor casts use those same slots, so renumbering either
        // side means changing the other.
        sViewsWithIds.put(R.id.ve_subscribe_order, 16);
        sViewsWithIds.put(R.id.cl_subscribe_order, 17);
        sViewsWithIds.put(R.id.tv_subscribe_order, 18);
        sViewsWithIds.put(R.id.sw_subscribe_order, 19);
        sViewsWithIds.put(R.id.ve_missed_order_reminder, 20);
        sViewsWithIds.put(R.id.cl_scan_add_order, 21);
        sViewsWithIds.put(R.id.tv_scan_add_order, 22);
        sViewsWithIds.put(R.id.sw_scan_add_order, 23);
        sViewsWithIds.put(R.id.ve_scan_add_reminder, 24);
        sViewsWithIds.put(R.id.cl_scan_pay_order, 25);
        sViewsWithIds.put(R.id.tv_scan_pay_order, 26);
        sViewsWithIds.put(R.id.tv_scan_pay_order_tips, 27);
        sViewsWithIds.put(R.id.sw_scan_pay_order, 28);
        sViewsWithIds.put(R.id.ve_scan_pay_reminder, 29);
    }
    @NonNull
    private final android.widget.ScrollView rootScrollView;

    public FragmentVoiceBroadcastBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentVoiceBroadcastBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order. For example, the first cast is slot 13
        // (cl_missed_order_reminder), and veMissedOrderReminder near the end receives slot 20.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.Switch) bindings[15]
            , (android.widget.Switch) bindings[3]
            , (android.widget.Switch) bindings[11]
            , (android.widget.Switch) bindings[7]
            , (android.widget.Switch) bindings[23]
            , (android.widget.Switch) bindings[28]
            , (android.widget.Switch) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[16]
            );
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        // Clears the ScrollView's tag before setRootTag attaches this binding to root.
        this.rootScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings true until executeBindings resets the
                // flags to 0.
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
        // Reports true for any id and stores nothing, since this binding holds no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and no change can require a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
