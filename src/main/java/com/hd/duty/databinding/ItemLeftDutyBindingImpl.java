/*
 * Supplies the concrete binding for item_left_duty. A static table gives leftKey, type_name and
 * leftValue slots 1 to 3, and mapBindings fills a four-element array whose slot 0 is the root
 * ConstraintLayout. The private constructor passes slots 1, 3 and 2 to the parent's alphabetical
 * parameters and keeps the root itself. No variables or observed fields exist, so rebinding is one
 * dirty bit that invalidateAll sets, executeBindings clears and hasPendingBindings reads.
 */
package com.hd.duty.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hd.duty.R;

public class ItemLeftDutyBindingImpl extends ItemLeftDutyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.leftKey, 1);
        // type_name takes slot 2 and leftValue slot 3, which is why the constructor reads
        // bindings[3] before bindings[2].
        sViewsWithIds.put(R.id.type_name, 2);
        sViewsWithIds.put(R.id.leftValue, 3);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public ItemLeftDutyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the three id'd views plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemLeftDutyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // The root is kept separately because no parent field refers to slot 0.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it, so bind(view) on the
        // same root returns this instance.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, replacing all-ones flags with 0x1 and scheduling the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps flag changes visible across threads that call these methods.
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
        // Returns true for any variableId and stores nothing, since the layout declares no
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
            // Nothing is copied into the views, so a pass only clears the flags, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
