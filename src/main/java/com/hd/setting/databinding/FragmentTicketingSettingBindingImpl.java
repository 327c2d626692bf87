/*
 * Connects the views of a ticketing-settings layout to one binding object and holds an optional
 * TicketSettingViewModel reference. The public constructor has mapBindings walk the inflated tree
 * into a seven-slot array keyed by sViewsWithIds. The private constructor then hands slots 1 to 6
 * to the base class and keeps slot 0 as the root. One dirty-flag long, read and written while
 * synchronized on this, records whether a binding pass is pending.
 */
package com.hd.setting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hd.setting.BR;
import com.hd.setting.R;

public class FragmentTicketingSettingBindingImpl extends FragmentTicketingSettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the array mapBindings returns; slot 0 is the root, so six
        // ids plus the root give the count 7 passed below.
        sViewsWithIds = new  android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.tv_ticket_tips, 2);
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.tablayout_title, 4);
        sViewsWithIds.put(R.id.line1, 5);
        sViewsWithIds.put(R.id.viewpager_ticket, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentTicketingSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Casts follow the base constructor's parameter order, not slot order: slot 3 (line) comes
     * first, then 5, 4, 1, 2 and 6.
     */
    private FragmentTicketingSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            , (com.quarovo.base.tablayout.TabLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.quarovo.common.widget.NoScrollViewPager) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's view tag, then setRootTag attaches this binding to root; invalidateAll
        // schedules the first binding pass.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    /**
     * Returns true only when variableId equals BR.viewModel; any other id changes nothing and
     * reports false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.hd.setting.viewmodel.TicketSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.hd.setting.viewmodel.TicketSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view property here depends on the model, so a pass only resets the flags to zero.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
