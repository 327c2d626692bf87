/*
 * Renders three label TextViews from one prefix string. setPrefix stores the value, sets bit 0x1
 * in mDirtyFlags and asks for a rebind. Later, executeBindings copies and clears the flags under
 * the lock; when 0x1 or the full-refresh bit 0x2 is present, it writes the prefix joined with a
 * fixed suffix into each label. Several setPrefix calls made before that pass add up to one update
 * using the last value.
 */
package com.hd.management.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hd.management.BR;

public class HeaderGoodsInfoComposeBindingImpl extends HeaderGoodsInfoComposeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids are mapped. All four views are found through their binding tags, so mapBindings
        // fills slots 0 to 3 from tags alone.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public HeaderGoodsInfoComposeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HeaderGoodsInfoComposeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // The parent exposes no view fields, so the root and the three labels are held here. Each
        // tag is cleared once mapBindings has used it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies outside the prefix bit but inside the 0x3 mask. So the pass after
                // construction, or after any invalidateAll, rewrites every label even when no
                // prefix was set.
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
        // The prefix arrives under the id BR.Prefix. Any other id is refused with false.
        if (BR.Prefix == variableId) {
            setPrefix((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPrefix(@Nullable java.lang.String Prefix) {
        // Only the flag update is locked. The field is written first and executeBindings reads
        // mPrefix after taking the flags, so the pass sees this value.
        this.mPrefix = Prefix;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.Prefix);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Java concatenation writes a null prefix as the text null, so with no prefix set each
        // label starts with null. With prefix "A", each label becomes "A" followed by its suffix.
        java.lang.String Prefix = mPrefix;
        java.lang.String prefixName = null;
        java.lang.String prefixBarCode = null;
        java.lang.String prefixCode = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // read Prefix + "编码"
                prefixCode = (Prefix) + ("编码");
                // read Prefix + "条码"
                prefixBarCode = (Prefix) + ("条码");
                // read Prefix + "名称"
                prefixName = (Prefix) + ("名称");
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // mboundView1 to mboundView3 receive the first, second and third suffix.
            // TextViewBindingAdapter.setText skips the write when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, prefixCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, prefixBarCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, prefixName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Prefix
        flag 1 (0x2L): null
    flag mapping end*/
}
