/*
 * Binds a sort-list item layout of four views: a root ConstraintLayout, an icon, a name label and
 * a mark image. The icon, label and mark are mapped by resource id into slots 1 to 3, and the root
 * sits at slot 0. The constructor collects the views, hands them to the parent binding, then marks
 * itself dirty. executeBindings only clears that mark, because this binding sets no expressions
 * and observes no fields.
 */
package com.hd.management.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hd.management.R;

public class ClassifySortItemBindingImpl extends ClassifySortItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; mapBindings is sized 4, so slot 0
        // stays free for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_sort, 1);
        sViewsWithIds.put(R.id.name_sort, 2);
        sViewsWithIds.put(R.id.img_sort_mark, 3);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x1 straight
     * away.
     */
    private long mDirtyFlags = -1L;

    public ClassifySortItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ClassifySortItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the root's layout tag once mapping is done; setRootTag then stores this binding
        // on the root.
        this.layoutSort.setTag(null);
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
