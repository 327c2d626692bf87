/*
 * Wires the goods-list layout to its three nested bindings. mapBindings fills five slots: the root
 * LinearLayout at 0, an inner LinearLayout at 1, and the screen, list and info bindings at 2, 3
 * and 4. No variables are declared and no values are computed, so a pass only clears its own flags
 * and runs the three children. Invalidation, pending checks and the lifecycle owner are forwarded
 * to all three. Whole-object changes of a child come back through onFieldChange as bits 0x1, 0x2
 * and 0x4, with 0x8 used as the full-rebind bit.
 */
package com.hd.management.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hd.management.BR;

public class FragmentGoodsListBindingImpl extends FragmentGoodsListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // The screen layout is included directly under the root (view 0) into slot 2. The list and
        // info layouts are included under view 1 into slots 3 and 4.
        sIncludes.setIncludes(0, 
            new String[] {"include_single_goods_screen"},
            new int[] {2},
            new int[] { com.hd.management.R.layout.include_single_goods_screen});
        sIncludes.setIncludes(1, 
            new String[] {"include_single_good_list", "include_goods_info"},
            new int[] {3, 4},
            new int[] { com.hd.management.R.layout.include_single_good_list,
                com.hd.management.R.layout.include_goods_info});
        // No view is located by resource id, so only the includes and the two LinearLayouts fill
        // slots.
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout contentLayout;

    public FragmentGoodsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentGoodsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one for each case in onFieldChange.
        super(bindingComponent, root, 3
            , (com.hd.management.databinding.IncludeGoodsInfoBinding) bindings[4]
            , (com.hd.management.databinding.IncludeSingleGoodListBinding) bindings[3]
            , (com.hd.management.databinding.IncludeSingleGoodsScreenBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.rootLayout.setTag(null);
        // contentLayout is the same view object as the base class's linerGoods, since both come
        // from slot 1.
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit; each child is then invalidated on its own.
                mDirtyFlags = 0x8L;
        }
        goodsScreen.invalidateAll();
        goodsList.invalidateAll();
        goodsInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child counts as pending here; children are checked in the order
        // screen, list, info.
        if (goodsScreen.hasPendingBindings()) {
            return true;
        }
        if (goodsList.hasPendingBindings()) {
            return true;
        }
        if (goodsInfo.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        goodsScreen.setLifecycleOwner(lifecycleOwner);
        goodsList.setLifecycleOwner(lifecycleOwner);
        goodsInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids do not follow the constructor's argument order: 0 is goodsInfo, 1 is
        // goodsScreen, 2 is goodsList. Only BR._all changes set a bit.
        switch (localFieldId) {
            case 0 :
                return onChangeGoodsInfo((com.hd.management.databinding.IncludeGoodsInfoBinding) object, fieldId);
            case 1 :
                return onChangeSingleGoodsScreen((com.hd.management.databinding.IncludeSingleGoodsScreenBinding) object, fieldId);
            case 2 :
                return onChangeSingleGoodList((com.hd.management.databinding.IncludeSingleGoodListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGoodsInfo(com.hd.management.databinding.IncludeGoodsInfoBinding GoodsInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSingleGoodsScreen(com.hd.management.databinding.IncludeSingleGoodsScreenBinding SingleGoodsScreen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSingleGoodList(com.hd.management.databinding.IncludeSingleGoodListBinding SingleGoodList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared without being read, because no view here depends on them. The children
        // then run in the order screen, list, info.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(goodsScreen);
        executeBindingsOn(goodsList);
        executeBindingsOn(goodsInfo);
    }
}
