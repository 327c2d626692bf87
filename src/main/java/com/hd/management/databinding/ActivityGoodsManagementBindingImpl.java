/*
 * Concrete binding for the goods-management layout that takes the six views from the inflated tree
 * and keeps a dirty bit mask. It writes storeName into storeNameView as a prefixed label.
 * setStoreName sets bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings
 * copies and clears the mask under the object lock, then updates the text if either bit was set.
 * Slots 0 (root) and 1 (storeNameView) are not in viewIdMap; mapBindings fills them from the tree,
 * and the constructor then clears their tags.
 */
package com.hd.management.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hd.management.BR;
import com.hd.management.R;

public class ActivityGoodsManagementBindingImpl extends ActivityGoodsManagementBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Starts at -1, with every bit set, so the binding counts as pending even before the
     * constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Maps view ids to slots in the 6-element array that mapBindings returns; each slot number
        // must match the cast at the same index in the private constructor.
        viewIdMap.put(R.id.layout_tools, 2);
        viewIdMap.put(R.id.home, 3);
        viewIdMap.put(R.id.text_gu_qing, 4);
        viewIdMap.put(R.id.goods_management_fragment, 5);
    }

    public ActivityGoodsManagementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    private ActivityGoodsManagementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) views[1]
            , (androidx.fragment.app.FragmentContainerView) views[5]
            , (android.widget.TextView) views[3]
            , (android.widget.LinearLayout) views[2]
            , (androidx.appcompat.widget.AppCompatTextView) views[4]
            );
        this.storeNameView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs a first binding pass so that storeNameView gets its label even if setStoreName is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 bit is dropped; 0x2 on its
                // own still passes the 0x3 test in executeBindings.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.storeName is accepted; any other id returns false and changes nothing. A value
        // that is not a String throws ClassCastException at the cast.
        if (BR.storeName == variableId) {
            setStoreName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStoreName(@Nullable String Store_name) {
        this.storeName = Store_name;
        synchronized(this) {
            // The OR keeps any earlier invalidateAll bit; the view itself is only updated in
            // executeBindings.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.storeName);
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
            // Copying and clearing under the lock means a setter that runs during this pass marks
            // the mask again and gets its own rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String storeName = this.storeName;
        java.lang.String stringValueStoreName = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // String concatenation turns a null storeName into the literal text null: null gives
            // 门店null and "A1" gives 门店A1.
            stringValueStoreName = ("门店"+storeName);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.storeNameView, stringValueStoreName);
        }
    }
}
