/*
 * Maps the inflated order_top_tab_item tree into OrderTopTabItemBinding and tracks only whether a
 * rebind is pending. mapBindings fills seven slots: slot 0 holds the root, and slots 1 to 6 hold
 * the ids listed in sViewsWithIds. The private constructor casts and passes those slots to the
 * superclass in its parameter order. invalidateAll, hasPendingBindings and executeBindings share
 * mDirtyFlags under the instance lock, and no view value is written.
 */
package com.hd.order.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hd.order.R;

public class OrderTopTabItemBindingImpl extends OrderTopTabItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // tab_layout goes to slot 1 and arrives as tabLayout, and edit_order_et in slot 5 arrives
        // as etEditOrder. Slot 0 is reserved for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.select_type_wrapper, 2);
        sViewsWithIds.put(R.id.tv_search_type, 3);
        sViewsWithIds.put(R.id.drop_down_indicator, 4);
        sViewsWithIds.put(R.id.edit_order_et, 5);
        sViewsWithIds.put(R.id.tv_order_search, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    public OrderTopTabItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 7 is the root slot plus the six listed ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private OrderTopTabItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameters, so slot 4 comes first as imgDropDownIndicator. A
        // mismatched type fails with ClassCastException at construction.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (com.quarovo.base.tablayout.TabLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // Clearing the plain tag and then calling setRootTag registers this binding on the root
        // view.
        setRootTag(root);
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        // Only the flag is cleared, since no view takes a value from an expression.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
