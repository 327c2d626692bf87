/*
 * Binds the fragment_stock layout to the view fields of FragmentStockBinding. The constructor
 * walks the view tree once with mapBindings into a 23-slot array, hands those views to the
 * superclass constructor, clears the tags used to find them and schedules a rebind. No variables
 * or observed fields are declared, so a rebind only resets the dirty flag.
 */
package com.hd.cash.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hd.cash.R;

public class FragmentStockBindingImpl extends FragmentStockBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 and 1 are absent because
        // those two views are found through their binding tags rather than by id. If an id is not
        // found in the tree, its slot keeps the array's default of null.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dt, 2);
        sViewsWithIds.put(R.id.titleBar, 3);
        sViewsWithIds.put(R.id.order, 4);
        sViewsWithIds.put(R.id.duty, 5);
        sViewsWithIds.put(R.id.category_top_layout, 6);
        sViewsWithIds.put(R.id.tv_txt, 7);
        sViewsWithIds.put(R.id.cl_category_info, 8);
        sViewsWithIds.put(R.id.tv_firstLevel, 9);
        sViewsWithIds.put(R.id.tv_secondLevel, 10);
        sViewsWithIds.put(R.id.tv_threeLevel, 11);
        sViewsWithIds.put(R.id.iv_select, 12);
        sViewsWithIds.put(R.id.edit_query, 13);
        sViewsWithIds.put(R.id.tv_query, 14);
        sViewsWithIds.put(R.id.tv_clear, 15);
        sViewsWithIds.put(R.id.barLine, 16);
        sViewsWithIds.put(R.id.lin1, 17);
        sViewsWithIds.put(R.id.rv1, 18);
        sViewsWithIds.put(R.id.payAll, 19);
        sViewsWithIds.put(R.id.pre, 20);
        sViewsWithIds.put(R.id.num, 21);
        sViewsWithIds.put(R.id.next, 22);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentStockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is one more than the highest slot index, 22, so every entry in sViewsWithIds has
        // room.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentStockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must follow the parameter order of the superclass constructor, not the slot
        // order. Slot 16 comes first and slot 1 is the fifteenth view passed. Swapping two entries
        // of the same type would still compile but would bind the wrong view.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.view.View) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root and rootLayout were found through binding tags, so those tags are cleared here.
        // setRootTag then ties this binding to root, so a later lookup on the same view finds it.
        this.mboundView0.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and means a full rebind. The field starts with all bits
                // set, and this call narrows it.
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
        // The layout declares no variables, so true is returned for any id without storing
        // anything.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
