/*
 * Binds a stock-category row to a StockCategory.Category. setCategory stores the value, sets dirty
 * bit 0x1 and schedules a rebind. executeBindings then writes the category's itemName into
 * nameText. The root layout and iv_icon are only exposed as references and never receive data
 * here.
 */
package com.hd.cash.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hd.cash.R;
import com.hd.cash.CashCodes;

/**
 * An implementation of ItemStockCategoryBinding.
 */
public class ItemStockCategoryBindingImpl extends ItemStockCategoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only iv_icon is found by id, in slot 2. Slot 0 is the root and slot 1 (nameText) is
        // found by its layout tag.
        sViewsWithIds.put(R.id.iv_icon, 2);
    }

    /**
     * All bits set means pending until the first executeBindings clears them.
     */
    private long mDirtyFlags = -1L;

    public ItemStockCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root, nameText and iv_icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemStockCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough to pass the 0x3 check in executeBindings and rewrite
                // nameText.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only CODE_3; any other id returns false and leaves the binding unchanged.
        if (CashCodes.CODE_3 == variableId) {
            setCategory((com.hd.cash.api.response.StockCategory.Category) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategory(@Nullable com.hd.cash.api.response.StockCategory.Category Category) {
        this.mCategory = Category;
        synchronized(this) {
            // Marked under the lock that executeBindings clears under, so the change is not lost
            // if a pass is running.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(CashCodes.CODE_3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the flags and resets them together, so later setCategory calls start a new
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String categoryItemName = null;
        com.hd.cash.api.response.StockCategory.Category category = mCategory;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null category leaves categoryItemName null, which clears nameText.
                if (category != null) {
                    // read category.itemName
                    categoryItemName = category.getItemName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, categoryItemName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): category
        flag 1 (0x2L): null
    flag mapping end*/
}
