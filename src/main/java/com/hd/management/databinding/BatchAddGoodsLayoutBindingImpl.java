/*
 * Drives the batch add-goods screen. The String variable mName is written into a guidance line.
 * The included title layout is kept in step by forwarding invalidation, pending checks, the
 * lifecycle owner and binding passes to its own binding. The dirty bits are 0x1 for observable
 * local field 0, 0x2 for setName and 0x4 for invalidateAll. executeBindings snapshots and clears
 * them under the lock, redraws the line on 0x2 or 0x4, then runs the title's bindings.
 */
package com.hd.management.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.hd.management.BR;
import com.hd.management.R;

public class BatchAddGoodsLayoutBindingImpl extends BatchAddGoodsLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots in all: slot 0 is the root, and the include_title layout inside it takes slot
        // 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"include_title"},
            new int[] {2},
            new int[] {R.layout.include_title});
        // Slots 3 to 5 hold views reached by id. Slot 1 is the guidance line, kept as mboundView1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycle_batch_add_goods, 3);
        sViewsWithIds.put(R.id.text_goods_number_tips, 4);
        sViewsWithIds.put(R.id.but_keep, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public BatchAddGoodsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BatchAddGoodsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, which is why onFieldChange tests localFieldId < 1. The arguments follow
        // the parent constructor's order: keep button, list, tips text, title binding.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.hd.management.databinding.IncludeTitleBinding) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidates the child as well; without this the title would keep its old values after a
        // full refresh.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work whenever the child has some, even if this binding's own flags are
        // clear.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.name == variableId) {
            setName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setName(@Nullable java.lang.String name) {
        this.mName = name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.name);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the title binding, so anything it observes follows this
        // screen's lifecycle.
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object changes (BR._all) on field 0 count, and they set bit 1L << 0, which is
        // 0x1.
        if (fieldId == BR._all && localFieldId < 1) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String v0 = mName;
        // The mask 0x6 means setName or invalidateAll. A change on field 0 alone gives 0x1, and
        // 0x1 & 0x6 is 0, so the line is left as it is while the title below still rebinds.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, "扫码或点击添加" + v0 + "，填写名称和售价后保存");
        }
        // Runs the child's pending pass after this binding's own views, within the same call.
        executeBindingsOn(titleLayout);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
