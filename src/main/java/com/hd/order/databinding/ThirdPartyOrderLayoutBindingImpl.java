/*
 * Binds the third-party order layout. It resolves 31 view slots from the inflated root, and two of
 * those slots hold nested bindings, one for an order-information block and one for an item-head
 * block, which it keeps in step with itself. A 64-bit dirty mask records pending work: bits 0x1
 * and 0x2 are set when the matching nested binding reports a whole-object change, and bit 0x4 is
 * set by a full invalidation. Lifecycle owner, invalidation, pending checks and rebinding are each
 * forwarded to both nested bindings, while this binding sets no values of its own and only clears
 * its mask when it executes.
 */
package com.hd.order.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hd.order.BR;
import com.hd.order.R;

public class ThirdPartyOrderLayoutBindingImpl extends ThirdPartyOrderLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 31 is the total slot count and must match the size passed to mapBindings. The container
        // in slot 1 hosts the order_information_child layout, whose binding goes in slot 3, and
        // the container in slot 2 hosts order_item_head_layout in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(1, 
            new String[] {"order_information_child"},
            new int[] {3},
            new int[] {R.layout.order_information_child});
        sIncludes.setIncludes(2, 
            new String[] {"order_item_head_layout"},
            new int[] {4},
            new int[] {R.layout.order_item_head_layout});
        // Maps each plain view id to its fixed slot, 5 through 30, which the constructor then
        // casts to the matching widget type.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame_tab_menu, 5);
        sViewsWithIds.put(R.id.frame_third_list_order, 6);
        sViewsWithIds.put(R.id.ll_no_empty_view, 7);
        sViewsWithIds.put(R.id.img_no_empty_view, 8);
        sViewsWithIds.put(R.id.tv_no_empty_view, 9);
        sViewsWithIds.put(R.id.frame, 10);
        sViewsWithIds.put(R.id.recycler_button_operating, 11);
        sViewsWithIds.put(R.id.tv_product_information, 12);
        sViewsWithIds.put(R.id.recycler_product_info, 13);
        sViewsWithIds.put(R.id.tv_show_more_order, 14);
        sViewsWithIds.put(R.id.tv_order_amount_name, 15);
        sViewsWithIds.put(R.id.tv_goods_total_amount_name, 16);
        sViewsWithIds.put(R.id.tv_goods_total_amount, 17);
        sViewsWithIds.put(R.id.tv_delivery_fee_name, 18);
        sViewsWithIds.put(R.id.tv_delivery_fee, 19);
        sViewsWithIds.put(R.id.tv_packaging_fee_name, 20);
        sViewsWithIds.put(R.id.tv_packaging_fee, 21);
        sViewsWithIds.put(R.id.tv_total_discount_amount_name, 22);
        sViewsWithIds.put(R.id.tv_total_discount_amount, 23);
        sViewsWithIds.put(R.id.tv_store_receivable_name, 24);
        sViewsWithIds.put(R.id.tv_store_receivable, 25);
        sViewsWithIds.put(R.id.tv_invoice_information, 26);
        sViewsWithIds.put(R.id.tv_invoice_name, 27);
        sViewsWithIds.put(R.id.tv_invoice, 28);
        sViewsWithIds.put(R.id.tv_invoice_number_name, 29);
        sViewsWithIds.put(R.id.tv_invoice_number, 30);
    }

    public ThirdPartyOrderLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 31-element array indexed by slot, which the
        // private constructor then hands to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ThirdPartyOrderLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, matching the two localFieldId cases in
        // onFieldChange. Each cast must agree with the widget found in that slot, or a
        // ClassCastException follows.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (com.hd.order.databinding.OrderItemHeadLayoutBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (com.hd.order.databinding.OrderInformationChildBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            );
        // Clearing the tags removes the markers used to locate these three containers during
        // mapping, so they do not linger on the views.
        this.rootLayout.setTag(null);
        this.layoutTop.setTag(null);
        this.layoutBottom.setTag(null);
        setRootTag(root);
        // Starts from a full invalidation and schedules the first rebind; this replaces the
        // all-ones initial mask with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is set only here and is distinct from the two nested-binding bits, so
                // hasPendingBindings reports true until executeBindings clears it.
                mDirtyFlags = 0x4L;
        }
        orderChild.invalidateAll();
        includedOrderItemHead.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The mask is read under the same lock its writers use, and the nested checks run
            // outside that lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (orderChild.hasPendingBindings()) {
            return true;
        }
        if (includedOrderItemHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing a value, so every variable appears accepted.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Going by the casts, case 0 carries the information-child binding and case 1 the
        // item-head binding; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return handleInformationChildChange((com.hd.order.databinding.OrderInformationChildBinding) object, fieldId);
            case 1 :
                return handleItemHeadChange((com.hd.order.databinding.OrderItemHeadLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean handleInformationChildChange(com.hd.order.databinding.OrderInformationChildBinding InformationChild, int fieldId) {
        // Only a whole-object change marks this binding dirty, so a mask of 0x4 becomes 0x5.
        // Returning true tells the caller a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean handleItemHeadChange(com.hd.order.databinding.OrderItemHeadLayoutBinding ItemHead, int fieldId) {
        // Same rule as above but with bit 0x2, so changes from both nested bindings together give
        // 0x3.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The nested bindings get the same owner, so their observers follow the same lifecycle as
        // this one.
        super.setLifecycleOwner(lifecycleOwner);
        orderChild.setLifecycleOwner(lifecycleOwner);
        includedOrderItemHead.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is zeroed before the nested bindings run, so a change raised during the run
            // sets a fresh bit instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(orderChild);
        executeBindingsOn(includedOrderItemHead);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
