/*
 * Binds an inflated tools-dialog layout to typed view references and holds no data variables. A
 * static table gives each view id a slot number. The public constructor has mapBindings fill an
 * array of 33 views from that table. The private constructor casts each slot and hands it to the
 * superclass in a fixed argument order, keeping the root LinearLayout from slot 0 for itself. One
 * dirty-flag long tracks pending work: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package com.hd.cash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hd.cash.R;

public class DialogTablesToolsBindingImpl extends DialogTablesToolsBinding  {

    /**
     * Stays null because no included layouts are mapped; mapBindings receives it as-is.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run 1 through 32 with no gaps, and slot 0 is reserved for the root view. The array
        // size passed to mapBindings must therefore be one more than the highest slot used here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.logo, 2);
        sViewsWithIds.put(R.id.tools, 3);
        sViewsWithIds.put(R.id.table_back, 4);
        sViewsWithIds.put(R.id.mess_bar, 5);
        sViewsWithIds.put(R.id.message_tv, 6);
        sViewsWithIds.put(R.id.search_ll, 7);
        sViewsWithIds.put(R.id.search, 8);
        sViewsWithIds.put(R.id.search_ll_scan, 9);
        sViewsWithIds.put(R.id.search1, 10);
        sViewsWithIds.put(R.id.ui_change, 11);
        sViewsWithIds.put(R.id.store_name, 12);
        sViewsWithIds.put(R.id.tool_line, 13);
        sViewsWithIds.put(R.id.cash_ll, 14);
        sViewsWithIds.put(R.id.name, 15);
        sViewsWithIds.put(R.id.status, 16);
        sViewsWithIds.put(R.id.noCodeTable, 17);
        sViewsWithIds.put(R.id.group_table3, 18);
        sViewsWithIds.put(R.id.group_b, 19);
        sViewsWithIds.put(R.id.group_table4, 20);
        sViewsWithIds.put(R.id.group_table5, 21);
        sViewsWithIds.put(R.id.cash_end, 22);
        sViewsWithIds.put(R.id.tools_cash, 23);
        sViewsWithIds.put(R.id.tools_goods_management, 24);
        sViewsWithIds.put(R.id.tools_order, 25);
        sViewsWithIds.put(R.id.tool_o, 26);
        sViewsWithIds.put(R.id.tool_message, 27);
        sViewsWithIds.put(R.id.tools_statements, 28);
        sViewsWithIds.put(R.id.tools_duty, 29);
        sViewsWithIds.put(R.id.tools_stock, 30);
        sViewsWithIds.put(R.id.tools_admin, 31);
        sViewsWithIds.put(R.id.tools_setting, 32);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public DialogTablesToolsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is the root in slot 0 plus the 32 ids registered above. Registering a new id without
        // raising this count would give it a slot outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private DialogTablesToolsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to a concrete view type and passed positionally, so the order must
        // match the superclass constructor. For example, R.id.search is slot 8, and bindings[8]
        // becomes an ImageView passed as the twelfth view argument. The 0 declares no observed
        // fields, which is consistent with onFieldChange returning false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[22]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.constraintlayout.widget.Group) bindings[19]
            , (androidx.constraintlayout.widget.Group) bindings[18]
            , (androidx.constraintlayout.widget.Group) bindings[20]
            , (androidx.constraintlayout.widget.Group) bindings[21]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[11]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's tag after mapping. setRootTag then ties root to this binding so
        // later lookups from the view can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, once every view reference is stored, so the first scheduled rebind sees a
        // fully built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used. The field starts with every bit set, so the binding
                // already counts as pending before this first call.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view is written. Resetting the flag is the whole pass, and afterwards
        // hasPendingBindings is false until invalidateAll runs again.
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
