/*
 * Builds the fragment_refund binding. The constructor has mapBindings collect 38 slots from the
 * inflated tree; it passes 37 of them to FragmentRefundBinding in parameter order and keeps slot 1
 * as mboundView0. Three included bindings are observed as local fields 0 to 2, and a BR.code
 * change in one of them sets that child's own bit in mDirtyFlags. invalidateAll uses bit 0x8. With
 * no expressions of its own, executeBindings only clears the flags and runs the three children;
 * hasPendingBindings, invalidateAll and setLifecycleOwner also reach those children.
 */
package com.hd.order.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hd.order.BR;

public class FragmentRefundBindingImpl extends FragmentRefundBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 38 slots: 0 to 3 hold container views, 4 to 6 the included bindings, and 7 to
        // 37 the views found by id. The constructor reads each slot from 0 to 37 exactly once.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(38);
        // The view in slot 1 includes order_no_empty_view, whose binding goes to slot 4; the next
        // two calls do the same for slots 2 and 3, with bindings in slots 5 and 6.
        sIncludes.setIncludes(1, 
            new String[] {"order_no_empty_view"},
            new int[] {4},
            new int[] {com.hd.order.R.layout.order_no_empty_view});
        sIncludes.setIncludes(2, 
            new String[] {"order_information_child"},
            new int[] {5},
            new int[] {com.hd.order.R.layout.order_information_child});
        sIncludes.setIncludes(3, 
            new String[] {"order_item_head_layout"},
            new int[] {6},
            new int[] {com.hd.order.R.layout.order_item_head_layout});
        // The slot numbers here must match the indexes the constructor reads. For example,
        // customer_discount sits at 28 and becomes tvDiyDiscountAmount.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.hd.order.R.id.frame_refund_tab_menu, 7);
        sViewsWithIds.put(com.hd.order.R.id.frame_refund_list_order, 8);
        sViewsWithIds.put(com.hd.order.R.id.frame, 9);
        sViewsWithIds.put(com.hd.order.R.id.order_drv, 10);
        sViewsWithIds.put(com.hd.order.R.id.tv_btn_l, 11);
        sViewsWithIds.put(com.hd.order.R.id.text_refund_reprint, 12);
        sViewsWithIds.put(com.hd.order.R.id.tv_product_information, 13);
        sViewsWithIds.put(com.hd.order.R.id.recycler_product_info, 14);
        sViewsWithIds.put(com.hd.order.R.id.tv_show_more_order, 15);
        sViewsWithIds.put(com.hd.order.R.id.tv_order_amount_name, 16);
        sViewsWithIds.put(com.hd.order.R.id.tv_goods_total_amount_name, 17);
        sViewsWithIds.put(com.hd.order.R.id.tv_goods_total_amount, 18);
        sViewsWithIds.put(com.hd.order.R.id.tv_delivery_fee_name, 19);
        sViewsWithIds.put(com.hd.order.R.id.tv_delivery_fee, 20);
        sViewsWithIds.put(com.hd.order.R.id.tv_packaging_fee_name, 21);
        sViewsWithIds.put(com.hd.order.R.id.tv_packaging_fee, 22);
        sViewsWithIds.put(com.hd.order.R.id.tv_coupon_name, 23);
        sViewsWithIds.put(com.hd.order.R.id.tv_coupon, 24);
        sViewsWithIds.put(com.hd.order.R.id.tv_member_discount_name, 25);
        sViewsWithIds.put(com.hd.order.R.id.tv_member_discount, 26);
        sViewsWithIds.put(com.hd.order.R.id.customer_discount_text, 27);
        sViewsWithIds.put(com.hd.order.R.id.customer_discount, 28);
        sViewsWithIds.put(com.hd.order.R.id.tv_store_receivable_name, 29);
        sViewsWithIds.put(com.hd.order.R.id.tv_store_receivable, 30);
        sViewsWithIds.put(com.hd.order.R.id.tv_order_ref_amount_name, 31);
        sViewsWithIds.put(com.hd.order.R.id.tv_refund_method_name, 32);
        sViewsWithIds.put(com.hd.order.R.id.tv_refund_method, 33);
        sViewsWithIds.put(com.hd.order.R.id.tv_refunded_amount_name, 34);
        sViewsWithIds.put(com.hd.order.R.id.tv_refunded_amount, 35);
        sViewsWithIds.put(com.hd.order.R.id.tv_refunded_reason_name, 36);
        sViewsWithIds.put(com.hd.order.R.id.tv_refunded_reason, 37);
    }
    /**
     * This is the view in slot 1, which contains the empty-view include; the superclass has no
     * field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentRefundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private FragmentRefundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 observed local fields match the three cases in onFieldChange. The casts follow
        // FragmentRefundBinding's parameter order, not slot order: slot 10 (order_drv) becomes
        // orderScrollView, slot 14 (recycler_product_info) becomes rvGoods, and slot 9 (frame)
        // becomes tabMenuLayout.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (com.hd.order.databinding.OrderNoEmptyViewBinding) bindings[4]
            , (com.hd.order.databinding.OrderItemHeadLayoutBinding) bindings[6]
            , (android.widget.ScrollView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.hd.order.databinding.OrderInformationChildBinding) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            );
        // Resets the tags of the four container views once mapping is done; the bindings and
        // id-located views in slots 4 onward are not touched here.
        this.CLLeftContainer.setTag(null);
        // Slot 1 is read here because it is the only slot the superclass does not receive.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView0.setTag(null);
        this.orderInfoLayout.setTag(null);
        this.orderRootLayout.setTag(null);
        // Associates this binding with the root view so it can be found from that view later.
        setRootTag(root);
        // Overwrites the all-ones initial mDirtyFlags with 0x8 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits 0x1, 0x2 and 0x4 belong to the three local fields, so 0x8 is the
                // whole-rebind bit; assigning it drops any pending field bits.
                mDirtyFlags = 0x8L;
        }
        // Each include is invalidated as well, so its own views are rebound in the next pass.
        noEmptyView.invalidateAll();
        refundOrderChild.invalidateAll();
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
        // Children are checked in the same order executeBindings runs them, and the first one with
        // pending work ends the check with true.
        if (noEmptyView.hasPendingBindings()) {
            return true;
        }
        if (refundOrderChild.hasPendingBindings()) {
            return true;
        }
        if (itemHeadLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and stores nothing.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each included binding gets the same lifecycle owner as this one.
        noEmptyView.setLifecycleOwner(lifecycleOwner);
        refundOrderChild.setLifecycleOwner(lifecycleOwner);
        itemHeadLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field ids line up with bit positions: 0 sets 0x1, 1 sets 0x2 and 2 sets 0x4. Any other
        // field id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeOrderInformationChild((com.hd.order.databinding.OrderInformationChildBinding) object, fieldId);
            case 1 :
                return onChangeNoEmptyView((com.hd.order.databinding.OrderNoEmptyViewBinding) object, fieldId);
            case 2 :
                return onChangeItemHead((com.hd.order.databinding.OrderItemHeadLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrderInformationChild(com.hd.order.databinding.OrderInformationChildBinding OrderInformationChild, int fieldId) {
        // Only changes to BR.code set a bit. Any other field id returns false.
        if (fieldId == BR.code) {
                synchronized(this) {
                    // Example: with mDirtyFlags at 0, a BR.code change from refundOrderChild
                    // leaves it at 0x1, and the next hasPendingBindings returns true.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        return false;
    }
    private boolean onChangeNoEmptyView(com.hd.order.databinding.OrderNoEmptyViewBinding NoEmptyView, int fieldId) {
        // Unlike FragmentOnlineBindingImpl, BR._all is not accepted here, so a general change
        // notification from this child returns false.
        if (fieldId == BR.code) {
                synchronized(this) {
                    // Example: flags already at 0x1 become 0x3, and both changes wait for the same
                    // pass.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        return false;
    }
    private boolean onChangeItemHead(com.hd.order.databinding.OrderItemHeadLayoutBinding ItemHead, int fieldId) {
        if (fieldId == BR.code) {
                synchronized(this) {
                    // If all three children have changed, the flags are now 0x7.
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The reset happens before the children run, so a change raised during their passes
            // sets a bit again rather than being lost.
            mDirtyFlags = 0;
        }
        // Runs the included bindings in the same order as their sIncludes entries: empty view,
        // order information, head layout.
        executeBindingsOn(noEmptyView);
        executeBindingsOn(refundOrderChild);
        executeBindingsOn(itemHeadLayout);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
