/*
 * Binds the table-ticket fragment layout and routes its print button through a ClickListener to
 * onItemClick. Setting ticketData or viewModel sets a dirty bit and requests a rebind.
 * executeBindings snapshots and clears the flags under the lock. It pushes ticketData into the
 * nested table_ticket binding on a data change or full refresh, attaches the click listener on a
 * full refresh, then runs the nested binding. A click reads the view model at click time and saves
 * the ticket config only if one is set.
 */
package com.hd.setting.databinding;

import com.hd.setting.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hd.setting.BR;
import com.hd.setting.api.response.TicketRespData;
import com.hd.setting.callback2.ClickListener;
import com.hd.setting.viewmodel.TicketSettingViewModel;

public class FragmentTableTicketBindingImpl extends FragmentTableTicketBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The LinearLayout in slot 2 (ticketLayout) includes table_ticket, and that child binding
        // goes in slot 3.
        sIncludes.setIncludes(2, 
            new String[] {"table_ticket"},
            new int[] {3},
            new int[] {R.layout.table_ticket});
        // Ids map to slots 4–9. The root, the print button and the include host are absent from
        // this table because mapBindings locates them by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.tv_print_table, 5);
        sViewsWithIds.put(R.id.sw_print_table, 6);
        sViewsWithIds.put(R.id.rl_rv_ticket, 7);
        sViewsWithIds.put(R.id.rv_ticket, 8);
        sViewsWithIds.put(R.id.cl_ticket_bottom, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentTableTicketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is slots 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentTableTicketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 reserves observed field 0 for tableTicketBinding, which onFieldChange
        // handles as case 0.
        super(bindingComponent, root, 1
            , (View) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.hd.setting.databinding.TableTicketBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.Button) bindings[1]
            , (android.widget.Switch) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.ticketLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.printButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // mCallback1 was created just before this call with source id 1, so the first pass can
        // attach it to the print button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3, the full-refresh bit. executeBindings tests it both to push
                // ticketData and to attach the click listener.
                mDirtyFlags = 0x8L;
        }
        tableTicketBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending nested binding also counts as pending for this one.
        if (tableTicketBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than viewModel and ticketData return false.
        if (BR.viewModel == variableId) {
            setViewModel((TicketSettingViewModel) variable);
        }
        else if (BR.ticketData == variableId) {
            setTicketData((TicketRespData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TicketSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // executeBindings does not test bit 0x2, so a new view model changes no view.
            // onItemClick reads mViewModel directly, so the new value applies from the next click.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of this binding's own properties, then schedules a pass.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setTicketData(@Nullable TicketRespData TicketData) {
        this.mTicketData = TicketData;
        synchronized(this) {
            // Bit 0x4 lies inside the 0xc mask that executeBindings uses to push ticketData to the
            // nested binding.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.ticketData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTableTicket((com.hd.setting.databinding.TableTicketBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTableTicket(com.hd.setting.databinding.TableTicketBinding TableTicket, int fieldId) {
        // A BR._all change in the nested binding sets 0x1. executeBindings tests no mask with that
        // bit, so it only makes this binding pending.
        if (fieldId == BR._all) {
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
        tableTicketBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        // The snapshot and clear happen together under the lock. A setter that runs afterwards
        // sets its bit in the now-cleared flags, and that bit drives the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TicketRespData ticketData = mTicketData;
        // 0xc is 0x4 | 0x8. After setTicketData the flags are 0x4, so the data is pushed; after
        // only setViewModel they are 0x2, so this is skipped. On a full refresh the current value
        // is pushed even if it is null.
        if ((dirtyFlags & 0xcL) != 0) {
            this.tableTicketBinding.setTicketData(ticketData);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener is attached only on a full refresh and then stays on the button.
            this.printButton.setOnClickListener(mCallback1);
        }
        // The nested binding runs after it has received ticketData, so the new value binds in this
        // same pass.
        executeBindingsOn(tableTicketBinding);
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.hd.setting.viewmodel.TicketSettingViewModel viewModel = mViewModel;



        // A click before any view model is set does nothing. sourceId is ignored because only one
        // callback exists.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // The view model is read once into a local, so the saveTicketConfig call goes to the
            // instance that was checked.
            viewModel.saveTicketConfig();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tableTicket
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): ticketData
        flag 3 (0x8L): null
    flag mapping end*/
}
