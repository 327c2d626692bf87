/*
 * Binds one row of the batch add-goods grid. A single String, mText, is set through setText or
 * setVariable and is joined into the row's title, three of its hints and the add button's label.
 * Setting the string marks dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings later takes and clears the flags under the lock, then rewrites those texts when
 * either bit is set. The other views are looked up once, through a table from resource id to slot,
 * and handed to the parent class as fields.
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

public class BatchAddGoodsItemBindingImpl extends BatchAddGoodsItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view that is reached only by id to its slot in the 19-slot array that
        // mapBindings fills. Slots 0 to 4 and 17 are not listed here; slot 17 is the add label
        // kept privately as mboundView17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name_layout, 5);
        sViewsWithIds.put(R.id.price_layout, 6);
        sViewsWithIds.put(R.id.const_update_img, 7);
        sViewsWithIds.put(R.id.line_add_img, 8);
        sViewsWithIds.put(R.id.img_goods, 9);
        sViewsWithIds.put(R.id.text_delete, 10);
        sViewsWithIds.put(R.id.unit_text, 11);
        sViewsWithIds.put(R.id.text_goods_stock, 12);
        sViewsWithIds.put(R.id.divider, 13);
        sViewsWithIds.put(R.id.switch_container, 14);
        sViewsWithIds.put(R.id.sw_batch_add_goods, 15);
        sViewsWithIds.put(R.id.text_inventory_setting, 16);
        sViewsWithIds.put(R.id.const_add_goods, 18);
    }
    @NonNull
    private final android.widget.TextView mboundView17;

    public BatchAddGoodsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 19 must exceed the largest slot used, which is 18. The private constructor
        // then unpacks the filled array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private BatchAddGoodsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 local fields mean the row observes no observable objects, so onFieldChange has
        // nothing to report. Each cast must match the slot numbers in sViewsWithIds: a wrong slot
        // either throws ClassCastException at inflation or binds another view of the same type.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.Switch) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.quarovo.common.widget.fromcheck.FromCheckEditText) bindings[2]
            , (com.quarovo.common.widget.fromcheck.FromCheckEditText) bindings[3]
            , (com.quarovo.common.widget.fromcheck.FromCheckEditText) bindings[4]
            , (com.quarovo.common.widget.fromcheck.FromCheckEditText) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.view.View) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            );
        // Resets the tags of the views written by executeBindings once mapBindings has located
        // them.
        this.root.setTag(null);
        this.titleText.setTag(null);
        this.textGoodsName.setTag(null);
        this.textGoodsCode.setTag(null);
        this.textGoodsPrice.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        // Stores this binding on the root view, so a later bind on that view finds it.
        setRootTag(root);
        // Schedules the first pass and replaces the field's all-ones start value with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x2 alone makes executeBindings redraw
                // every text.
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
        // Only BR.text belongs to this row. Any other id returns false and changes nothing, and a
        // non-String value throws ClassCastException.
        if (BR.text == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setText(@Nullable java.lang.String text) {
        // The field is written before the flag, so the rebind requested below reads the new
        // string.
        this.mText = text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.text);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String v0 = mText;
        // The mask 0x3 covers both setText (0x1) and invalidateAll (0x2). Java concatenation
        // writes a null mText as the letters null, so with no text set the title shows null
        // followed by the fixed suffix.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, v0 + "信息");
            this.textGoodsName.setHint("请输入" + v0 + "名称");
            this.textGoodsCode.setHint("扫描或输入" + v0 + "条码");
            // The price hint does not depend on mText, yet it is still reset on every pass that
            // gets here.
            this.textGoodsPrice.setHint("请输入售价");
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, "+ 添加" + v0);
        }
    }

    /**
     * Starts with every bit set; invalidateAll in the constructor replaces it with 0x2 before any
     * pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
