/*
 * Keeps the two text views of activity_error_login in step with the ErrorViewModel: setVm and
 * changes to vm.errorMessage or vm.errorType set bits in mDirtyFlags and request a rebind, and
 * executeBindings reads and clears those bits, then refreshes only the views they touch. Bit 0x1
 * stands for errorMessage, 0x2 for errorType, 0x4 for a new vm and 0x8 for a full refresh. The two
 * observable fields are watched through local field slots 0 and 1, which each pass repoints at the
 * current model's fields.
 */
package com.hd.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import com.hd.user.BR;
import com.hd.user.R;
import com.hd.user.viewmodel.ErrorViewModel;
import com.hd.user.viewmodel.VipErrorType;

public class ActivityErrorLoginBindingImpl extends ActivityErrorLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // back carries no expression, so it is found by its id and lands in slot 3 of the array.
        sViewsWithIds.put(R.id.back, 3);
    }
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public ActivityErrorLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityErrorLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots: 0 watches vm.errorMessage and 1 watches vm.errorType, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (TextView) bindings[3]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside both masks 0xd and 0xe, so the next pass rebinds both text
                // views.
                mDirtyFlags = 0x8L;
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
        // Only the vm variable is known here; any other id returns false and changes nothing.
        if (BR.vm == variableId) {
            setVm((ErrorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable ErrorViewModel vm) {
        this.mVm = vm;
        synchronized(this) {
            // 0x4 is in both masks, so a new model refreshes both views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmErrorMessage(fieldId);
            case 1 :
                return onChangeVmErrorType(fieldId);
        }
        return false;
    }
    private boolean onChangeVmErrorMessage(int fieldId) {
        // Only a whole-object change sets the bit; any other field id is reported as not handled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmErrorType(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving mid-bind sets new bits
            // for the following pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ErrorViewModel vm = mVm;
        ObservableField<String> vmErrorMessage = null;
        String vmErrorMessageGet = null;
        ObservableField<VipErrorType> vmErrorType = null;
        VipErrorType vmErrorTypeGet = null;
        if ((dirtyFlags & 0xfL) != 0) {
            // Example: a change to errorType alone leaves 0x2; 0x2 & 0xd is 0, so the username
            // view is skipped, while 0x2 & 0xe is 2 and the error type view is rebound.
            if ((dirtyFlags & 0xdL) != 0) {
                if (vm != null) {
                    vmErrorMessage = vm.getErrorMessage();
                }
                // Points slot 0's listener at the current field, or drops it when vm is null, so
                // later set calls on the field reach onFieldChange.
                updateRegistration(0, vmErrorMessage);
                if (vmErrorMessage != null) {
                    vmErrorMessageGet = vmErrorMessage.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (vm != null) {
                    vmErrorType = vm.getErrorType();
                }
                updateRegistration(1, vmErrorType);
                if (vmErrorType != null) {
                    vmErrorTypeGet = vmErrorType.get();
                }
            }
        }
        // app:username="@{vm.errorMessage}", app:error_type="@{vm.errorType}"
        if ((dirtyFlags & 0xdL) != 0) {
            ErrorViewModel.bindUsername(this.mboundView1, vmErrorMessageGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ErrorViewModel.bindErrorType(this.mboundView2, vmErrorTypeGet);
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
