/*
 * Holds references to the ten views of a storage row and accepts a Storage variable. setStorage
 * only keeps the value in mStorage. It sets no dirty bit and requests no rebind, and
 * executeBindings only clears the flags. So nothing in this class writes Storage data into the
 * views, and callers reach the text views through the inherited fields.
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
 * An implementation of ItemStorageBinding.
 */
public class ItemStorageBindingImpl extends ItemStorageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 9 are all found by id and slot 0 is the root, so no child view relies on a
        // layout tag.
        sViewsWithIds.put(R.id.index, 1);
        sViewsWithIds.put(R.id.storeName, 2);
        sViewsWithIds.put(R.id.goodsBarCode, 3);
        sViewsWithIds.put(R.id.goodsName, 4);
        sViewsWithIds.put(R.id.goodsSpec, 5);
        sViewsWithIds.put(R.id.salesPrice, 6);
        sViewsWithIds.put(R.id.goodsType, 7);
        sViewsWithIds.put(R.id.unit, 8);
        sViewsWithIds.put(R.id.quantity, 9);
    }

    private long mDirtyFlags = -1L;

    public ItemStorageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemStorageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        // Only the root carries a tag to clear, because every other view was located by id.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only CODE_1 is accepted, and any other id returns false. A value that is not a Storage
        // fails the cast.
        if (CashCodes.CODE_1 == variableId) {
            setStorage((com.hd.cash.api.response.Storage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStorage(@Nullable com.hd.cash.api.response.Storage Storage) {
        // Stores the reference only; hasPendingBindings is not affected and no pass is scheduled.
        this.mStorage = Storage;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; after the first call, hasPendingBindings
            // reports false.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): storage
    flag mapping end*/
}
