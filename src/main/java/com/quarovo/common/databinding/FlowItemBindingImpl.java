/*
 * Pushes a FlowItem into a flow_item row. setItem stores it, marks bit 0x1 and schedules a rebind.
 * executeBindings later writes the item's text into the TextView and shows or hides the ImageView
 * from its show flag. Bit 0x2 comes from invalidateAll, so a full refresh and an item change both
 * pass the 0x3 mask.
 */
package com.quarovo.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.quarovo.common.BR;
import com.quarovo.common.R;
import com.quarovo.common.bean.FlowItem;

public class FlowItemBindingImpl extends FlowItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
    }
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final ImageView mboundView2;

    public FlowItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FlowItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            );
        // flowView is the root in slot 0, so its tag is cleared through the parent field rather
        // than a local one.
        this.flowView.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x3L;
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
        // Only BR.item is accepted; any other id leaves state unchanged and returns false.
        if (BR.item == variableId) {
            // A value that is not a FlowItem throws ClassCastException here.
            setItem((FlowItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable FlowItem item) {
        this.mItem = item;
        // The flag is set under the same lock executeBindings uses, so an update that races a pass
        // is picked up by the next pass instead of being lost.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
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
        com.quarovo.common.bean.FlowItem item = mItem;
        String itemText = null;
        // These defaults hold when item is null: the text is null and the icon is GONE.
        int itemShowVisibility = View.GONE;
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemText = item.getText();
                // Example: show true gives VISIBLE and show false gives GONE. There is no
                // INVISIBLE case, so a hidden icon takes no space.
                itemShowVisibility = item.getShow() ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemText);
            this.mboundView2.setVisibility(itemShowVisibility);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
