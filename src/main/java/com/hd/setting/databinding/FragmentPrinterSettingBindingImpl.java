package com.hd.setting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hd.setting.BR;
import com.hd.setting.viewmodel.PrintSettingViewModel;

/**
 * Binds the printer settings screen into 50 slots. Slot 0 is the root and slot 1 is the container
 * of the included label_printer layout. Slot 2 holds that layout's binding and slots 3 to 49 hold
 * the views listed by id below.
 */
public class FragmentPrinterSettingBindingImpl extends FragmentPrinterSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 50 must equal the slot count passed to mapBindings. The include placed inside
        // slot 1 stores its binding in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(50);
        sIncludes.setIncludes(1, 
            new String[] {"label_printer"},
            new int[] {2},
            new int[] {com.hd.setting.R.layout.label_printer});
        // Each id maps to a slot index. The constructor casts each slot to a fixed view type, so a
        // renumbered or retyped view here fails with a ClassCastException when the layout is
        // bound.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.hd.setting.R.id.bt_add_printer_non, 3);
        sViewsWithIds.put(com.hd.setting.R.id.const_print_setting, 4);
        sViewsWithIds.put(com.hd.setting.R.id.bt_add_printer, 5);
        sViewsWithIds.put(com.hd.setting.R.id.bt_print_test, 6);
        sViewsWithIds.put(com.hd.setting.R.id.bt_save_print, 7);
        sViewsWithIds.put(com.hd.setting.R.id.bt_del_print, 8);
        sViewsWithIds.put(com.hd.setting.R.id.scrollview, 9);
        sViewsWithIds.put(com.hd.setting.R.id.print_name_layout, 10);
        sViewsWithIds.put(com.hd.setting.R.id.print_name_tv, 11);
        sViewsWithIds.put(com.hd.setting.R.id.print_name_et, 12);
        sViewsWithIds.put(com.hd.setting.R.id.print_type_layout, 13);
        sViewsWithIds.put(com.hd.setting.R.id.print_type_tv, 14);
        sViewsWithIds.put(com.hd.setting.R.id.print_type_spinner, 15);
        sViewsWithIds.put(com.hd.setting.R.id.content_layout, 16);
        sViewsWithIds.put(com.hd.setting.R.id.text_stall_failure, 17);
        sViewsWithIds.put(com.hd.setting.R.id.print_used_layout, 18);
        sViewsWithIds.put(com.hd.setting.R.id.print_used_tv, 19);
        sViewsWithIds.put(com.hd.setting.R.id.print_used_spinner, 20);
        sViewsWithIds.put(com.hd.setting.R.id.cl_print_chu, 21);
        sViewsWithIds.put(com.hd.setting.R.id.print_chu_tv, 22);
        sViewsWithIds.put(com.hd.setting.R.id.cl_chu_spinner, 23);
        sViewsWithIds.put(com.hd.setting.R.id.print_chu_spinner, 24);
        sViewsWithIds.put(com.hd.setting.R.id.print_width_layout, 25);
        sViewsWithIds.put(com.hd.setting.R.id.print_width_tv, 26);
        sViewsWithIds.put(com.hd.setting.R.id.print_width_spinner, 27);
        sViewsWithIds.put(com.hd.setting.R.id.print_line_num_layout, 28);
        sViewsWithIds.put(com.hd.setting.R.id.print_line_num, 29);
        sViewsWithIds.put(com.hd.setting.R.id.print_line_num_spinner, 30);
        sViewsWithIds.put(com.hd.setting.R.id.print_empty_line_layout, 31);
        sViewsWithIds.put(com.hd.setting.R.id.print_empty_line, 32);
        sViewsWithIds.put(com.hd.setting.R.id.print_empty_line_spinner, 33);
        sViewsWithIds.put(com.hd.setting.R.id.print_stall_layout, 34);
        sViewsWithIds.put(com.hd.setting.R.id.print_stall, 35);
        sViewsWithIds.put(com.hd.setting.R.id.print_stall_spinner, 36);
        sViewsWithIds.put(com.hd.setting.R.id.tv_stall_del, 37);
        sViewsWithIds.put(com.hd.setting.R.id.print_connect_layout, 38);
        sViewsWithIds.put(com.hd.setting.R.id.print_connect_tv, 39);
        sViewsWithIds.put(com.hd.setting.R.id.cl_select_device, 40);
        sViewsWithIds.put(com.hd.setting.R.id.iv_device_refresh, 41);
        sViewsWithIds.put(com.hd.setting.R.id.tv_select_device, 42);
        sViewsWithIds.put(com.hd.setting.R.id.print_net_layout, 43);
        sViewsWithIds.put(com.hd.setting.R.id.print_net_tv, 44);
        sViewsWithIds.put(com.hd.setting.R.id.et_ip, 45);
        sViewsWithIds.put(com.hd.setting.R.id.et_port, 46);
        sViewsWithIds.put(com.hd.setting.R.id.connect_net_btn, 47);
        sViewsWithIds.put(com.hd.setting.R.id.rv_device, 48);
        sViewsWithIds.put(com.hd.setting.R.id.rv_printer, 49);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPrinterSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills one array entry per slot. Its count, 50, must
        // match sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    private FragmentPrinterSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, index 0, which is the included countLayout binding handled in
        // onFieldChange. The arguments must follow the superclass constructor's parameter order,
        // not slot order.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (android.widget.TextView) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.EditText) bindings[45]
            , (android.widget.EditText) bindings[46]
            , (com.hd.setting.databinding.LabelPrinterBinding) bindings[2]
            , (android.widget.ImageView) bindings[41]
            , (com.quarovo.common.widget.spinner.SameSpinner) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (com.quarovo.common.widget.spinner.SameSpinner) bindings[33]
            , (android.widget.TextView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (com.quarovo.common.widget.spinner.SameSpinner) bindings[30]
            , (android.widget.EditText) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (com.quarovo.common.widget.spinner.SameSpinner) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (com.quarovo.common.widget.spinner.SameSpinner) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (com.quarovo.common.widget.spinner.SameSpinner) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (com.quarovo.common.widget.spinner.SameSpinner) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[48]
            , (androidx.recyclerview.widget.RecyclerView) bindings[49]
            , (android.widget.ScrollView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[37]
            );
        // The container and root were located by their tags during mapping. Clearing the tags
        // leaves them free for app use.
        this.labelPrinterContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root, so a later lookup on the same view returns this
        // instance.
        setRootTag(root);
        // The initial invalidation schedules the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 (flag 2) replaces any pending bits, and the include
                // is invalidated separately on the next line.
                mDirtyFlags = 0x4L;
        }
        countLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included layout also counts, even when this binding's own
        // flags are clear.
        if (countLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only printSettingViewModel is accepted. Any other id changes nothing and returns false.
        if (BR.printSettingViewModel == variableId) {
            setPrintSettingViewModel((PrintSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * This only stores the reference. It sets no dirty flag and requests no rebind, and
     * executeBindings never reads the model.
     */
    @Override
    public void setPrintSettingViewModel(@Nullable PrintSettingViewModel PrintSettingViewModel) {
        this.mPrintSettingViewModel = PrintSettingViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is countLayout, the only observed field.
        switch (localFieldId) {
            case 0 :
                return onChangeCountLayout((com.hd.setting.databinding.LabelPrinterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCountLayout(com.hd.setting.databinding.LabelPrinterBinding CountLayout, int fieldId) {
        // Only a whole-binding invalidation of the include (BR._all) sets flag 0. Other field ids
        // return false.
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
        // The included binding gets the same lifecycle owner, so both observe on one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        countLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, because nothing in this layout binds
            // expressions of its own. Only the include is executed.
            mDirtyFlags = 0;
        }
        executeBindingsOn(countLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): countLayout
        flag 1 (0x2L): printSettingViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
