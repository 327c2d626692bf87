/*
 * Binds the goods-management layout. mapBindings fills 13 slots: the ConstraintLayout root at 0,
 * the combination text at 1 and eleven id-matched views at 2 to 12, which the constructor passes
 * to the base class in its field order. The only bound value is the combination text, built from a
 * fixed prefix plus title. setTitle stores the value, sets bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings clears both bits and rewrites the text if either was
 * set. No included layouts or observed fields exist here.
 */
package com.hd.management.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.hd.management.BR;

public class FragmentGoodsManagementBindingImpl extends FragmentGoodsManagementBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewsIdMap;
    static {
        includedLayouts = null;
        // Slots 0 and 1 are absent from this map; they are the root and the combination text,
        // whose tags the constructor clears.
        viewsIdMap = new android.util.SparseIntArray();
        viewsIdMap.put(com.hd.management.R.id.tab, 2);
        viewsIdMap.put(com.hd.management.R.id.add_single_goods_layout, 3);
        viewsIdMap.put(com.hd.management.R.id.add_single_goods_img, 4);
        viewsIdMap.put(com.hd.management.R.id.add_single_goods_text, 5);
        viewsIdMap.put(com.hd.management.R.id.add_combination_goods_layout, 6);
        viewsIdMap.put(com.hd.management.R.id.add_combination_goods_img, 7);
        viewsIdMap.put(com.hd.management.R.id.category_manage_layout, 8);
        viewsIdMap.put(com.hd.management.R.id.category_manage_img, 9);
        viewsIdMap.put(com.hd.management.R.id.category_manage_text, 10);
        viewsIdMap.put(com.hd.management.R.id.line, 11);
        viewsIdMap.put(com.hd.management.R.id.viewPager, 12);
    }
    /**
     * Bit 0x1 marks a title change and 0x2 a full rebind. The all-set start value is replaced by
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentGoodsManagementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, viewsIdMap));
    }
    private FragmentGoodsManagementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, which is why onFieldChange has nothing to dispatch.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[11]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[12]
            );
        // Clears the tags of the two tagged views once they have been mapped.
        this.combinationText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending title bit, which loses nothing: the 0x3 mask in
                // executeBindings accepts either bit.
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
        // The title is set through the BR.title id and announced under that same id. Callers
        // must use BR.title to set it.
        if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        // Schedules executeBindings, which reads this.title after taking the 0x1 bit.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every call reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so a setTitle arriving mid-pass sets 0x1
        // again and schedules a further pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;
        java.lang.String addCombinationText = null;

        // Mask 0x3 means title (0x1) or full rebind (0x2). Example: setTitle(null) sets 0x1, so
        // this block runs, and string concatenation makes the text end in the word null.
        if ((dirtyFlags & 0x3L) != 0) {
                addCombinationText = "新增组合" + title;
        }
        // Uses the same mask as the computation, so nothing is written when neither bit is set and
        // combinationText keeps its last value.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.combinationText, addCombinationText);
        }
    }
}
