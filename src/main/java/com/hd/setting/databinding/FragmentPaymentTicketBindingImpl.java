/*
 * Maps the views of fragment_payment_ticket, drives the included payment_ticket binding and wires
 * the confirm button. Setting ticketData or ticketViewModel records a dirty bit and schedules a
 * rebind; executeBindings then pushes ticketData into the child binding and, on a full
 * invalidation, attaches the click listener. A confirm click reaches onItemClick, which calls
 * saveTicketConfig on whichever view model is set at that moment.
 */
package com.hd.setting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hd.setting.BR;
import com.hd.setting.R;
import com.hd.setting.viewmodel.TicketSettingViewModel;

public class FragmentPaymentTicketBindingImpl extends FragmentPaymentTicketBinding implements com.hd.setting.callback2.ClickListener.ClickCallback  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 8 is the bindings array size; setIncludes says the view in slot 2, the bottomBar,
        // contains the include tagged payment_ticket, whose binding goes into slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2, 
            new String[] {"payment_ticket"},
            new int[] {3},
            new int[] {R.layout.payment_ticket});
        sViewsWithIds = new android.util.SparseIntArray();
        // Plain id lookups fill slots 4 to 7; R.id.content becomes contentLayout and
        // R.id.cl_ticket_bottom becomes ticketBottomView.
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.rl_rv_ticket, 5);
        sViewsWithIds.put(R.id.rv_ticket, 6);
        sViewsWithIds.put(R.id.cl_ticket_bottom, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentPaymentTicketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentPaymentTicketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, which onFieldChange treats as id 0, the
        // included binding.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.hd.setting.databinding.PaymentTicketBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.Button) bindings[1]
            );
        // Slots 1 and 2 were located through binding tags, which are cleared once mapped.
        this.bottomBar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.confirmButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.hd.setting.callback2.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit and the only one that makes executeBindings set the
                // click listener.
                mDirtyFlags = 0x8L;
        }
        paymentTicket.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (paymentTicket.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so a caller can tell an unknown variable from a handled one.
        if (BR.ticketViewModel == variableId) {
            setTicketViewModel((com.hd.setting.viewmodel.TicketSettingViewModel) variable);
        }
        else if (BR.ticketData == variableId) {
            setTicketData((com.hd.setting.api.response.TicketRespData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTicketViewModel(@Nullable com.hd.setting.viewmodel.TicketSettingViewModel TicketViewModel) {
        this.ticketViewModel = TicketViewModel;
        synchronized(this) {
            // executeBindings never reads bit 0x2; the view model matters only when a click
            // arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.ticketViewModel);
        super.requestRebind();
    }
    @Override
    public void setTicketData(@Nullable com.hd.setting.api.response.TicketRespData TicketData) {
        this.ticketData = TicketData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.ticketData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePaymentTicket((com.hd.setting.databinding.PaymentTicketBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePaymentTicket(com.hd.setting.databinding.PaymentTicketBinding PaymentTicket, int fieldId) {
        // Only a change reported as BR.paymentTicket marks bit 0x1; other field ids return false.
        if (fieldId == BR.paymentTicket) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        paymentTicket.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter running during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.hd.setting.api.response.TicketRespData ticketData = this.ticketData;
        // 0xc is 0x4 | 0x8: after only setTicketData since the last pass the flags are 0x4, so
        // setData runs, while 0x4 & 0x8 is 0 and the listener is left as it was.
        if ((dirtyFlags & 0xcL) != 0) {
            paymentTicket.setData(ticketData);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.confirmButton.setOnClickListener(mCallback1);
        }
        executeBindingsOn(paymentTicket);
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId, View view) {
        // Read into a local so the check and the call use one reference; with no view model set
        // the click does nothing.
        TicketSettingViewModel ticketViewModel = this.ticketViewModel;
        if (ticketViewModel != null) {
            ticketViewModel.saveTicketConfig();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): paymentTicket
        flag 1 (0x2L): ticketViewModel
        flag 2 (0x4L): ticketData
        flag 3 (0x8L): null
    flag mapping end*/
}
