/*
 * Binds the online-orders fragment layout. The constructor maps the inflated view tree into six
 * slots, hands them to the superclass, and schedules a first rebind. The layout binds no variables
 * or expressions of its own. A binding pass therefore only clears mDirtyFlags and runs the pending
 * bindings of the included empty-view binding, plus those of the ViewStub's binding once the stub
 * has been inflated. Changes from the included binding arrive through onFieldChange and set bit
 * 0x1; invalidateAll uses bit 0x2.
 */
package com.hd.order.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hd.order.BR;

public class FragmentOnlineBindingImpl extends FragmentOnlineBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The binding has six slots in total: 0 and 1 hold ConstraintLayouts, 2 holds the included
        // empty-view binding, and 3 to 5 hold the views located by id below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The view in slot 1 contains an include of order_no_empty_view, and that include's
        // binding is stored in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"order_no_empty_view"},
            new int[] {2},
            new int[] {com.hd.order.R.layout.order_no_empty_view});
        // Maps each view id to the slot where mapBindings stores the view found with it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.hd.order.R.id.frame_online_tab_menu, 3);
        sViewsWithIds.put(com.hd.order.R.id.frame_online_list_order, 4);
        sViewsWithIds.put(com.hd.order.R.id.view_details, 5);
    }

    public FragmentOnlineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentOnlineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only the included empty-view binding, which
        // is field 0 in onFieldChange. The casts follow the superclass constructor's parameter
        // order, so slot numbers and parameters must stay in step with the layout.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (com.hd.order.databinding.OrderNoEmptyViewBinding) bindings[2]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[5])
            );
        this.layoutRoot.setTag(null);
        this.layoutDetail.setTag(null);
        // Links the stub to this binding so that a binding created on inflation belongs to it;
        // executeBindings runs it only once getBinding() is non-null.
        this.stubDetail.setContainingBinding(this);
        setRootTag(root);
        // At this point the field initializer has set mDirtyFlags to all ones; invalidateAll
        // replaces that with 0x2 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single local field uses bit 0x1, so 0x2 is the next bit and means "rebind
                // everything". Assigning instead of OR-ing drops a pending 0x1, which 0x2 covers
                // anyway.
                mDirtyFlags = 0x2L;
        }
        layoutEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the include also counts, so a change in the empty view alone still
        // makes this return true.
        if (layoutEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding uses the same lifecycle owner as this one.
        layoutEmpty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyView((com.hd.order.databinding.OrderNoEmptyViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyView(com.hd.order.databinding.OrderNoEmptyViewBinding EmptyView, int fieldId) {
        // A general change (BR._all) or a change to BR.code marks this binding dirty. Any other
        // field id returns false and triggers no rebind.
        if (fieldId == BR._all || fieldId == BR.code) {
                synchronized(this) {
                    // Example: with mDirtyFlags at 0 it becomes 0x1, and hasPendingBindings
                    // returns true until executeBindings resets it.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child passes run, so a change raised during them sets a
            // fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutEmpty);
        if (stubDetail.getBinding() != null) {
            executeBindingsOn(stubDetail.getBinding());
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
