/*
 * Binds one cart-item layout to a Shopping bean. The constructor finds 22 views. setShopping
 * stores the bean and marks it dirty, and a later executeBindings pass copies its fields into the
 * views. A long bitmask under synchronized(this) records what changed: 0x1 means a new Shopping
 * and 0x2 means a full refresh. Only four views get data: titleText visibility from must, vipImage
 * from imgUrl, priceText from goodsName and amountText from specs.
 */
package com.hd.cash.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hd.cash.CashCodes;
import com.hd.cash.R;

public class ItemShopingBindingImpl extends ItemShopingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root. Slots 1 to 4
        // are missing here because those views are found by their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.goods_cl, 5);
        sViewsWithIds.put(R.id.text_good_error_mask, 6);
        sViewsWithIds.put(R.id.img_add_remark, 7);
        sViewsWithIds.put(R.id.text_goods_exception, 8);
        sViewsWithIds.put(R.id.tv_ref_goods_price, 9);
        sViewsWithIds.put(R.id.tv_ref_goods_num, 10);
        sViewsWithIds.put(R.id.img_vip_icon, 11);
        sViewsWithIds.put(R.id.goods_price, 12);
        sViewsWithIds.put(R.id.original_price, 13);
        sViewsWithIds.put(R.id.amount_modify_btn_group, 14);
        sViewsWithIds.put(R.id.cut, 15);
        sViewsWithIds.put(R.id.num, 16);
        sViewsWithIds.put(R.id.add, 17);
        sViewsWithIds.put(R.id.button_remove_goods, 18);
        sViewsWithIds.put(R.id.const_remark, 19);
        sViewsWithIds.put(R.id.text_show_remarks, 20);
        sViewsWithIds.put(R.id.img_clear_text, 21);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with every bit set, so the binding counts as pending until the first pass; the
     * constructor then narrows it to 0x2 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemShopingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array size: slot 0 plus slots 1 to 21, the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ItemShopingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatButton) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // These views were located by tag, and the tag is cleared once each reference is stored.
        this.titleText.setTag(null);
        this.vipImage.setTag(null);
        this.priceText.setTag(null);
        this.amountText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag lets DataBindingUtil find this binding from the root; invalidateAll then
        // schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 alone passes the 0x3 test in
                // executeBindings and rewrites every view.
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
        // Only CODE_25 belongs to this layout, and any other id returns false. A value of the
        // wrong type fails the cast with ClassCastException.
        if (CashCodes.CODE_25 == variableId) {
            setShopping((com.hd.cash.bean.Shopping) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShopping(@Nullable com.hd.cash.bean.Shopping Shopping) {
        this.mShopping = Shopping;
        synchronized(this) {
            // Uses the same lock as executeBindings, so a set that comes during a running pass is
            // kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(CashCodes.CODE_25);
        // The views change later, in the scheduled pass, not inside this call.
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
            // Reads and clears the flags in one step; changes made after this set new bits and
            // cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String shoppingGoodsName = null;
        java.lang.String shoppingSpecs = null;
        int titleTextVisibleGone = 0;
        boolean shoppingMust = false;
        com.hd.cash.bean.Shopping shopping = mShopping;
        java.lang.String imgUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null Shopping leaves every value at its default: the title is hidden, both
                // texts are cleared and the image gets a null URL.
                if (shopping != null) {
                    // read shopping.must
                    shoppingMust = shopping.getMust();
                    // read shopping.specs
                    shoppingSpecs = shopping.getSpecs();
                    // read shopping.imgUrl
                    imgUrl = shopping.getImgUrl();
                    // read shopping.goodsName
                    shoppingGoodsName = shopping.getGoodsName();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(shoppingMust) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read shopping.must ? View.VISIBLE : View.GONE
                titleTextVisibleGone = shoppingMust ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.titleText.setVisibility(titleTextVisibleGone);
            // Passes imgUrl and the image_def drawable, resolved from the view's own context, to
            // the project's loadImage adapter.
            com.quarovo.common.image.ImageBindingAdapter.loadImage(this.vipImage, imgUrl, AppCompatResources.getDrawable(this.vipImage.getContext(), R.drawable.image_def),  null, 0, 0, 0);
            // priceText receives goodsName and amountText receives specs;
            // TextViewBindingAdapter.setText skips the update when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, shoppingGoodsName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, shoppingSpecs);
        }
    }
    /* flag mapping
        flag 0 (0x1L): shopping
        flag 1 (0x2L): null
        flag 2 (0x4L): shopping.must ? View.VISIBLE : View.GONE
        flag 3 (0x8L): shopping.must ? View.VISIBLE : View.GONE
    flag mapping end*/
}
