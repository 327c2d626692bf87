/*
 * Fills OrderSelectRefundFragmentBinding from the inflated order_select_refund_fragment tree and
 * keeps only a pending-rebind flag. The public constructor has mapBindings collect views into a
 * 31-slot array: slot 0 holds the root, and slots 1 to 30 hold the ids listed in sViewsWithIds.
 * The private constructor casts each slot to the superclass field type and passes them in the
 * superclass parameter order. invalidateAll, hasPendingBindings and executeBindings then share
 * mDirtyFlags under the instance lock, and no view value is written.
 */
package com.hd.order.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hd.order.R;

public class OrderSelectRefundFragmentBindingImpl extends OrderSelectRefundFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id gets a fixed slot that the constructor reads back. For example, but_go_refund is
        // put in slot 30 and arrives as butGoRefund, while tv_goods_title_name in slot 3 arrives
        // as tvGoodsType. Adding an id needs a new slot here, a larger array size below and a
        // matching cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_goods_title, 1);
        sViewsWithIds.put(R.id.img_refund_back, 2);
        sViewsWithIds.put(R.id.tv_goods_title_name, 3);
        sViewsWithIds.put(R.id.cl_goods_name, 4);
        sViewsWithIds.put(R.id.ll_goods_name, 5);
        sViewsWithIds.put(R.id.tv_title_name, 6);
        sViewsWithIds.put(R.id.recyclerView_goods, 7);
        sViewsWithIds.put(R.id.cl_refund_confirmation_setment, 8);
        sViewsWithIds.put(R.id.tv_settlement, 9);
        sViewsWithIds.put(R.id.tv_total_refund_price, 10);
        sViewsWithIds.put(R.id.rl_original_payment_method, 11);
        sViewsWithIds.put(R.id.tv_pay_mode, 12);
        sViewsWithIds.put(R.id.tv_refunded_most, 13);
        sViewsWithIds.put(R.id.tv_third_settlement, 14);
        sViewsWithIds.put(R.id.img_third_party_payment, 15);
        sViewsWithIds.put(R.id.rl_cash_payment_method, 16);
        sViewsWithIds.put(R.id.tv_pay_cash, 17);
        sViewsWithIds.put(R.id.tv_cash_payment_money, 18);
        sViewsWithIds.put(R.id.img_cash_payment, 19);
        sViewsWithIds.put(R.id.tv_refund_reminder, 20);
        sViewsWithIds.put(R.id.but_all_cash_money, 21);
        sViewsWithIds.put(R.id.tv_should_returned_num, 22);
        sViewsWithIds.put(R.id.cv_goods_refund_price, 23);
        sViewsWithIds.put(R.id.tv_ref_price_input, 24);
        sViewsWithIds.put(R.id.keyboard_goods_refund, 25);
        sViewsWithIds.put(R.id.rl_goods_operating, 26);
        sViewsWithIds.put(R.id.tv_goods_num, 27);
        sViewsWithIds.put(R.id.tv_goods_total_amount, 28);
        sViewsWithIds.put(R.id.but_revise_should_refund, 29);
        sViewsWithIds.put(R.id.but_go_refund, 30);
    }

    public OrderSelectRefundFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 31 is one more than the highest slot, 30, since slot 0 holds the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private OrderSelectRefundFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order: slot 21 comes first as
        // butAllCashMoney, and slot 0 is passed as the public root field. A cast to the wrong type
        // fails with ClassCastException when the binding is created.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[21]
            , (androidx.appcompat.widget.AppCompatButton) bindings[30]
            , (androidx.appcompat.widget.AppCompatButton) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (com.quarovo.common.widget.keyboard.ErpKeyboard) bindings[25]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        // root here is the inherited public field set by super from slot 0, because this class
        // declares no root field of its own.
        this.root.setTag(null);
        setRootTag(root);
        // Raises the dirty flag and requests a rebind, so the binding reports pending work until
        // executeBindings runs.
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
            // Any nonzero value means work is pending. The field starts with every bit set, and
            // the constructor replaces it with 0x1 through invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and reports it as set without storing anything, since this
        // binding has no variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, as the local field count passed to super is 0, so this
        // never triggers a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clearing the flag is needed, since no view takes a value from an expression.
            // Afterwards hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
