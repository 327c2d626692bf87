/*
 * Resolves the dialog_show_refund_detail views by id and hands them to the base class, then keeps
 * a single dirty flag that marks a pending rebind. The constructor maps the tree into a 27-slot
 * array and passes twenty-six slots up in the base constructor's order. It stores slot 0 as the
 * root, attaches itself to the root and requests the first rebind. No variables or observed fields
 * take part, so executeBindings only clears the flag.
 */
package com.hd.cash.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hd.cash.R;

public class DialogShowRefundDetailBindingImpl extends DialogShowRefundDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout id to a slot in the array mapBindings fills. Slot 0 is kept for the
        // root, so ids run 1 to 26 and the size passed below is 27.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_refund_detail, 1);
        sViewsWithIds.put(R.id.tv_refund_detail_title, 2);
        sViewsWithIds.put(R.id.tv_des_refund_goods, 3);
        sViewsWithIds.put(R.id.tv_des_refund_goods_num, 4);
        sViewsWithIds.put(R.id.tv_des_pieces, 5);
        sViewsWithIds.put(R.id.tv_des_goods_total, 6);
        sViewsWithIds.put(R.id.tv_des_goods_total_money, 7);
        sViewsWithIds.put(R.id.tv_des_money_unit, 8);
        sViewsWithIds.put(R.id.tv_goods_should_ref, 9);
        sViewsWithIds.put(R.id.tv_goods_should_money, 10);
        sViewsWithIds.put(R.id.tv_should_money_unit, 11);
        sViewsWithIds.put(R.id.vw_dividing_line, 12);
        sViewsWithIds.put(R.id.tv_goods_cash_ref, 13);
        sViewsWithIds.put(R.id.tv_goods_cash_money, 14);
        sViewsWithIds.put(R.id.tv_cash_money_unit, 15);
        sViewsWithIds.put(R.id.cv_refund_price, 16);
        sViewsWithIds.put(R.id.tv_price_desc, 17);
        sViewsWithIds.put(R.id.tv_rmb, 18);
        sViewsWithIds.put(R.id.tv_cursor_before, 19);
        sViewsWithIds.put(R.id.tv_ref_price_input, 20);
        sViewsWithIds.put(R.id.tv_cursor, 21);
        sViewsWithIds.put(R.id.keyboard_ref, 22);
        sViewsWithIds.put(R.id.ll_refund_operating, 23);
        sViewsWithIds.put(R.id.tv_ref_delete, 24);
        sViewsWithIds.put(R.id.tv_refund_confirm, 25);
        sViewsWithIds.put(R.id.tv_gift, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DialogShowRefundDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings looks up every id in sViewsWithIds under root; for example the view with
        // R.id.tv_ref_price_input lands in bindings[20].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private DialogShowRefundDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not slot order: bindings[1]
        // becomes clRefundDetail and bindings[16] becomes cvRefundPrice. The last argument,
        // bindings[12] from R.id.vw_dividing_line, becomes dividingLine. A mismatch with the
        // declared type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (com.quarovo.common.widget.keyboard.ErpKeyboard) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (android.widget.EditText) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.view.View) bindings[12]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears any tag on the root before setRootTag stores this binding on it, so the binding
        // can be looked up from the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts as all ones from its initializer; this sets it to 0x1 and schedules a
        // rebind.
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
        // Takes any id and value, stores nothing and returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so no observed field exists and this always answers false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only work at bind time; afterwards hasPendingBindings is false until
            // invalidateAll runs.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
