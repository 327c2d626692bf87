/*
 * Binds a fragment layout that hosts two included sub-layouts to its view fields, and forwards
 * binding work to those nested bindings. The static tables tell mapBindings which of 49 slots each
 * tagged view, id-bearing view and included binding lands in. The constructor then hands those
 * slots to the parent class in a fixed order. The class has no variables of its own, so its dirty
 * flags track only a full refresh (0x4) and change events from the two nested bindings (0x1, 0x2).
 * Every rebind clears the flags and runs the nested bindings' pending work.
 */
package com.hd.order.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.order.R;
import com.hd.order.BR;

public class FragmentUnderLineBindingImpl extends FragmentUnderLineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 49 is the size of the bindings array. Slot 0 is the root, slots 1 and 2 are the views
        // that host the includes, slots 3 and 4 are the included bindings, and slots 5 to 48 are
        // the id-bearing views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(49);
        // The include inside the view at slot 1 becomes a nested binding stored at slot 3, and the
        // one inside slot 2 is stored at slot 4. That is why the constructor casts slots 3 and 4
        // to binding types rather than to views.
        sIncludes.setIncludes(1, 
            new String[] {"order_information_child"},
            new int[] {3},
            new int[] {R.layout.order_information_child});
        sIncludes.setIncludes(2, 
            new String[] {"order_item_head_layout"},
            new int[] {4},
            new int[] {R.layout.order_item_head_layout});
        // Views that carry only an id, not a binding tag, are found through this table, which maps
        // each id to its slot. An id absent from this table is never placed in the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_under, 5);
        sViewsWithIds.put(R.id.frame_un_order_tab_menu, 6);
        sViewsWithIds.put(R.id.frame_third_un_list_order, 7);
        sViewsWithIds.put(R.id.ll_no_empty_view, 8);
        sViewsWithIds.put(R.id.img_no_empty_view, 9);
        sViewsWithIds.put(R.id.tv_no_empty_view, 10);
        sViewsWithIds.put(R.id.frame, 11);
        sViewsWithIds.put(R.id.const_top_event, 12);
        sViewsWithIds.put(R.id.tv_btn_l, 13);
        sViewsWithIds.put(R.id.text_reprint, 14);
        sViewsWithIds.put(R.id.invoices_print, 15);
        sViewsWithIds.put(R.id.tv_product_information, 16);
        sViewsWithIds.put(R.id.recycler_product_info, 17);
        sViewsWithIds.put(R.id.tv_show_more_order, 18);
        sViewsWithIds.put(R.id.tv_order_amount_name, 19);
        sViewsWithIds.put(R.id.tv_goods_total_amount_name, 20);
        sViewsWithIds.put(R.id.tv_goods_total_amount, 21);
        sViewsWithIds.put(R.id.tv_delivery_fee_name, 22);
        sViewsWithIds.put(R.id.tv_delivery_fee, 23);
        sViewsWithIds.put(R.id.tv_packaging_fee_name, 24);
        sViewsWithIds.put(R.id.tv_packaging_fee, 25);
        sViewsWithIds.put(R.id.text_singe_discount_mark, 26);
        sViewsWithIds.put(R.id.tv_singe_discount, 27);
        sViewsWithIds.put(R.id.tv_singe_discount_price, 28);
        sViewsWithIds.put(R.id.text_member_discount_mark, 29);
        sViewsWithIds.put(R.id.tv_member_discount_name, 30);
        sViewsWithIds.put(R.id.tv_member_discount, 31);
        sViewsWithIds.put(R.id.text_full_discount_mark, 32);
        sViewsWithIds.put(R.id.full_discount_text_name, 33);
        sViewsWithIds.put(R.id.full_discount_text, 34);
        sViewsWithIds.put(R.id.text_coupon_discount_mark, 35);
        sViewsWithIds.put(R.id.tv_coupon_name, 36);
        sViewsWithIds.put(R.id.tv_coupon, 37);
        sViewsWithIds.put(R.id.text_customer_discount_mark, 38);
        sViewsWithIds.put(R.id.customer_discount_text, 39);
        sViewsWithIds.put(R.id.customer_discount, 40);
        sViewsWithIds.put(R.id.text_zero_collection_discount_mark, 41);
        sViewsWithIds.put(R.id.tv_zero_collection_name, 42);
        sViewsWithIds.put(R.id.tv_zero_collection, 43);
        sViewsWithIds.put(R.id.member_price_discount_name, 44);
        sViewsWithIds.put(R.id.member_price_discount, 45);
        sViewsWithIds.put(R.id.tv_store_receivable_name, 46);
        sViewsWithIds.put(R.id.tv_store_receivable, 47);
        sViewsWithIds.put(R.id.fl_order_select_refund, 48);
    }
    /**
     * Root view of the layout, taken from slot 0 and kept so that its tag can be cleared after
     * mapping.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Maps the view tree under root into a 49-slot array using the two static tables, then passes
     * the array to the private constructor.
     */
    public FragmentUnderLineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    private FragmentUnderLineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of locally observed fields and matches the two cases handled by
        // onFieldChange. The casts below are positional and must follow the parameter order of
        // FragmentUnderLineBinding's constructor, while the slot numbers come from the static
        // tables. Changing either one means re-checking this list. A swapped entry gives a field
        // the wrong view, or throws ClassCastException when the types differ.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[12]
            , (AppCompatTextView) bindings[40]
            , (AppCompatTextView) bindings[39]
            , (FrameLayout) bindings[48]
            , (LinearLayout) bindings[11]
            , (FrameLayout) bindings[7]
            , (FrameLayout) bindings[6]
            , (AppCompatTextView) bindings[34]
            , (AppCompatTextView) bindings[33]
            , (AppCompatImageView) bindings[9]
            , (OrderItemHeadLayoutBinding) bindings[4]
            , (AppCompatTextView) bindings[15]
            , (LinearLayout) bindings[8]
            , (AppCompatTextView) bindings[45]
            , (AppCompatTextView) bindings[44]
            , (OrderInformationChildBinding) bindings[3]
            , (RecyclerView) bindings[17]
            , (AppCompatTextView) bindings[35]
            , (AppCompatTextView) bindings[38]
            , (AppCompatTextView) bindings[32]
            , (AppCompatTextView) bindings[29]
            , (AppCompatTextView) bindings[14]
            , (AppCompatTextView) bindings[26]
            , (AppCompatTextView) bindings[41]
            , (AppCompatTextView) bindings[13]
            , (AppCompatTextView) bindings[37]
            , (AppCompatTextView) bindings[36]
            , (AppCompatTextView) bindings[23]
            , (AppCompatTextView) bindings[22]
            , (AppCompatTextView) bindings[21]
            , (AppCompatTextView) bindings[20]
            , (AppCompatTextView) bindings[31]
            , (AppCompatTextView) bindings[30]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[19]
            , (AppCompatTextView) bindings[25]
            , (AppCompatTextView) bindings[24]
            , (AppCompatTextView) bindings[16]
            , (AppCompatTextView) bindings[18]
            , (AppCompatTextView) bindings[27]
            , (AppCompatTextView) bindings[28]
            , (AppCompatTextView) bindings[47]
            , (AppCompatTextView) bindings[46]
            , (AppCompatTextView) bindings[43]
            , (AppCompatTextView) bindings[42]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // mapBindings found these views through their binding tags. Clearing the tags after
        // mapping leaves each view's tag free for other code.
        this.mboundView0.setTag(null);
        this.topLayout.setTag(null);
        this.middleLayout.setTag(null);
        // Attaches this binding to root so it can be looked up from the view later.
        setRootTag(root);
        // Schedules the first bind. Until that pass runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 marks a full refresh. This assignment replaces any pending nested-change
                // bits instead of merging with them.
                mDirtyFlags = 0x4L;
        }
        // The nested bindings are invalidated too. Without this, their views would keep stale
        // values after a full refresh of this binding.
        orderInformationChild.invalidateAll();
        itemHeadLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either nested binding counts as pending here, because only this
        // binding's executeBindings drives them.
        if (orderInformationChild.hasPendingBindings()) {
            return true;
        }
        if (itemHeadLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables, so every id is reported as set and nothing is stored.
        // A true result therefore does not confirm that the id belongs to this binding.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested bindings get the same owner, so anything they observe follows the same
        // lifecycle as this binding.
        orderInformationChild.setLifecycleOwner(lifecycleOwner);
        itemHeadLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the order information child binding and field 1 is the item head
        // binding, matching the flag mapping below. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeOrderInformationChild((OrderInformationChildBinding) object, fieldId);
            case 1 :
                return onChangeItemHeadLayout((OrderItemHeadLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrderInformationChild(OrderInformationChildBinding OrderInformationChild, int fieldId) {
        // Only a change to the BR.code property marks this binding dirty. Returning true tells the
        // base class that the change matters and a rebind is due.
        if (fieldId == BR.code) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemHeadLayout(OrderItemHeadLayoutBinding ItemHeadLayout, int fieldId) {
        if (fieldId == BR.code) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, because no view of this layout is written
            // from them. The only work here is delegating to the nested bindings.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the nested binding's pending work now, inside this pass, so both
        // layouts update together.
        executeBindingsOn(orderInformationChild);
        executeBindingsOn(itemHeadLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): orderInformationChild
        flag 1 (0x2L): itemHeadLayout
        flag 2 (0x4L): null
    flag mapping end*/
}
