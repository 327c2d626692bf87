/*
 * Concrete binding for the category management layout, with no bound variables of its own. Its
 * work is to find nine view slots, keep the included title binding in step, and track pending work
 * in mDirtyFlags. invalidateAll, hasPendingBindings and setLifecycleOwner each also act on
 * titleLayout. executeBindings only clears the flags and runs the title binding's pass.
 */
package com.hd.management.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.hd.management.BR;

public class FragmentCategoryManagementBindingImpl extends FragmentCategoryManagementBinding {

    /**
     * The root, in slot 0, holds one include_title, and its binding goes to slot 2.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id lookups fill slots 1 and 3 to 8; with the root at 0 and the include at 2, that makes 9
     * slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"include_title"},
            new int[] {2},
            new int[] {com.hd.management.R.layout.include_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.hd.management.R.id.view_empty, 1);
        sViewsWithIds.put(com.hd.management.R.id.text_sorting_category_tips, 3);
        sViewsWithIds.put(com.hd.management.R.id.constraintLayout, 4);
        sViewsWithIds.put(com.hd.management.R.id.add_category, 5);
        sViewsWithIds.put(com.hd.management.R.id.text_update_category_sort, 6);
        sViewsWithIds.put(com.hd.management.R.id.lv, 7);
        sViewsWithIds.put(com.hd.management.R.id.recycle_classify_sort, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentCategoryManagementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentCategoryManagementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ListView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.hd.management.databinding.IncludeTitleBinding) bindings[2]
            , (android.view.View) bindings[1]
            );
        // The root is kept here because the base class has no field for it. Its tag is cleared
        // once mapBindings has used it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 has nothing bound to it, but setting it keeps mDirtyFlags non-zero, so
                // hasPendingBindings reports true until the next pass.
                mDirtyFlags = 0x2L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A parent with no flags still reports pending work while the title binding has any.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every variableId and every value, and stores nothing.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the title binding the same owner, so both bindings follow one lifecycle.
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the title binding, matching the count of 1 passed to super.
            case 0 :
                return onChangeTitleBinding((com.hd.management.databinding.IncludeTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBinding(com.hd.management.databinding.IncludeTitleBinding titleLayout, int fieldId) {
        switch (fieldId) {
            case BR.titleBinding :
                synchronized(this) {
                    // Sets 0x1 for a title binding change. executeBindings later clears the bit
                    // without reading it.
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The bits are dropped without being read, because no expression in this class depends
            // on them. The child pass below runs on every call.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
