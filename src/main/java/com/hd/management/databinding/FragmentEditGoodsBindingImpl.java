/*
 * Binds the goods-editing layout. It maps 38 slots, including one nested title binding, into typed
 * fields. It then fills labels, hints and the cashier-category field from two variables, goodsName
 * and goodsEnabled. Each setter stores its value, sets a dirty bit under the lock and requests a
 * rebind. executeBindings later takes and clears those bits and recomputes only the view groups
 * whose mask matches. The nested title binding is invalidated, given the lifecycle owner and
 * executed along with this one, and its whole-object changes come back through onFieldChange. The
 * constructor ends with invalidateAll, so the first pass writes every bound view.
 */
package com.hd.management.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.hd.management.BR;
import com.hd.management.R;

public class FragmentEditGoodsBindingImpl extends FragmentEditGoodsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 38 passed here matches the slot count given to mapBindings. The one include,
        // include_title, sits inside view 0 (the root), and its binding lands in slot 12.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(38);
        sIncludes.setIncludes(0, 
            new String[] {"include_title"},
            new int[] {12},
            new int[] { com.hd.management.R.layout.include_title});
        // Views found by resource id get slots 13 to 37. Slots 0 to 11 are absent from this map;
        // they are the views whose tags the constructor clears after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.hd.management.R.id.combination_layout, 13);
        sViewsWithIds.put(com.hd.management.R.id.combination_title, 14);
        sViewsWithIds.put(com.hd.management.R.id.combination_recycler_view, 15);
        sViewsWithIds.put(com.hd.management.R.id.fromLayout, 16);
        sViewsWithIds.put(com.hd.management.R.id.info_title, 17);
        sViewsWithIds.put(com.hd.management.R.id.column_one_barrier, 18);
        sViewsWithIds.put(com.hd.management.R.id.column_two_barrier, 19);
        sViewsWithIds.put(com.hd.management.R.id.codeInputView, 20);
        sViewsWithIds.put(com.hd.management.R.id.query_library, 21);
        sViewsWithIds.put(com.hd.management.R.id.text_add_category, 22);
        sViewsWithIds.put(com.hd.management.R.id.cashier_category_title, 23);
        sViewsWithIds.put(com.hd.management.R.id.cashier_category_icon, 24);
        sViewsWithIds.put(com.hd.management.R.id.text_add_cashier_category, 25);
        sViewsWithIds.put(com.hd.management.R.id.pingyin_title, 26);
        sViewsWithIds.put(com.hd.management.R.id.pingyin_text, 27);
        sViewsWithIds.put(com.hd.management.R.id.spec_title, 28);
        sViewsWithIds.put(com.hd.management.R.id.spec_text, 29);
        sViewsWithIds.put(com.hd.management.R.id.stock_title, 30);
        sViewsWithIds.put(com.hd.management.R.id.stock_text, 31);
        sViewsWithIds.put(com.hd.management.R.id.stock_state_title, 32);
        sViewsWithIds.put(com.hd.management.R.id.inventory, 33);
        sViewsWithIds.put(com.hd.management.R.id.img_select, 34);
        sViewsWithIds.put(com.hd.management.R.id.attribute_title, 35);
        sViewsWithIds.put(com.hd.management.R.id.save_continue, 36);
        sViewsWithIds.put(com.hd.management.R.id.save, 37);
    }
    // 0x1: titleLayout changed, 0x2: goodsName, 0x4: goodsEnabled, 0x8: full rebind
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree once and returns the 38-slot array, which the private
     * constructor casts into fields.
     */
    public FragmentEditGoodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private FragmentEditGoodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: titleLayout is local field 0, matching case 0 in onFieldChange.
        // The casts must follow the superclass parameter order, or views land in the wrong fields.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[35]
            , (android.widget.ImageView) bindings[24]
            , (com.quarovo.common.widget.fromcheck.FromCheckEditText) bindings[5]
            , (android.widget.TextView) bindings[23]
            , (com.quarovo.common.widget.fromcheck.FromCheckEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.quarovo.common.widget.codeinput.CodeInputView) bindings[20]
            , (androidx.constraintlayout.widget.Barrier) bindings[18]
            , (androidx.constraintlayout.widget.Barrier) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (com.quarovo.common.widget.fromcheck.FromCheckConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (com.quarovo.common.widget.fromcheck.FromCheckEditText) bindings[7]
            , (com.hd.management.widget.AsteriskTextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (android.widget.TextView) bindings[17]
            , (android.widget.Switch) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.quarovo.common.widget.fromcheck.FromCheckEditText) bindings[27]
            , (com.hd.management.widget.AsteriskTextView) bindings[26]
            , (com.quarovo.common.widget.fromcheck.FromCheckEditText) bindings[11]
            , (com.hd.management.widget.AsteriskTextView) bindings[10]
            , (android.widget.Button) bindings[21]
            , (android.widget.Button) bindings[37]
            , (android.widget.Button) bindings[36]
            , (com.quarovo.common.widget.fromcheck.FromCheckEditText) bindings[29]
            , (com.hd.management.widget.AsteriskTextView) bindings[28]
            , (android.widget.TextView) bindings[32]
            , (com.quarovo.common.widget.fromcheck.FromCheckEditText) bindings[31]
            , (com.hd.management.widget.AsteriskTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (com.hd.management.databinding.IncludeTitleBinding) bindings[12]
            );
        // After mapping, the tags on slots 0 to 11 are cleared so these views no longer carry the
        // markers that were used to find them.
        this.addCombination.setTag(null);
        this.cashierCategoryText.setTag(null);
        this.categoryText.setTag(null);
        this.categoryTitle.setTag(null);
        this.codeTitle.setTag(null);
        this.goodsImgTips.setTag(null);
        this.goodsImgTitle.setTag(null);
        this.goodsNameText.setTag(null);
        this.goodsNameTitle.setTag(null);
        this.mainLayout.setTag(null);
        this.priceText.setTag(null);
        this.priceTitle.setTag(null);
        // Links the root view back to this binding so later lookups on the same view find this
        // instance.
        setRootTag(root);
        // Schedules the first full pass. priceTitle is written only when bit 0x8 is set, so
        // without this call it would never get its text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing, because every mask in executeBindings (0xa, 0xc,
                // 0x8) includes 0x8 and so covers any partial bits that were pending.
                mDirtyFlags = 0x8L;
        }
        // The nested title is invalidated too, and the executeBindingsOn call at the end of
        // executeBindings runs it.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested title binding counts as pending here, even when this
        // binding's own bits are all clear.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell the variable is not part of this layout.
        // A value of the wrong type throws ClassCastException at the cast.
        if (BR.goodsName == variableId) {
            setGoodsName((java.lang.String) variable);
        }
        else if (BR.goodsEnabled == variableId) {
            setGoodsEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoodsName(@Nullable java.lang.String GoodsName) {
        // The field is written outside the lock; the 0x2 bit set next makes the following
        // executeBindings read it.
        this.mGoodsName = GoodsName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding hear about the goodsName id first; requestRebind then
        // schedules the pass that acts on bit 0x2.
        notifyPropertyChanged(BR.goodsName);
        super.requestRebind();
    }
    @Override
    public void setGoodsEnabled(@Nullable java.lang.Boolean GoodsEnabled) {
        // Same sequence as setGoodsName, but with bit 0x4. A null value later unboxes to false.
        this.mGoodsEnabled = GoodsEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.goodsEnabled);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed down so the nested title binding observes the same lifecycle as this
        // one.
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title binding. Any other id is not tracked and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBinding((com.hd.management.databinding.IncludeTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBinding(com.hd.management.databinding.IncludeTitleBinding TitleBinding, int fieldId) {
        // Only a whole-object change of the title binding sets bit 0x1. A change to a single
        // property of it returns false and sets nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter that runs during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String goodsName = mGoodsName;
        java.lang.Boolean goodsEnabled = mGoodsEnabled;
        java.lang.String addCombinationLabel = null;
        java.lang.String goodsImgTitleLabel = null;
        java.lang.String goodsNameTitleLabel = null;
        java.lang.String codeTitleLabel = null;
        java.lang.String categoryTitleLabel = null;
        java.lang.String mainImgText = null;
        java.lang.String categoryHint = null;
        java.lang.String priceHint = null;
        java.lang.String goodsNameHint = null;
        java.lang.String cashierCategoryHint = null;
        Drawable cashierCategoryBackground = null;

        // Mask 0xa means goodsName (0x2) or full rebind (0x8). Example: after only setGoodsName
        // the flags are 0x2, so this block runs, the 0xc block is skipped and priceTitle is left
        // alone. String concatenation turns a null goodsName into the text null in every label
        // built here.
        if ((dirtyFlags & 0xaL) != 0) {
            java.lang.String firstImgPrefix = "第一张图为" + goodsName;
            java.lang.String selectPrefix = "请选择" + goodsName;
            addCombinationLabel = "+添加组合" + goodsName;
            goodsImgTitleLabel = goodsName + "图片";
            goodsNameTitleLabel = goodsName + "名称";
            codeTitleLabel = goodsName + "条码";
            categoryTitleLabel = goodsName + "分类";
            java.lang.String inputPrefix = "请输入" + goodsName;
            mainImgText = firstImgPrefix + "主图，最多8张，建议800x800";
            categoryHint = selectPrefix + "分类(默认未分类)";
            priceHint = inputPrefix + "售价";
            goodsNameHint = inputPrefix + "名称";
        }
        // Mask 0xc means goodsEnabled (0x4) or full rebind (0x8), so the resource lookups below
        // run only when the switch value may have changed.
        if ((dirtyFlags & 0xcL) != 0) {
            // safeUnbox maps a null Boolean to false, so an unset goodsEnabled takes the editable
            // branch.
            boolean goodsEnabledUnboxed = ViewDataBinding.safeUnbox(goodsEnabled);
            if ((dirtyFlags & 0xcL) != 0) {
                if (goodsEnabledUnboxed) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }

            // True gives the synchronization_need_set hint with the not_editable_bg background.
            // False or null gives the select_cash_register_category hint with input_bg. Both
            // resources are read through cashierCategoryText's own context.
            cashierCategoryHint = goodsEnabledUnboxed
                    ? cashierCategoryText.getResources().getString(R.string.synchronization_need_set)
                    : cashierCategoryText.getResources().getString(R.string.select_cash_register_category);
            cashierCategoryBackground = AppCompatResources.getDrawable(cashierCategoryText.getContext(),
                    goodsEnabledUnboxed ? R.drawable.not_editable_bg : R.drawable.input_bg);
        }

        // Writes use the same 0xa mask as the computation above, so each view receives values
        // computed in this pass and never the null defaults.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.addCombination, addCombinationLabel);
            // categoryText, goodsNameText and priceText each receive the same string as both hint
            // and empty tips.
            this.categoryText.setHint(categoryHint);
            this.categoryText.setEmptyTips(categoryHint);
            TextViewBindingAdapter.setText(this.categoryTitle, categoryTitleLabel);
            TextViewBindingAdapter.setText(this.codeTitle, codeTitleLabel);
            TextViewBindingAdapter.setText(this.goodsImgTips, mainImgText);
            TextViewBindingAdapter.setText(this.goodsImgTitle, goodsImgTitleLabel);
            this.goodsNameText.setHint(goodsNameHint);
            this.goodsNameText.setEmptyTips(goodsNameHint);
            TextViewBindingAdapter.setText(this.goodsNameTitle, goodsNameTitleLabel);
            this.priceText.setHint(priceHint);
            this.priceText.setEmptyTips(priceHint);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindingAdapter.setBackground(this.cashierCategoryText, cashierCategoryBackground);
            this.cashierCategoryText.setHint(cashierCategoryHint);
        }
        // priceTitle has constant text, so it is written only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setText(this.priceTitle, "售价");
        }
        // The 0x1 bit has no block of its own; the nested title's updates run through this call,
        // after this binding's views are written.
        executeBindingsOn(titleLayout);
    }
}
