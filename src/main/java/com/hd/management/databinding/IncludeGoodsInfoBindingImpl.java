/*
 * Maps the goods detail layout's views once, then keeps two groups of them in step with two
 * inputs: a GoodDetailLiveData object and a prefix string. setGoodsDetail sets bit 0x1 and
 * setPrefix sets bit 0x2 in mDirtyFlags, and each then asks for a rebind; invalidateAll sets 0x4,
 * which both groups accept. executeBindings copies and clears the flags under the lock, derives
 * value texts when 0x1 or 0x4 is set and label texts when 0x2 or 0x4 is set, and writes only the
 * groups whose mask matched. The fourteen views it writes are the ones whose tags the constructor
 * clears.
 */
package com.hd.management.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hd.management.BR;
import com.hd.management.R;

/**
 * Binds goods detail values from mGoodsDetail and label texts from mPrefix into this layout's
 * views.
 */
public class IncludeGoodsInfoBindingImpl extends IncludeGoodsInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 15 to 41 are located by id, slots 1 to 14 carry binding tags, and slot 0 is the
        // root, 42 slots in all; slots 42 to 44 hold the views the goods screen sets itself.
        sViewsWithIds.put(R.id.viewEmpty, 15);
        sViewsWithIds.put(R.id.ll_goods_combination, 16);
        sViewsWithIds.put(R.id.list, 17);
        sViewsWithIds.put(R.id.title, 18);
        sViewsWithIds.put(R.id.goods_type, 19);
        sViewsWithIds.put(R.id.goods_standard_txt, 20);
        sViewsWithIds.put(R.id.ll_img1, 21);
        sViewsWithIds.put(R.id.img1, 22);
        sViewsWithIds.put(R.id.img2, 23);
        sViewsWithIds.put(R.id.img3, 24);
        sViewsWithIds.put(R.id.img4, 25);
        sViewsWithIds.put(R.id.ll_img2, 26);
        sViewsWithIds.put(R.id.img5, 27);
        sViewsWithIds.put(R.id.img6, 28);
        sViewsWithIds.put(R.id.img7, 29);
        sViewsWithIds.put(R.id.img8, 30);
        sViewsWithIds.put(R.id.goods_attribute_txt, 31);
        sViewsWithIds.put(R.id.goods_sale_price_txt, 32);
        sViewsWithIds.put(R.id.goods_code, 33);
        sViewsWithIds.put(R.id.goods_brand_txt, 34);
        sViewsWithIds.put(R.id.goods_pinyin_txt, 35);
        sViewsWithIds.put(R.id.goods_unit_txt, 36);
        sViewsWithIds.put(R.id.goods_un_store_txt, 37);
        sViewsWithIds.put(R.id.goods_un_store, 38);
        sViewsWithIds.put(R.id.goods_buy_price_txt, 39);
        sViewsWithIds.put(R.id.sale_channel, 40);
        sViewsWithIds.put(R.id.edit_goods, 41);
        // The highest slot used is 44, which is why mapBindings is asked for 45 entries. A new id
        // needs slot 45 and a matching rise in that count.
        sViewsWithIds.put(R.id.goods_item_name, 42);
        sViewsWithIds.put(R.id.goods_bar_code, 43);
        sViewsWithIds.put(R.id.goods_info_layout, 44);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public IncludeGoodsInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private IncludeGoodsInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, which mixes id-mapped slots with tagged
        // ones. For example, the Switch argument reads slot 38 from R.id.goods_un_store, and the
        // RecyclerView argument reads slot 17 from R.id.list. A wrong index pointing at another
        // view type throws ClassCastException here; one of the same type silently ties a field to
        // the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Switch) bindings[38]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[36]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.LinearLayout) bindings[44]
            );
        // These tags, together with the root's at the next lines, were needed only by mapBindings.
        // These are exactly the views that executeBindings writes.
        this.goodsBrand.setTag(null);
        this.goodsBuyPrice.setTag(null);
        this.barCodeLabel.setTag(null);
        this.imageLabel.setTag(null);
        this.nameValue.setTag(null);
        this.nameLabel.setTag(null);
        this.codeValue.setTag(null);
        this.codeLabel.setTag(null);
        this.pinyinValue.setTag(null);
        this.salePriceValue.setTag(null);
        this.specsValue.setTag(null);
        this.categoryLabel.setTag(null);
        this.unitValue.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.goodsStateBtn.setTag(null);
        // This records the binding on the root. invalidateAll then sets bit 0x4, so the first pass
        // fills both the value views and the label views.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both masks, 0x5 for values and 0x6 for labels, so one
                // invalidation refreshes all fourteen written views.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This returns true after any setter or invalidateAll, until executeBindings clears
            // the flags. The all-ones start value is replaced by 0x4 in the constructor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The detail object arrives under BR.CashierNo and the prefix under BR.DiscountApply, the
        // same ids the setters notify with. Any other id returns false and stores nothing.
        if (BR.CashierNo == variableId) {
            setGoodsDetail((com.hd.management.bean.GoodDetailLiveData) variable);
        }
        else if (BR.DiscountApply == variableId) {
            setPrefix((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoodsDetail(@Nullable com.hd.management.bean.GoodDetailLiveData GoodDetail) {
        // Only the reference is kept, and it is read again only when executeBindings runs. Changes
        // made inside the object later appear only after another setGoodsDetail or invalidateAll,
        // because onFieldChange observes nothing.
        this.mGoodsDetail = GoodDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.CashierNo);
        super.requestRebind();
    }
    @Override
    public void setPrefix(@Nullable java.lang.String Prefix) {
        // Bit 0x2 refreshes only the five labels. The value views stay untouched unless 0x1 or 0x4
        // is also set.
        this.mPrefix = Prefix;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.DiscountApply);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given a local field count of 0, so no field is observed and every call
        // returns false.
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under one lock means a setter that runs during this pass
        // leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both inputs are read once into locals, so the whole pass works from one detail object
        // and one prefix.
        com.hd.management.bean.GoodDetailLiveData GoodDetail = mGoodsDetail;
        java.lang.String unit = null;
        java.lang.String brandText = null;
        java.lang.String salePriceText = null;
        java.lang.String code = null;
        java.lang.String statusText = null;
        boolean unitNull = false;
        boolean brandNameNull = false;
        java.lang.String brandName = null;
        java.lang.String pinyin = null;
        java.lang.String salePrice = null;
        java.lang.String prefixImgAndJava = null;
        java.lang.String prefixName = null;
        java.lang.String prefix = mPrefix;
        java.lang.String prefixBarCode = null;
        java.lang.String prefixCode = null;
        java.lang.String name = null;
        java.lang.String purchasePrice = null;
        int status = 0;
        boolean statusOff = false;
        java.lang.String spe = null;
        java.lang.String purchasePriceText = null;
        java.lang.String unitText = null;
        java.lang.String prefixCategoryAndJava = null;

        if ((dirtyFlags & 0x5L) != 0) {


            // With no detail object, every value stays null and status stays 0. Unit and brand
            // then show the dash fallback, both prices show the currency sign followed by null,
            // and the status view gets the first of its two labels.
            if (GoodDetail != null) {
                // read GoodDetail.unit
                unit = GoodDetail.getUnit();
                // read GoodDetail.brandName
                brandName = GoodDetail.getBrandName();
                // read GoodDetail.purchasePrice1
                purchasePrice = GoodDetail.getPurchasePrice1();
                // read GoodDetail.specs
                spe = GoodDetail.getSpecs();
                // read GoodDetail.pinyin
                pinyin = GoodDetail.getPinyin();
                // read GoodDetail.code
                code = GoodDetail.getCode();
                // read GoodDetail.salePrice1
                salePrice = GoodDetail.getSalePrice1();
                // read GoodDetail.status
                status = GoodDetail.getStatus();
                // read GoodDetail.name
                name = GoodDetail.getName();
            }


            // read GoodDetail.unit == null
            unitNull = (unit) == (null);
            // read GoodDetail.brandName == null
            brandNameNull = (brandName) == (null);
            // read ("¥") + (GoodDetail.purchasePrice1)
            purchasePriceText = ("¥") + (purchasePrice);
            // read ("¥") + (GoodDetail.salePrice1)
            salePriceText = ("¥") + (salePrice);
            // read GoodDetail.status == 0
            statusOff = (status) == (0);
            // Each bit pair records which side of a test was taken, in the local copy only. Unit
            // null sets 0x10, otherwise 0x8; brand null sets 0x40, otherwise 0x20; status 0 sets
            // 0x100, otherwise 0x80.
            if((dirtyFlags & 0x5L) != 0) {
                if(unitNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(brandNameNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                // Only a status of exactly 0 selects the first label. Values such as 1 or -1
                // select the second.
                if(statusOff) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read GoodDetail.unit == null ? "——" : GoodDetail.unit
                unitText = ((unitNull) ? ("——") : (unit));
                // read GoodDetail.brandName == null ? "——" : GoodDetail.brandName
                brandText = brandNameNull ? "——" : brandName;
                // read GoodDetail.status == 0 ? "下架" : "上架"
                statusText = statusOff ? ("下架") : ("上架");
        }
        // Label texts are rebuilt when bit 0x2 or 0x4 is set. A null prefix yields labels that
        // start with the text null, because Java concatenation writes null that way.
        if ((dirtyFlags & 0x6L) != 0) {
            // read Prefix + "名称"
            prefixName = (prefix) + ("名称");
            // read Prefix + "编码"
            prefixCode = (prefix) + ("编码");
            // read Prefix + "条码"
            prefixBarCode = (prefix) + ("条码");
            // read Prefix + "图片"
            prefixImgAndJava = (prefix) + ("图片");
            // read Prefix + "分类"
            prefixCategoryAndJava = (prefix) + ("分类");
        }
        // Name, code, pinyin and specs are written as they are, so a null empties the view. Unit
        // and brand fall back to the dash, and both prices carry the currency sign; for example, a
        // salePrice1 of "9.9" shows "¥9.9".
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodsBrand, brandText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodsBuyPrice, purchasePriceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameValue, name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeValue, code);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pinyinValue, pinyin);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.salePriceValue, salePriceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.specsValue, spe);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unitValue, unitText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodsStateBtn, statusText);
        }
        // Label views depend on the prefix alone, so a new detail object never rewrites them.
        // imageLabel and categoryLabel use the two suffixes that HeaderGoodsInfoComposeBindingImpl
        // does not have.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.barCodeLabel, prefixBarCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.imageLabel, prefixImgAndJava);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameLabel, prefixName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeLabel, prefixCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryLabel, prefixCategoryAndJava);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): GoodDetail
        flag 1 (0x2L): Prefix
        flag 2 (0x4L): null
        flag 3 (0x8L): GoodDetail.unit == null ? "——" : GoodDetail.unit
        flag 4 (0x10L): GoodDetail.unit == null ? "——" : GoodDetail.unit
        flag 5 (0x20L): GoodDetail.brandName == null ? "——" : GoodDetail.brandName
        flag 6 (0x40L): GoodDetail.brandName == null ? "——" : GoodDetail.brandName
        flag 7 (0x80L): GoodDetail.status == 0 ? "下架" : "上架"
        flag 8 (0x100L): GoodDetail.status == 0 ? "下架" : "上架"
    flag mapping end*/
}
