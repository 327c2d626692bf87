/*
 * Concrete binding for item_get_goods that shows the date and time of a GetGood in tvDateTime; the
 * other views are only exposed for the caller. setGoods, or setVariable with the GOODS id, stores
 * the value and sets dirty bit 0x1, and invalidateAll sets bit 0x2. Both schedule a rebind.
 * executeBindings then takes and clears the bits under the lock and updates the text when either
 * bit was set.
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
import com.hd.cash.bean.GetGood;

public class ItemGetGoodsBindingImpl extends ItemGetGoodsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 and 1, the root and tvDateTime, come from binding tags rather than ids, which is
        // why the constructor clears the tags on exactly those two.
        sViewsWithIds.put(R.id.tv_orderId, 2);
        sViewsWithIds.put(R.id.tv_plate_num, 3);
        sViewsWithIds.put(R.id.del, 4);
    }

    public ItemGetGoodsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemGetGoodsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout.setTag(null);
        this.tvDateTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, the full-rebind flag. A goods value set earlier is still read
                // because executeBindings tests the mask 0x3.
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
        // Any other id returns false, telling the caller that this binding has no such variable.
        if (CashCodes.GOODS == variableId) {
            setGoods((GetGood) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoods(@Nullable GetGood Goods) {
        this.goods = Goods;
        synchronized(this) {
            // The OR keeps any pending 0x2 from invalidateAll, and both bits are handled in the
            // same pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(CashCodes.GOODS);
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
            // Copying and clearing inside the lock means a setGoods that arrives during the pass
            // sets a fresh bit and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.hd.cash.bean.GetGood goods = this.goods;
        java.lang.String goodsDataTime = null;

        // Example: after setGoods alone, dirtyFlags is 0x1, and 0x1 & 0x3 is 1, so the text is
        // refreshed. If goods is null, the text is set to null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (goods != null) {
                    // read goods.dataTime
                    goodsDataTime = goods.getDataTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDateTime, goodsDataTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): goods
        flag 1 (0x2L): null
    flag mapping end*/
}
