/*
 * Binds a Shopping object to the scanned-goods list row: a dirty-flag word records what changed,
 * and executeBindings copies two strings from the object into two text views. Setting the goods,
 * or calling invalidateAll, sets a bit and requests a rebind. The rebind takes a snapshot of the
 * bits, clears them under the lock, then writes the texts. All views are looked up once in the
 * constructor from a 13-slot array and kept in the superclass's fields.
 */
package com.hd.cash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hd.cash.R;
import com.hd.cash.CashCodes;
import com.hd.cash.bean.Shopping;

public class ItemScanGoodsBindingImpl extends ItemScanGoodsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to array slots 3–12 so mapBindings can find views that have no binding
        // expression; slot 0 is the root and slots 1–2 are the two bound text views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_goods_name, 3);
        sViewsWithIds.put(R.id.img_scan_vip, 4);
        sViewsWithIds.put(R.id.tv_goods_price, 5);
        sViewsWithIds.put(R.id.tv_original_price, 6);
        sViewsWithIds.put(R.id.layout_amount, 7);
        sViewsWithIds.put(R.id.button_sca_remove_goods, 8);
        sViewsWithIds.put(R.id.iv_reduce, 9);
        sViewsWithIds.put(R.id.tv_amount, 10);
        sViewsWithIds.put(R.id.iv_add, 11);
        sViewsWithIds.put(R.id.tv_total_price, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemScanGoodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 13-entry array, one slot per view listed
        // in the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemScanGoodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots are passed in the superclass constructor's parameter order, so slot 1
        // becomes priceText and slot 2 becomes subtitleText.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags on the bound views lets later lookups tell them apart from unbound
        // views.
        this.mboundView0.setTag(null);
        this.priceText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Sets flag 0x2 so the first pass writes the texts even if setGoods is never called; with
        // no goods, both texts receive null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier 0x1 bit is replaced; the 0x3 mask in
                // executeBindings still matches.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than CashCodes.goods, telling the caller this layout has
        // no such variable.
        if (CashCodes.goods == variableId) {
            setGoods((Shopping) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoods(@Nullable Shopping Goods) {
        this.goods = Goods;
        synchronized(this) {
            // OR keeps a pending invalidateAll bit; either bit triggers the same update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(CashCodes.goods);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so field changes never
        // trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a setGoods call that arrives mid-bind sets
            // a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String goodsSpecs = null;
        com.hd.cash.bean.Shopping goods = this.goods;
        java.lang.String goodsName = null;

        // 0x3 covers both flags: for example, after the constructor the flags are 0x2, and 0x2 &
        // 0x3 = 2, so the update runs.
        if ((dirtyFlags & 0x3L) != 0) {

                // Null goods leaves both strings null, and the views are then set to null.
                if (goods != null) {
                    // read goods.unit
                    goodsSpecs = goods.getUnit();
                    // read goods.goodsBarCode
                    goodsName = goods.getGoodsBarCode();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The goods' bar code goes into priceText and its unit into subtitleText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, goodsName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, goodsSpecs);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): goods
        flag 1 (0x2L): null
    flag mapping end*/
}
