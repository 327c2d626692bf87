/*
 * Wires the cashier category layout to its generated base class. The constructor resolves 27 view
 * slots from two static tables, then marks itself dirty and asks for a rebind. Changes collect as
 * bits in one long, mDirtyFlags, set by setTitle and by the included title binding, each under a
 * lock on this object. A later executeBindings pass takes and clears those bits. When bit 0x2 or
 * 0x4 is set it writes a fixed prefix plus the stored title to buttonSelectGoods, and it then runs
 * the title binding's own pass.
 */
package com.hd.management.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.hd.management.R;
import com.hd.management.BR;

/**
 * Binds the cashier category layout. Its only variable is title, which sets the text of
 * buttonSelectGoods. Invalidation, pending checks and the lifecycle owner are all passed on to the
 * included title binding.
 */
public class FragmentCashierCategoryBindingImpl extends FragmentCashierCategoryBinding {

    /**
     * Slot 1 holds one include of include_title, and that include's binding goes to slot 3. The
     * table is sized to the same 27 slots as the bindings array given to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot, 4 through 26. Slots 0 to 2 have no entry here, and slot 3
     * belongs to the include, which together gives 27 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(1, 
            new String[] {"include_title"},
            new int[] {3},
            new int[] {R.layout.include_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.const_syn_class_goods, 4);
        sViewsWithIds.put(R.id.text_syn_class_goods, 5);
        sViewsWithIds.put(R.id.img_syn_des, 6);
        sViewsWithIds.put(R.id.sw_syn_class_goods, 7);
        sViewsWithIds.put(R.id.text_sorting_usage_tips, 8);
        sViewsWithIds.put(R.id.constraintLayout3, 9);
        sViewsWithIds.put(R.id.cashierRecyclerView, 10);
        sViewsWithIds.put(R.id.line, 11);
        sViewsWithIds.put(R.id.goodsRefreshLayout, 12);
        sViewsWithIds.put(R.id.goodsRecyclerView, 13);
        sViewsWithIds.put(R.id.scard_view, 14);
        sViewsWithIds.put(R.id.addCategoryLayout, 15);
        sViewsWithIds.put(R.id.addCategory, 16);
        sViewsWithIds.put(R.id.bottom_line, 17);
        sViewsWithIds.put(R.id.addGoodsLayout, 18);
        sViewsWithIds.put(R.id.button_sales_channels, 19);
        sViewsWithIds.put(R.id.button_edit, 20);
        sViewsWithIds.put(R.id.button_batch_operation, 21);
        sViewsWithIds.put(R.id.button_sort, 22);
        sViewsWithIds.put(R.id.button_more, 23);
        sViewsWithIds.put(R.id.button_exit_goods_sort, 24);
        sViewsWithIds.put(R.id.group_sort_states, 25);
        sViewsWithIds.put(R.id.group_empty_data_states, 26);
    }

    public FragmentCashierCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot array has to exist before the private constructor can unpack it, so mapBindings
        // runs inside this() and walks the root view once.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentCashierCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and field 0 is the title binding handled
        // in onFieldChange. Each bindings[i] cast must match the view type found at slot i, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.view.View) bindings[17]
            , (androidx.appcompat.widget.AppCompatButton) bindings[21]
            , (androidx.appcompat.widget.AppCompatButton) bindings[20]
            , (androidx.appcompat.widget.AppCompatButton) bindings[24]
            , (androidx.appcompat.widget.AppCompatButton) bindings[23]
            , (androidx.appcompat.widget.AppCompatButton) bindings[19]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.quarovo.common.widget.refresh.RefreshLayout) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[26]
            , (androidx.constraintlayout.widget.Group) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.view.View) bindings[11]
            , (com.meetsl.scardview.SCardView) bindings[14]
            , (android.widget.Switch) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.hd.management.databinding.IncludeTitleBinding) bindings[3]
            );
        // Clears the tags that mapBindings read to find these three views, so they hold null
        // afterwards.
        this.buttonSelectGoods.setTag(null);
        this.constGoodsTop.setTag(null);
        this.emptyLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, and narrows it to 0x4
        // before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes the 0x6 mask in executeBindings, so the buttonSelectGoods text is set
                // again.
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so executeBindingsOn at the end of the pass refreshes its
        // views as well.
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
        // A parent with no flags still reports pending work while the title binding has any.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.title returns false, telling the caller the variable was not taken.
        // A non-String value for title throws ClassCastException at the cast.
        if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Flag 1 makes the next pass recompute the buttonSelectGoods text.
            mDirtyFlags |= 0x2L;
        }
        // Listeners for BR.title are told before the rebind is scheduled. For example,
        // setTitle("X") leaves 0x2 set, so the next pass writes the prefix followed by X to
        // buttonSelectGoods.
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the title binding the same owner, so both bindings follow one lifecycle.
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is watched; any other id returns false, meaning no change was taken.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleInclude((com.hd.management.databinding.IncludeTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleInclude(com.hd.management.databinding.IncludeTitleBinding TitleInclude, int fieldId) {
        switch (fieldId) {
            // Fields other than BR.titleBinding return false and set no bit.
            case BR.titleBinding :
                synchronized(this) {
                    // 0x1 lies outside the 0x6 mask in executeBindings, so this change leaves the
                    // button text untouched and only leads to the child pass.
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setTitle that runs after this point sets its
        // bit again for the next pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.mTitle;
        java.lang.String titleStringConcatIt2s = null;

        // 0x2 comes from setTitle and 0x4 from invalidateAll; 0x1 alone skips this. A null title
        // still concatenates, giving the prefix followed by the word null.
        if ((dirtyFlags & 0x6L) != 0) {
                    // read "添加" + title
                    titleStringConcatIt2s = ("添加") + (title);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonSelectGoods, titleStringConcatIt2s);
        }
        // The title binding's pass runs on every call, whatever bits were set.
        executeBindingsOn(titleLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): title
        flag 2 (0x4L): null
    flag mapping end*/
}
