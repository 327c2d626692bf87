/*
 * Fills the item_detail_shop views from one OrderGoodsInfo value. setGoodsInfo stores the value
 * and raises dirty flag 0x1, and invalidateAll raises 0x2. Both then request a rebind.
 * executeBindings takes the flags, reads six values from the goods info, and writes five texts and
 * one visibility to the tagged views. The remaining views are only exposed as fields.
 */
package com.hd.order.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.order.R;
import com.hd.order.BR;
import com.hd.order.api.response.OrderGoodsInfo;

public class ItemDetailShopBindingImpl extends ItemDetailShopBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // This layout has no included sub-layouts, so only tagged and id-bearing views are mapped.
        sIncludes = null;
        // Slots 1 to 5 hold the tagged text views that receive values, and slot 0 is the root. The
        // ids here take slots 6 to 12 and are only exposed as fields, never written by
        // executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.goods_cl, 6);
        sViewsWithIds.put(R.id.const_goods_name, 7);
        sViewsWithIds.put(R.id.img_campaign_type, 8);
        sViewsWithIds.put(R.id.text_child_spec_attr, 9);
        sViewsWithIds.put(R.id.const_goods_price, 10);
        sViewsWithIds.put(R.id.recycle_compose_goods, 11);
        sViewsWithIds.put(R.id.view_fl, 12);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemDetailShopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ItemDetailShopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means there are no observed-field slots, and onFieldChange always returns
        // false. The casts are positional and follow ItemDetailShopBinding's constructor order, in
        // which slot 5 (numAndPrice) comes after slot 2 (originalPrice).
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[7]
                , (ConstraintLayout) bindings[10]
                , (ConstraintLayout) bindings[6]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (AppCompatTextView) bindings[8]
                , (RecyclerView) bindings[11]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[2]
                , (TextView) bindings[5]
                , (View) bindings[12]
        );
        // These views were located through their binding tags. Clearing the tags leaves them free
        // for other code.
        this.goodsName.setTag(null);
        this.goodsNumInfo.setTag(null);
        this.money.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.originalPrice.setTag(null);
        this.numAndPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 stands for a full refresh. Because executeBindings tests the mask 0x3, this flag
            // alone is enough to rewrite every bound view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.goodsInfo is accepted, and every other id returns false. A value of the
        // wrong type fails the cast with ClassCastException.
        if (BR.goodsInfo == variableId) {
            setGoodsInfo((OrderGoodsInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGoodsInfo(@Nullable OrderGoodsInfo GoodsInfo) {
        // The field is written before the flag is raised, so the rebind requested below reads the
        // new value.
        this.mGoodsInfo = GoodsInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding's goodsInfo property. This is separate from the view
        // update that requestRebind schedules.
        notifyPropertyChanged(BR.goodsInfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A setGoodsInfo call made during this
        // pass therefore raises a fresh bit and queues another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderGoodsInfoGoodsName = null;
        int orderGoodsInfoIsShowOriginalPrice = 0;
        java.lang.String orderGoodsInfoOriginalPrice = null;
        OrderGoodsInfo GoodsInfo = mGoodsInfo;
        java.lang.String orderGoodsInfoGoodsNumInfo = null;
        java.lang.String orderGoodsInfoMoney = null;
        java.lang.String orderGoodsInfoNumAndPrice = null;

        // After setGoodsInfo the flags are 0x1, and 0x1 & 0x3 is nonzero. After invalidateAll they
        // are 0x2, which is also nonzero. Only a pass with no raised flags (0) skips both blocks.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null goods info every text stays null and the visibility stays 0, which is
            // View.VISIBLE. The original price view is then shown empty.
            if (GoodsInfo != null) {
                // read orderGoodsInfo.goodsName
                orderGoodsInfoGoodsName = GoodsInfo.goodsName();
                // read orderGoodsInfo.isShowOriginalPrice
                orderGoodsInfoIsShowOriginalPrice = GoodsInfo.isShowOriginalPrice();
                // read orderGoodsInfo.originalPrice
                orderGoodsInfoOriginalPrice = GoodsInfo.originalPrice();
                // read orderGoodsInfo.goodsNumInfo
                orderGoodsInfoGoodsNumInfo = GoodsInfo.goodsNumInfo();
                // read orderGoodsInfo.money
                orderGoodsInfoMoney = GoodsInfo.money();
                // read orderGoodsInfo.numAndPrice
                orderGoodsInfoNumAndPrice = GoodsInfo.numAndPrice();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the text is unchanged, so
            // repeated passes do not reset cursor or spans needlessly.
            TextViewBindingAdapter.setText(this.goodsName, orderGoodsInfoGoodsName);
            TextViewBindingAdapter.setText(this.goodsNumInfo, orderGoodsInfoGoodsNumInfo);
            TextViewBindingAdapter.setText(this.money, orderGoodsInfoMoney);
            TextViewBindingAdapter.setText(this.originalPrice, orderGoodsInfoOriginalPrice);
            // The int from isShowOriginalPrice goes straight to setVisibility, so it must be
            // View.VISIBLE, INVISIBLE or GONE (0, 4 or 8).
            this.originalPrice.setVisibility(orderGoodsInfoIsShowOriginalPrice);
            TextViewBindingAdapter.setText(this.numAndPrice, orderGoodsInfoNumAndPrice);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): GoodsInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
