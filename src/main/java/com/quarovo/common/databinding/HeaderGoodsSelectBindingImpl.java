/*
 * Binds a header_goods_select row. The root LinearLayout and the header TextView in slots 0 and 1
 * stay here, while the checkbox and the two text views in slots 2 to 4 go to the parent. setLabel
 * and setIsChecked store their values, set dirty bits 0x1 and 0x2 and schedule a rebind.
 * executeBindings takes the bits under the lock and rewrites the header text from the label when
 * the label bit or the full-refresh bit 0x4 is set.
 */
package com.quarovo.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.quarovo.common.BR;
import com.quarovo.common.R;

public class HeaderGoodsSelectBindingImpl extends HeaderGoodsSelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids start at slot 2 because slots 0 and 1 belong to the root and the header text, making
        // five slots in all.
        sViewsWithIds.put(R.id.checkbox_all, 2);
        sViewsWithIds.put(R.id.code, 3);
        sViewsWithIds.put(R.id.text_inventory_flag, 4);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public HeaderGoodsSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HeaderGoodsSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckBox) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs last, after every view is stored, and sets all three bits so the first pass writes
        // the header.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x7L;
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
        // Any other id leaves the state alone and returns false.
        if (BR.label == variableId) {
            setLabel((String) variable);
        }
        else if (BR.isChecked == variableId) {
            // A value that is not a Boolean throws ClassCastException here.
            setIsChecked((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLabel(@Nullable String label) {
        this.mLabel = label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.label);
        super.requestRebind();
    }

    public void setIsChecked(@Nullable Boolean isChecked) {
        this.mIsChecked = isChecked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isChecked);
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
        String label = mLabel;
        String nameHeader = null;
        // Mask 0x5 joins the label bit and the full-refresh bit. A setLabel alone gives 0x1 & 0x5
        // = 0x1, so the text is rebuilt.
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: label null gives 名称, and label "X" gives X名称.
            nameHeader = (label == null ? "" : label) + "名称";
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, nameHeader);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
