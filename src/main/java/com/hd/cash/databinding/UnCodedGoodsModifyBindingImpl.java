/*
 * Concrete binding for un_coded_goods_modify that turns category and uncoded into the hints of the
 * name and price fields and the text of the remark label. Setters assign the value, set a dirty
 * bit and request a rebind. executeBindings later takes and clears the bits under a lock and
 * recomputes only what depends on them. Bit 0x1 tracks category, 0x2 tracks uncoded and 0x4 a full
 * refresh from invalidateAll. Bits 0x8 and 0x10 are set only inside executeBindings, to record
 * which branch of uncoded applies.
 */
package com.hd.cash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.hd.cash.BR;
import com.hd.cash.R;

public class UnCodedGoodsModifyBindingImpl extends UnCodedGoodsModifyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 3 are absent because textRemark, editName and editPrice carry expressions and
        // are found by their tags. Slot 0 is the root.
        sViewsWithIds.put(R.id.close, 4);
        sViewsWithIds.put(R.id.text_name, 5);
        sViewsWithIds.put(R.id.text_price, 6);
        sViewsWithIds.put(R.id.group_add_uncoded, 7);
        sViewsWithIds.put(R.id.edit_add_remark, 8);
        sViewsWithIds.put(R.id.line, 9);
        sViewsWithIds.put(R.id.cancel, 10);
        sViewsWithIds.put(R.id.submit, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public UnCodedGoodsModifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 covers the root, the three tag-located views and the eight ids above, which is slots
        // 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private UnCodedGoodsModifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // These views' tags served only to locate them during mapBindings, so they are cleared
        // once the references are held.
        this.editName.setTag(null);
        this.editPrice.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textRemark.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone marks every expression dirty, because both masks used in
                // executeBindings, 0x5 and 0x7, include it.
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
        // Dispatches on the BR id and returns false for ids this layout does not declare. A value
        // of the wrong type fails the cast with ClassCastException.
        if (BR.category == variableId) {
            setCategory((java.lang.String) variable);
        }
        else if (BR.uncoded == variableId) {
            setUncoded((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategory(@Nullable String Category) {
        // The field is assigned before the bit is set, so the pass that requestRebind schedules
        // reads the new value.
        this.category = Category;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.category);
        super.requestRebind();
    }
    @Override
    public void setUncoded(@Nullable Boolean Uncoded) {
        this.uncoded = Uncoded;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.uncoded);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a setter that runs during this pass
        // sets a fresh bit and gets a later rebind of its own.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String category = this.category;
        java.lang.Boolean uncoded = this.uncoded;
        boolean uncodedUnboxed = false;
        java.lang.String javaLangStringRequestInputAddGoodsNameInUseUnUseCategory = null;
        java.lang.String uncodedCategory = null;
        java.lang.String textRemarkUseInventoryStringBltText = null;
        java.lang.String javaLangStringRequestInputAddGoodsPriceInUseUnUseCategory = null;

        // 0x5 means category changed or a full refresh is pending. For category "A", each hint
        // becomes its fixed prefix, then A, then its fixed suffix; a null category is joined in as
        // the text null.
        if ((dirtyFlags & 0x5L) != 0) {
                // hints for the name and price inputs
                javaLangStringRequestInputAddGoodsNameInUseUnUseCategory = ("请输入无码"+category) + "名称";
                javaLangStringRequestInputAddGoodsPriceInUseUnUseCategory = ("请输入无码"+category) + "价格";
        }
        // safeUnbox turns a null uncoded into false. The branch taken is recorded as 0x10 for true
        // or 0x8 for false, and the inner test repeats the outer one.
        if ((dirtyFlags & 0x7L) != 0) {
                uncodedUnboxed = ViewDataBinding.safeUnbox(uncoded);
            if ((dirtyFlags & 0x7L) != 0) {
                if (uncodedUnboxed) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        }
        // The combined text is built only when uncoded is true; otherwise uncodedCategory stays
        // null and is not read.
        if ((dirtyFlags & 0x10L) != 0) {
                uncodedCategory = ("无码"+category);
        }
        // Example: setUncoded(true) alone sets only 0x2, so the hints are skipped while this label
        // becomes the prefix joined to the current category.
        if ((dirtyFlags & 0x7L) != 0) {
                // remark label: uncoded category when uncoded, otherwise the default label
                textRemarkUseInventoryStringBltText = ((!uncodedUnboxed) ? "备注说明" : uncodedCategory);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.editName.setHint(javaLangStringRequestInputAddGoodsNameInUseUnUseCategory);
            this.editPrice.setHint(javaLangStringRequestInputAddGoodsPriceInUseUnUseCategory);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The binding adapter is used in place of a direct setText call; it is reached for any
            // dirty bit, since 0x7 covers all three inputs.
            TextViewBindingAdapter.setText(this.textRemark, textRemarkUseInventoryStringBltText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): category
        flag 1 (0x2L): uncoded
        flag 2 (0x4L): null
        flag 3 (0x8L): uncoded is false
        flag 4 (0x10L): uncoded is true
    flag mapping end*/
}
