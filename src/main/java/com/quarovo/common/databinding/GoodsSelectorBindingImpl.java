/*
 * Builds the goods_selector binding from an inflated tree and keeps its title in step with the
 * keyword. The constructor maps fifteen slots, passes fourteen views to the parent and keeps slot
 * 1, the title TextView, for itself. setKeyword and setEnabled each store their value, set one
 * dirty bit and schedule a rebind. executeBindings then takes the bits under the lock and rewrites
 * the title when the keyword bit or the full-refresh bit is present.
 */
package com.quarovo.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.quarovo.common.BR;
import com.quarovo.common.R;
import com.quarovo.common.widget.refresh.RefreshLayout;
import com.quarovo.common.widget.spinner.MySpinner;

public class GoodsSelectorBindingImpl extends GoodsSelectorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids start at slot 2 because slots 0 and 1 hold the root and the title. The highest slot,
        // 14, sets the array size of 15.
        sViewsWithIds.put(R.id.action_bar, 2);
        sViewsWithIds.put(R.id.close, 3);
        sViewsWithIds.put(R.id.spinner, 4);
        sViewsWithIds.put(R.id.search_input, 5);
        sViewsWithIds.put(R.id.text_classify, 6);
        sViewsWithIds.put(R.id.query, 7);
        sViewsWithIds.put(R.id.reset, 8);
        sViewsWithIds.put(R.id.refresh_layout, 9);
        sViewsWithIds.put(R.id.recycler_view, 10);
        sViewsWithIds.put(R.id.group_inventory, 11);
        sViewsWithIds.put(R.id.but_excluding_inventory, 12);
        sViewsWithIds.put(R.id.but_remember_inventory, 13);
        sViewsWithIds.put(R.id.confirm, 14);
    }
    @NonNull
    private final TextView mboundView1;

    public GoodsSelectorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private GoodsSelectorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical order (action_bar, but_excluding_inventory,
        // ...), so the slot numbers jump around. rootLayout is slot 0, the root itself.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[3]
            , (TextView) bindings[14]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[7]
            , (RecyclerView) bindings[10]
            , (RefreshLayout) bindings[9]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[0]
            , (EditText) bindings[5]
            , (MySpinner) bindings[4]
            , (TextView) bindings[6]
            );
        this.rootLayout.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x7 covers the keyword bit 0x1, the enabled bit 0x2 and the full-refresh bit
                // 0x4.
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
        // An id other than keyword or enabled changes nothing and returns false.
        if (BR.keyword == variableId) {
            setKeyword((String) variable);
        }
        else if (BR.enabled == variableId) {
            setEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setKeyword(@Nullable String keyword) {
        this.mKeyword = keyword;
        // Bit 0x1 marks the keyword. The lock is the one executeBindings uses to read and clear
        // the bits.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.keyword);
        super.requestRebind();
    }

    public void setEnabled(@Nullable Boolean enabled) {
        this.mEnabled = enabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.enabled);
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
        String keyword = mKeyword;
        String title = null;
        // Mask 0x5 is the keyword bit plus the full-refresh bit. After invalidateAll, 0x7 & 0x5 =
        // 0x5, and after setKeyword alone, 0x1 & 0x5 = 0x1, so both rebuild the title.
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: keyword null gives 选择 alone, and keyword "X" gives 选择X.
            title = "选择" + (keyword == null ? "" : keyword);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
