/*
 * Concrete binding for the cashier category goods row. It maps the nine layout views into the base
 * fields and binds the goods item's name, spec and a ¥-prefixed price into three text views.
 * setGoods sets dirty bit 0x1 and asks for a rebind, and invalidateAll sets bit 0x2.
 * executeBindings reads and clears the mask under the lock, reads the item once, and updates the
 * texts. Slots 0 to 3 are not in viewIdMap; they are filled from their binding tags, which the
 * constructor then clears.
 */
package com.hd.management.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hd.management.BR;
import com.hd.management.R;
import com.hd.management.api.response.QueryCashierCategoryGoodsResp;

public class AdapterCashierCategoryGoodsBindingImpl extends AdapterCashierCategoryGoodsBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private long dirtyFlags = -1L;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Only slots 4 to 8 are looked up by id; each slot number must match the cast at the same
        // index in the private constructor.
        viewIdMap.put(R.id.iv, 4);
        viewIdMap.put(R.id.store, 5);
        viewIdMap.put(R.id.online_store, 6);
        viewIdMap.put(R.id.goodsDelete, 7);
        viewIdMap.put(R.id.img_sort_mark, 8);
    }

    public AdapterCashierCategoryGoodsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The nine slots are root, name, spec, price, image, store, online store, delete and sort
        // mark, in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }

    private AdapterCashierCategoryGoodsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) views[0]
            , (androidx.appcompat.widget.AppCompatTextView) views[7]
            , (androidx.appcompat.widget.AppCompatImageView) views[8]
            , (android.widget.ImageView) views[4]
            , (android.widget.TextView) views[1]
            , (android.widget.TextView) views[6]
            , (android.widget.TextView) views[3]
            , (android.widget.TextView) views[2]
            , (android.widget.TextView) views[5]
            );
        this.rootLayout.setTag(null);
        this.goodsNameText.setTag(null);
        this.priceText.setTag(null);
        this.specText.setTag(null);
        setRootTag(root);
        // If no goods has been set, the first pass writes a null name and spec and the price text
        // ¥null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask, so an earlier 0x1 bit is replaced; either bit alone still
                // satisfies the 0x3 check.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.goods is handled; any other id returns false. A value of another class throws
        // ClassCastException.
        if (BR.goods == variableId) {
            setGoods((QueryCashierCategoryGoodsResp.Goods) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoods(@Nullable QueryCashierCategoryGoodsResp.Goods Goods) {
        this.goods = Goods;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged only informs listeners on this binding; the row's texts change in
        // the next executeBindings.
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
            // Snapshotting and clearing under the lock means a setGoods call during the pass sets
            // a fresh bit for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The field is read once into a local, so all three texts come from the same item even if
        // setGoods runs at the same time.
        com.hd.management.api.response.QueryCashierCategoryGoodsResp.Goods goods = this.goods;
        java.lang.String goodsGoodsName = null;
        java.lang.String stringValueSPrice = null;
        java.lang.String goodsGoodsSpec = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null goods, all three locals stay null. The ¥ prefix is added after this
                // check, so a null goods or a null sPrice gives ¥null, while an sPrice of 12.5
                // gives ¥12.5.
                if (goods != null) {
                    // read goods.goodsName
                    goodsGoodsName = goods.getGoodsName();
                    // read goods.sPrice
                    stringValueSPrice = goods.getsPrice();
                    // read goods.goodsSpec
                    goodsGoodsSpec = goods.getGoodsSpec();
                }


                // "¥" + goods.sPrice
                stringValueSPrice = "¥" + stringValueSPrice;
        }
        // TextViewBindingAdapter.setText skips the write when the new text equals the current one,
        // so rebinding the same item does not reset the views.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodsNameText, goodsGoodsName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, stringValueSPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.specText, goodsGoodsSpec);
        }
    }
}
