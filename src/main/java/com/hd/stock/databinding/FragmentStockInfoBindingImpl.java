/*
 * Turns the categoryName and keyword strings into two hints and one label text in the stock info
 * layout. The constructor maps twenty-one slots, four found by tag and seventeen by id, and marks
 * the whole binding dirty. Each setter sets its own dirty bit, so executeBindings recomputes and
 * writes only the texts whose input changed. mDirtyFlags is shared between the setters and
 * executeBindings and is accessed under synchronized(this).
 */
package com.hd.stock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hd.stock.BR;
import com.hd.stock.R;

public class FragmentStockInfoBindingImpl extends FragmentStockInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Seventeen untagged ids take slots 4 to 20, after the tagged slots 0 to 3.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.linearLayout2, 4);
        sViewsWithIds.put(R.id.vg_good_category, 5);
        sViewsWithIds.put(R.id.good_type_txt, 6);
        sViewsWithIds.put(R.id.vg_store_type, 7);
        sViewsWithIds.put(R.id.store_type_txt, 8);
        sViewsWithIds.put(R.id.store_type, 9);
        sViewsWithIds.put(R.id.vg_operate_type, 10);
        sViewsWithIds.put(R.id.operate_type_txt, 11);
        sViewsWithIds.put(R.id.operate_type, 12);
        sViewsWithIds.put(R.id.vg_operate_time, 13);
        sViewsWithIds.put(R.id.operate_time_txt, 14);
        sViewsWithIds.put(R.id.operate_time, 15);
        sViewsWithIds.put(R.id.search, 16);
        sViewsWithIds.put(R.id.reset, 17);
        sViewsWithIds.put(R.id.head_view, 18);
        sViewsWithIds.put(R.id.refresh_layout, 19);
        sViewsWithIds.put(R.id.recycler_view, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * Bit 0x1 is categoryName, 0x2 is keyword and 0x4 is full rebind; the initial -1 is replaced
     * with 0x4 by the constructor.
     */
    private long mDirtyFlags = -1;
    public FragmentStockInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-one slots: slot 0 is the root, slots 1 to 3 are tagged, and slots 4 to 20 come
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentStockInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to parameters by position: for example slot 6 (R.id.good_type_txt) becomes
        // goodsTypeSpinner, and slot 15 (R.id.operate_time) becomes operateTimeText.
        super(bindingComponent, root, 0
            , (com.quarovo.common.widget.fromcheck.FromCheckEditText) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (com.quarovo.common.widget.spinner.MySpinner) bindings[6]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (com.quarovo.common.widget.spinner.MySpinner) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (com.quarovo.common.widget.spinner.MySpinner) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            );
        // Only slots 0 to 3 carried binding tags, so only those views have their tags cleared.
        this.categoryInput.setTag(null);
        this.categoryLabel.setTag(null);
        this.keywordInput.setTag(null);
        // The root LinearLayout is kept in a private field of this class rather than passed to the
        // superclass.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both masks used in executeBindings (0x5 and 0x6), so a full
                // invalidate recomputes all three texts.
                mDirtyFlags = 0x4L;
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
        // Two variable ids are accepted; any other id returns false and nothing is stored.
        if (BR.categoryName == variableId) {
            setCategoryName((java.lang.String) variable);
        }
        else if (BR.keyword == variableId) {
            setKeyword((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setKeyword(@Nullable String Keyword) {
        this.mKeyword = Keyword;
        synchronized(this) {
            // Setting only 0x2 means a keyword change leaves the category texts alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.keyword);
        super.requestRebind();
    }
    @Override
    public void setCategoryName(@Nullable String CategoryName) {
        this.mCategoryName = CategoryName;
        synchronized(this) {
            // Setting only 0x1 means a category change leaves the keyword hint alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.categoryName);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a value changes only through the two setters.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are copied and cleared under the lock; a setter running after this point
            // sets a new bit for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String categoryHint = null;
        java.lang.String pleaseSelectCategoryName = null;
        java.lang.String categoryNameCategory = null;
        java.lang.String categoryName = mCategoryName;
        java.lang.String keywordPleaseInput = null;
        java.lang.String keyword = mKeyword;

        // 0x5 selects a categoryName change or a full rebind. For example, after only setKeyword
        // the flags are 0x2, and 0x2 & 0x5 = 0, so this block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            // read (categoryName + "分类")
            categoryNameCategory = (categoryName) + ("分类");


            // read ("请选择" + categoryName)
            pleaseSelectCategoryName = ("请选择") + (categoryName);


            // read ((("请选择" + categoryName)) + ("分类"))
            categoryHint = (pleaseSelectCategoryName) + ("分类");
        }
        // 0x6 selects a keyword change or a full rebind: after only setKeyword the flags are 0x2,
        // and 0x2 & 0x6 = 2, so the hint is rebuilt.
        if ((dirtyFlags & 0x6L) != 0) {

                // read ("请输入" + keyword)
                keywordPleaseInput = ("请输入") + (keyword);
        }
        // This uses the same mask as the compute step, so the category views are written only when
        // their strings were rebuilt.
        if ((dirtyFlags & 0x5L) != 0) {

            // The hint is set on the view directly, while the label text goes through
            // TextViewBindingAdapter.
            this.categoryInput.setHint(categoryHint);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryLabel, categoryNameCategory);
        }
        // Matches the keyword compute step, so the keyword hint is written only when keyword or a
        // full rebind is pending.
        if ((dirtyFlags & 0x6L) != 0) {

            this.keywordInput.setHint(keywordPleaseInput);
        }
    }
    /* flag mapping
        flag 0 (0x1L): categoryName
        flag 1 (0x2L): keyword
        flag 2 (0x4L): null
    flag mapping end*/
}
