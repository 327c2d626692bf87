/*
 * Wires the inflated dialog_tools layout to the typed fields declared by DialogToolsBinding, with
 * no data variables involved. A static table numbers 35 view ids as slots 1 to 35. mapBindings
 * uses the table to fill a 36-element array whose slot 0 is the root LinearLayout. The private
 * constructor casts every slot and passes it, in field-name order, to the superclass constructor.
 * Rebinding state is a single long: invalidateAll marks it dirty and requests a rebind,
 * executeBindings resets it, and hasPendingBindings reads it.
 */
package com.hd.cash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hd.cash.R;

public class DialogToolsBindingImpl extends DialogToolsBinding  {

    /**
     * Null, because this layout maps no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here index the array that mapBindings returns. They must stay unique,
        // contiguous from 1, and below the count passed in the public constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.logo, 2);
        sViewsWithIds.put(R.id.tools, 3);
        sViewsWithIds.put(R.id.table_back, 4);
        // Slot 5 holds a Barrier, which is cast below and stored as messBarLeft.
        sViewsWithIds.put(R.id.mess_bar_left, 5);
        sViewsWithIds.put(R.id.mess_bar, 6);
        sViewsWithIds.put(R.id.message_tv, 7);
        sViewsWithIds.put(R.id.guideLayout, 8);
        sViewsWithIds.put(R.id.guideName, 9);
        sViewsWithIds.put(R.id.search_ll, 10);
        sViewsWithIds.put(R.id.search, 11);
        sViewsWithIds.put(R.id.search_ll_scan, 12);
        sViewsWithIds.put(R.id.search1, 13);
        sViewsWithIds.put(R.id.ui_change, 14);
        sViewsWithIds.put(R.id.store_name, 15);
        sViewsWithIds.put(R.id.tool_line, 16);
        sViewsWithIds.put(R.id.cash_ll, 17);
        sViewsWithIds.put(R.id.name, 18);
        sViewsWithIds.put(R.id.status, 19);
        sViewsWithIds.put(R.id.noCodeTable, 20);
        sViewsWithIds.put(R.id.group_table3, 21);
        sViewsWithIds.put(R.id.group_b, 22);
        sViewsWithIds.put(R.id.group_table4, 23);
        sViewsWithIds.put(R.id.group_table5, 24);
        sViewsWithIds.put(R.id.cash_end, 25);
        sViewsWithIds.put(R.id.tools_cash, 26);
        sViewsWithIds.put(R.id.tools_goods_management, 27);
        sViewsWithIds.put(R.id.tools_order, 28);
        sViewsWithIds.put(R.id.tool_o, 29);
        sViewsWithIds.put(R.id.tool_message, 30);
        sViewsWithIds.put(R.id.tools_statements, 31);
        sViewsWithIds.put(R.id.tools_duty, 32);
        sViewsWithIds.put(R.id.tools_stock, 33);
        sViewsWithIds.put(R.id.tools_admin, 34);
        sViewsWithIds.put(R.id.tools_setting, 35);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public DialogToolsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 is the 35 ids above plus slot 0 for the root. The array length must cover the highest
        // slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private DialogToolsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass field order, not slot order. For example,
        // R.id.tools_order is slot 28 and arrives as the ConstraintLayout toolsOrder, while
        // R.id.ui_change is slot 14 yet is the last argument, because uiChange sorts last.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[25]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.constraintlayout.widget.Group) bindings[22]
            , (androidx.constraintlayout.widget.Group) bindings[21]
            , (androidx.constraintlayout.widget.Group) bindings[23]
            , (androidx.constraintlayout.widget.Group) bindings[24]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[14]
            );
        // The root stays in a private field of this class instead of a public superclass field.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's tag once it has been mapped. setRootTag then associates root with
        // this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called after all references are stored, so the requested rebind never runs on a
        // half-built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks work pending. Starting from all bits set, this call
                // narrows the flag to its single used bit, 0x1.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is kept, and true comes back for every variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered (the field count is 0), so no field change ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass writes no view. It only clears the flag, so hasPendingBindings reports false
        // until the next invalidateAll.
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
