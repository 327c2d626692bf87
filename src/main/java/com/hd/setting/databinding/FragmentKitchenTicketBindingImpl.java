/*
 * Implements the kitchen-ticket binding. It maps the inflated view tree into fields and records
 * each change as a bit in mDirtyFlags. Setters and change notices from the included binding only
 * set bits and request a rebind. executeBindings later takes and clears the bits, pushes
 * ticketData into the included ticket binding, and attaches the button click listener on a full
 * refresh only. A button click reaches onItemClick through mCallback1 and calls saveTicketConfig
 * on the current view model if one is set.
 */
package com.hd.setting.databinding;

import com.hd.setting.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.hd.setting.BR;
import com.hd.setting.callback2.ClickListener;

public class FragmentKitchenTicketBindingImpl extends FragmentKitchenTicketBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The tree holds 8 slots: tagged views at 0 to 2, the include at 3 and id-only views at 4
        // to 7, matching the casts in the private constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The kitchen_ticket include sits inside slot 2 (layoutTicket) and its binding is stored
        // in slot 3.
        sIncludes.setIncludes(2, 
            new String[] {"kitchen_ticket"},
            new int[] {3},
            new int[] {R.layout.kitchen_ticket});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.rl_rv_ticket, 5);
        sViewsWithIds.put(R.id.rv_ticket, 6);
        sViewsWithIds.put(R.id.cl_ticket_bottom, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentKitchenTicketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the 8-slot array that the private constructor
        // casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentKitchenTicketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; field 0 is the kitchenTicket include,
        // handled in onFieldChange.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.hd.setting.databinding.KitchenTicketBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.Button) bindings[1]
            );
        // Binding tags were only needed to find these views during mapping, so they are cleared
        // here.
        this.layoutTicket.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.button.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // Sets the full-refresh bit, so the first executeBindings both pushes ticketData and
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 is the full-refresh bit, and on its own it matches
                // both the 0xc and 0x8 branches of executeBindings.
                mDirtyFlags = 0x8L;
        }
        kitchenTicket.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts, since executeBindings runs it through
        // executeBindingsOn.
        if (kitchenTicket.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.hd.setting.viewmodel.TicketSettingViewModel) variable);
        }
        else if (BR.ticketData == variableId) {
            setTicketData((com.hd.setting.api.response.TicketRespData) variable);
        }
        else {
            // Any other variable id is left unset and reported as false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.hd.setting.viewmodel.TicketSettingViewModel Variable) {
        this.viewModel = Variable;
        synchronized(this) {
            // No branch of executeBindings tests 0x2; the view model is read only when a click
            // arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setTicketData(@Nullable com.hd.setting.api.response.TicketRespData Variable) {
        this.ticketData = Variable;
        synchronized(this) {
            // Bit 0x4 makes the next pass hand the new value to kitchenTicket: 0x4 & 0xc = 0x4
            // runs that branch, while 0x4 & 0x8 = 0 skips listener setup.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.ticketData);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include is given the same lifecycle owner as this binding.
        kitchenTicket.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeKitchenTicket((com.hd.setting.databinding.KitchenTicketBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeKitchenTicket(com.hd.setting.databinding.KitchenTicketBinding KitchenTicket, int fieldId) {
        // Only a whole-binding change of the include sets bit 0x1; any other field id is reported
        // as unhandled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set by changes during this pass are kept
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.hd.setting.api.response.TicketRespData ticketData = this.ticketData;

        // 0xc covers ticketData (0x4) or a full refresh (0x8); a null ticketData is passed on as
        // it is.
        if ((dirtyFlags & 0xcL) != 0) {

                this.kitchenTicket.setTicketRespData(ticketData);
        }
        // mCallback1 never changes, so it is attached only on a full refresh.
        if ((dirtyFlags & 0x8L) != 0) {

            this.button.setOnClickListener(mCallback1);
        }
        // Runs the include's own pending bindings after it has received the ticket data.
        executeBindingsOn(kitchenTicket);
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.hd.setting.viewmodel.TicketSettingViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The check and the call both use the local copy, so a concurrent setViewModel(null)
        // cannot slip in between them.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.saveTicketConfig();
        }
    }
    // callbacks
    @Nullable
    private final View.OnClickListener mCallback1;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): kitchenTicket
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): ticketData
        flag 3 (0x8L): null
    flag mapping end*/
}
