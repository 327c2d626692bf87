/*
 * Concrete binding for refund_goods_details_item that copies the name, money, count and privilege
 * price of an OrderGoods into four text views. A single long, mDirtyFlags, records what changed:
 * setGoods sets bit 0x1 and invalidateAll sets bit 0x2, and both end in requestRebind, which later
 * runs executeBindings. executeBindings takes and clears the flags under the object's lock, reads
 * the goods outside it, and writes the texts when either bit was set. The two quantity-returned
 * views are only looked up by id and are not written here.
 */
package com.hd.order.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hd.order.R;
import com.hd.order.BR;

public class RefundGoodsDetailsItemBindingImpl extends RefundGoodsDetailsItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with an id but no binding expression go by id into slots 5 and 6 of the bindings
        // array. Slots 0 to 4 are found by their tags, which the constructor then clears.
        sViewsWithIds.put(R.id.tv_goods_details_quant_returned, 5);
        sViewsWithIds.put(R.id.tv_goods_details_quantity_num, 6);
    }

    public RefundGoodsDetailsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, one slot per view, 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RefundGoodsDetailsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order does not follow parameter order: slot 4 goes to tvGoodsNum and slot 3 to
        // tvPrivilegePrice. Keep these indexes in step with the layout when views move.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Clears the lookup tags so the tag of each of these views is free again for other code.
        this.rootLayout.setTag(null);
        this.tvGoodsName.setTag(null);
        this.tvMoney.setTag(null);
        this.tvGoodsNum.setTag(null);
        this.tvPrivilegePrice.setTag(null);
        // Tags the root with this binding so a later bind or DataBindingUtil.getBinding on the
        // same root finds this instance.
        setRootTag(root);
        // Marks everything dirty so the first pass shows the current goods even if setGoods is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2 alone is enough because executeBindings tests 0x3,
                // so any earlier 0x1 is already covered.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, including the all-ones start value that exists
            // before invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the goods id is accepted. Any other id returns false and changes nothing, so
        // callers can tell that the layout does not declare that variable.
        if (BR.goods == variableId) {
            // The cast throws ClassCastException if the object is not an OrderGoods.
            setGoods((com.hd.order.api.response.OrderGoods) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoods(@Nullable com.hd.order.api.response.OrderGoods Goods) {
        this.mGoods = Goods;
        synchronized(this) {
            // Set under the lock because executeBindings reads and clears the same flags.
            mDirtyFlags |= 0x1L;
        }
        // Observers hear of the change before the views refresh, because requestRebind only
        // schedules executeBindings.
        notifyPropertyChanged(BR.goods);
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
            // Snapshot and clear happen in one locked step. A setGoods arriving during the view
            // updates therefore sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String goodsPrice = null;
        java.lang.String goodsName = null;
        java.lang.String goodsNum = null;
        java.lang.String privilegePrice = null;
        java.lang.Long goodsNumLong = null;
        // Read once into a local so all four texts come from the same object even if mGoods is
        // replaced during this pass.
        com.hd.order.api.response.OrderGoods goods = mGoods;

        // Either bit, 0x1 from setGoods or 0x2 from invalidateAll, triggers the same reads. With
        // null goods every local stays null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (goods != null) {
                    // read goods.goodsName
                    goodsName = goods.getGoodsName();
                    // read goods.money()
                    goodsPrice = goods.money();
                    // read goods.goodsNum
                    goodsNumLong = goods.getGoodsNum();
                    // read goods.privilegePrice()
                    privilegePrice = goods.privilegePrice();
                }

                // read goods.goodsNum.toString()
                if (goodsNumLong != null) {
                    // A count of 3L becomes "3", and a null count leaves goodsNum null.
                    goodsNum = goodsNumLong.toString();
                }
        }
        // Null strings are passed through, so a null goods or null field clears its view instead
        // of keeping the old text.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsName, goodsName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMoney, goodsPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsNum, goodsNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrivilegePrice, privilegePrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): goods
        flag 1 (0x2L): null
    flag mapping end*/
}
