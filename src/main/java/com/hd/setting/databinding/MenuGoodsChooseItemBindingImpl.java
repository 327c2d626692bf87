/*
 * Turns one StallMenuGood into the checked state of a checkbox and the text of two TextViews in a
 * list row. setStallMenuGood, or setVariable with BR.stallMenuGood, sets bit 0x1 and requests a
 * rebind, and invalidateAll sets bit 0x2. The pending executeBindings copies and clears the flags
 * under the object lock. If either bit is set, it reads the item once and pushes the values
 * through the CompoundButton and TextView binding adapters. Every flag read and write happens
 * inside synchronized(this).
 */
package com.hd.setting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hd.setting.BR;
import com.hd.setting.R;
import com.hd.setting.api.response.StallMenuGood;

public class MenuGoodsChooseItemBindingImpl extends MenuGoodsChooseItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id take slots 4 to 7, and slots 0 to 3 hold the root, checkBox, textView4
        // and textView3, which makes the array size of 8 passed below.
        sViewsWithIds.put(R.id.const_dishes_item, 4);
        sViewsWithIds.put(R.id.img_icon, 5);
        sViewsWithIds.put(R.id.img_arrow, 6);
        sViewsWithIds.put(R.id.recycler_child_dishes, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MenuGoodsChooseItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MenuGoodsChooseItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // The views captured through layout tags have those tags cleared once they are held in
        // fields.
        this.checkBox.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2 alone; this still triggers a full read
                // because executeBindings tests the mask 0x3.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.stallMenuGood == variableId) {
            // The cast is unchecked, so a value of another type under this id throws
            // ClassCastException.
            setStallMenuGood((StallMenuGood) variable);
        }
        else {
            // Any other variable id is reported back as not handled.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStallMenuGood(@Nullable StallMenuGood StallMenuGood) {
        this.mStallMenuGood = StallMenuGood;
        synchronized(this) {
            // ORing keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.stallMenuGood);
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
            // The flags are copied and cleared under the lock, so a setter that runs during
            // binding sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StallMenuGood StallMenuGood = mStallMenuGood;
        boolean isSelectedB = false;
        java.lang.String stallMenuGoodMenuName = null;
        java.lang.String stallMenuGoodChooseDishesNum = null;
        boolean stallMenuGoodIsSelectedInteger1 = false;
        boolean stallMenuGoodIsSelected = false;
        // Stays 0 when the item is null, so a null item is treated like isSelected() == 0.
        int stallMenuGoodIsSelected1 = 0;
        boolean stallMenuGoodIsSelectedInteger0 = false;
        boolean stallMenuGoodIsSelectedInteger0OrInteger1 = false;

        if ((dirtyFlags & 0x3L) != 0) {



                    // read stallMenuGood != null
                    isSelectedB = (StallMenuGood) != (null);
                if (isSelectedB) {
                        // read stallMenuGood.isSelected
                        stallMenuGoodIsSelected1 = StallMenuGood.isSelected();
                        // read stallMenuGood.menuName
                        stallMenuGoodMenuName = StallMenuGood.getMenuName();
                        // read stallMenuGood.chooseDishesNum
                        stallMenuGoodChooseDishesNum = StallMenuGood.chooseDishesNum();
                }
                // read stallMenuGood.isSelected == 0
                stallMenuGoodIsSelectedInteger0 = ((stallMenuGoodIsSelected1) == (0));
                if((dirtyFlags & 0x3L) != 0) {
                    if(stallMenuGoodIsSelectedInteger0) {
                            // Bits 0x4 and 0x8 live only in the local copy and record which side
                            // of the == 0 test was taken, so the == 1 test below runs only when
                            // the == 0 test failed.
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // read stallMenuGood.isSelected == 1
            stallMenuGoodIsSelectedInteger1 = ((stallMenuGoodIsSelected1) == (1));
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // read (stallMenuGood.isSelected == 0) ? true : (stallMenuGood.isSelected == 1)
                stallMenuGoodIsSelectedInteger0OrInteger1 = ((stallMenuGoodIsSelectedInteger0) ? (true) : (stallMenuGoodIsSelectedInteger1));
                if((dirtyFlags & 0x3L) != 0) {
                    if(stallMenuGoodIsSelectedInteger0OrInteger1) {
                            // Bits 0x10 and 0x20 likewise record the ternary's outcome and are not
                            // tested again.
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // checked only when isSelected is neither 0 nor 1
                stallMenuGoodIsSelected = !stallMenuGoodIsSelectedInteger0OrInteger1;
        }
        // Example: isSelected() returning 2 fails both tests, so the ternary is false and the
        // checkbox is checked; returning 0 or 1, or a null item, leaves it unchecked. All three
        // views are written together whenever either flag bit was set.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, stallMenuGoodIsSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, stallMenuGoodChooseDishesNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView4, stallMenuGoodMenuName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
