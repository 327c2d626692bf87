/*
 * Concrete binding for include_single_goods_screen that keeps two texts in step with its bindable
 * strings. Setting goodsState or hint, directly or through setVariable, stores the value, ORs a
 * dirty bit and schedules a rebind. executeBindings then takes the collected bits and rewrites
 * only the views whose inputs changed. The bit layout is 0x1 for goods state, 0x2 for hint and 0x4
 * for a full invalidation.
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

public class IncludeSingleGoodsScreenBindingImpl extends IncludeSingleGoodsScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 and 2 get no id entry: the search input and the state label are found through
        // the library's binding tags instead, which is why the constructor clears their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_type_spinner, 3);
        sViewsWithIds.put(R.id.sale_channel_label, 4);
        sViewsWithIds.put(R.id.sale_channel_spinner, 5);
        sViewsWithIds.put(R.id.goods_state_spinner, 6);
        sViewsWithIds.put(R.id.tv_recovery_time, 7);
        sViewsWithIds.put(R.id.search, 8);
        sViewsWithIds.put(R.id.reset, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public IncludeSingleGoodsScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root, the two tagged views and the seven views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private IncludeSingleGoodsScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.quarovo.common.widget.spinner.MySpinner) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (com.quarovo.common.widget.spinner.MySpinner) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[1]
            , (com.quarovo.common.widget.spinner.MySpinner) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the marker tags the library used to locate the views that carry expressions; the
        // root and slot 2 are treated the same way.
        this.searchInput.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both masks used in executeBindings (0x5 and 0x6), so a full
                // invalidation rewrites both texts.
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
        // Ids come from BR; an unknown id returns false, and a value that is not a String throws
        // ClassCastException at the cast.
        if (BR.goodsState == variableId) {
            setGoodsState((java.lang.String) variable);
        }
        else if (BR.hint == variableId) {
            setHint((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGoodsState(@Nullable java.lang.String goodsState) {
        this.mGoodsState = goodsState;
        synchronized(this) {
            // OR keeps any pending hint change, so both updates land in the same pass.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells observers of this binding's own properties; requestRebind
        // only schedules executeBindings instead of running it here.
        notifyPropertyChanged(BR.goodsState);
        super.requestRebind();
    }

    @Override
    public void setHint(@Nullable java.lang.String hint) {
        this.mHint = hint;
        synchronized(this) {
            // 0x2 is the hint bit, tested by the 0x6 mask in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hint);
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
            // Snapshot and reset under the lock, so a setter running during the pass sets fresh
            // bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String v0 = mGoodsState;
        // 0x5 is the goods-state bit or a full invalidation; for example goodsState "A" shows
        // "A状态".
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, v0 + "状态");
        }
        java.lang.String v1 = mHint;
        // 0x6 is the hint bit or a full invalidation; for example hint "X" becomes "请输入X".
        if ((dirtyFlags & 0x6L) != 0) {
            this.searchInput.setHint("请输入" + v1);
        }
    }

    /**
     * All bits set at construction mark everything pending until the first executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
