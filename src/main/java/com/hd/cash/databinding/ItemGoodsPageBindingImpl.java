/*
 * Concrete binding for item_goods_page that copies a Records value into the item's views.
 * setRecords, or setVariable with the RECORDS id, stores the value and sets dirty bit 0x1, and
 * invalidateAll sets 0x2; either one schedules a rebind. executeBindings takes and clears the bits
 * under the lock, reads the eight Records getters once, then updates the image, four texts and
 * three visibility states. tvEmpty is the only field the binding pass leaves untouched.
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
import com.hd.cash.api.response.Records;

public class ItemGoodsPageBindingImpl extends ItemGoodsPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only tvEmpty is found by id, landing in slot 8. Slots 0 to 7 hold the views tagged for
        // binding expressions, which is why the constructor clears the tags on those eight and not
        // on tvEmpty.
        sViewsWithIds.put(R.id.text_is_empty, 8);
    }

    public ItemGoodsPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemGoodsPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order rather than the slot order; for example,
        // tvPrice is slot 5 and tvSingle is slot 3. An edit to either list must keep the two in
        // step.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout.setTag(null);
        this.imgGoods.setTag(null);
        this.tvGoodsName.setTag(null);
        this.tvPrice.setTag(null);
        this.tvSingle.setTag(null);
        this.ivVip.setTag(null);
        this.tvOriginalPrice.setTag(null);
        this.tvStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone means a full rebind. Because executeBindings tests the mask 0x3, it
                // still reads the current records.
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
        // Any other id leaves the binding unchanged and returns false.
        if (CashCodes.RECORDS == variableId) {
            setRecords((Records) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecords(@Nullable Records Records) {
        this.records = Records;
        synchronized(this) {
            // The OR keeps any pending 0x2, and both bits lead to the same full update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(CashCodes.RECORDS);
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
            // Copying and clearing inside the lock means a setRecords during the pass sets a fresh
            // bit and schedules another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String recordsImgUrl = null;
        com.hd.cash.api.response.Records records = this.records;
        java.lang.String recordsSingle = null;
        // The three visibility values default to 0, which Android treats as View.VISIBLE. So when
        // records is null, ivVip, tvOriginalPrice and tvStatus are all shown.
        int recordsIsShowOriginalPrice = 0;
        int recordsIsVisible = 0;
        java.lang.String recordsListGoodsPrice = null;
        int recordsIsShowVipPrice = 0;
        java.lang.String recordsGoodsName = null;
        java.lang.String recordsListGoodsOriginalPrice = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // When records is null, every getter is skipped. The strings stay null, the four
                // text views get null text and loadImage receives a null URL.
                if (records != null) {
                    // read records.imgUrl
                    recordsImgUrl = records.getImgUrl();
                    // read records.single
                    recordsSingle = records.getSingle();
                    // read records.isShowOriginalPrice
                    recordsIsShowOriginalPrice = records.isShowOriginalPrice();
                    // read records.listGoodsPrice
                    recordsListGoodsPrice = records.getListGoodsPrice();
                    // read records.isShowVipPrice
                    recordsIsShowVipPrice = records.isShowVipPrice();
                    // read records.isVisible
                    recordsIsVisible = records.isVisible();
                    // read records.goodsName
                    recordsGoodsName = records.getGoodsName();
                    // read records.listGoodsOriginalPrice
                    recordsListGoodsOriginalPrice = records.getListGoodsOriginalPrice();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The image adapter receives the URL, image_def as its first drawable, a null second
            // drawable and the fixed numbers 4, 60 and 60 unchanged.
            com.quarovo.common.image.ImageBindingAdapter.loadImage(this.imgGoods, recordsImgUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(imgGoods.getContext(), R.drawable.image_def), (android.graphics.drawable.Drawable) null, (int) 4, (int) 60, (int) 60);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsName, recordsGoodsName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, recordsListGoodsPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSingle, recordsSingle);
            // The ints from the isShow and isVisible getters go straight to setVisibility, so
            // Records must return View visibility constants. For example, a getter returning 8
            // (View.GONE) hides the view and frees its space.
            this.ivVip.setVisibility(recordsIsShowVipPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOriginalPrice, recordsListGoodsOriginalPrice);
            this.tvOriginalPrice.setVisibility(recordsIsShowOriginalPrice);
            this.tvStatus.setVisibility(recordsIsVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): records
        flag 1 (0x2L): null
    flag mapping end*/
}
