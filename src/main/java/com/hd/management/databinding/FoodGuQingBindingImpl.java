/*
 * Builds the food_gu_qing_layout binding and keeps it in step with its included goods-screen
 * binding. mapBindings fills 4 slots: the root at 0, the include at 1 via sIncludes, and the
 * refresh layout and recycler at 2 and 3. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each forward to goodsFood, so rebinding here also rebinds the include. A change
 * reported by the include sets bit 0x1 through onFieldChange.
 */
package com.hd.management.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.hd.management.BR;
import com.hd.management.R;

public class FoodGuQingBindingImpl extends FoodGuQingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // IncludedLayouts is sized 4, matching the bindings array; setIncludes(0, ...) means the
        // root's child tagged include_single_goods_screen fills slot 1 with a binding of
        // R.layout.include_single_goods_screen.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_single_goods_screen"},
            new int[] {1},
            new int[] {R.layout.include_single_goods_screen});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_goods, 2);
        sViewsWithIds.put(R.id.recycle_food_goods, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public FoodGuQingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FoodGuQingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1, because field 0 observes the included goodsFood binding.
        super(bindingComponent, root, 1
            , (com.hd.management.databinding.IncludeSingleGoodsScreenBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.quarovo.common.widget.refresh.RefreshLayout) bindings[2]
            );
        // The root is kept here because the parent has no field for it; its layout tag is cleared
        // after mapping.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Two bits are used: 0x1 marks a goodsFood change and 0x2 a full invalidate. The
                // include is invalidated too.
                mDirtyFlags = 0x2L;
        }
        // Without this call the include would keep whatever dirty state it had, and a full
        // invalidate here would not refresh it.
        goodsFood.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include's pending state also counts, so this returns true while either binding has
        // work left; for example, flags of 0 here with a dirty goodsFood still give true.
        if (goodsFood.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the include observe LiveData under the same lifecycle.
        goodsFood.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the only observed field and is always the goodsFood include.
                return onChangeGoodsScreen((com.hd.management.databinding.IncludeSingleGoodsScreenBinding) object, fieldId);
        }
        return false;
    }
    // Marks the included goods screen binding as dirty when it reports a change
    private boolean onChangeGoodsScreen(com.hd.management.databinding.IncludeSingleGoodsScreenBinding GoodsScreen, int fieldId) {
        // Only BR._all sets 0x1. Other field ids return false and request no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // OR-ing keeps a pending 0x2 from invalidateAll; after both have happened, the
                    // flags read 0x3 until executeBindings clears them.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the include's bindings as part of this pass, after this binding's own flag has been
        // cleared.
        androidx.databinding.ViewDataBinding.executeBindingsOn(goodsFood);
    }
}
