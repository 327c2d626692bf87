/*
 * Binds the printer-setting fragment layout to typed view fields. A static table maps view ids to
 * slots in a 52-slot bindings array, and the constructor casts each slot to the matching parent
 * field. One included label layout becomes a child binding and is the only observed field. No
 * binding expression reads the view model, so executeBindings just clears the dirty flags and runs
 * the child. invalidateAll, hasPendingBindings and setLifecycleOwner each also act on the included
 * binding, which keeps parent and child in step.
 */
package com.hd.setting.databinding;

import com.hd.setting.R;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.hd.setting.BR;
import com.hd.setting.viewmodel.PrintSettingViewModel;

public class FragmentPrinterSettingBindingImpl extends FragmentPrinterSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 52 equals the bindings array length. The view in slot 1 (the include host held
        // as layoutLabelPrinter) includes label_printer, and that child binding is stored in slot
        // 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(52);
        sIncludes.setIncludes(1,
            new String[] {"label_printer"},
            new int[] {2},
            new int[] {R.layout.label_printer});
        // Each entry maps a layout id to its bindings index, 3 through 51, after the root and
        // include slots 0–2. The constructor reads every view from the same index, so changing an
        // index here without changing the matching cast breaks the cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bt_add_printer_non, 3);
        sViewsWithIds.put(R.id.const_print_setting, 4);
        sViewsWithIds.put(R.id.bt_add_printer, 5);
        sViewsWithIds.put(R.id.bt_print_test, 6);
        sViewsWithIds.put(R.id.bt_save_print, 7);
        sViewsWithIds.put(R.id.bt_del_print, 8);
        sViewsWithIds.put(R.id.scrollview, 9);
        sViewsWithIds.put(R.id.print_name_layout, 10);
        sViewsWithIds.put(R.id.print_name_tv, 11);
        sViewsWithIds.put(R.id.print_name_et, 12);
        sViewsWithIds.put(R.id.print_type_layout, 13);
        sViewsWithIds.put(R.id.print_type_tv, 14);
        sViewsWithIds.put(R.id.print_type_spinner, 15);
        sViewsWithIds.put(R.id.content_layout, 16);
        sViewsWithIds.put(R.id.text_stall_failure, 17);
        sViewsWithIds.put(R.id.print_used_layout, 18);
        sViewsWithIds.put(R.id.print_used_tv, 19);
        sViewsWithIds.put(R.id.print_used_spinner, 20);
        sViewsWithIds.put(R.id.cl_print_chu, 21);
        sViewsWithIds.put(R.id.print_chu_tv, 22);
        sViewsWithIds.put(R.id.cl_chu_spinner, 23);
        sViewsWithIds.put(R.id.print_chu_spinner, 24);
        sViewsWithIds.put(R.id.print_width_layout, 25);
        sViewsWithIds.put(R.id.print_width_tv, 26);
        sViewsWithIds.put(R.id.print_width_spinner, 27);
        sViewsWithIds.put(R.id.print_line_num_layout, 28);
        sViewsWithIds.put(R.id.print_line_num, 29);
        sViewsWithIds.put(R.id.print_line_num_spinner, 30);
        sViewsWithIds.put(R.id.print_empty_line_layout, 31);
        sViewsWithIds.put(R.id.print_empty_line, 32);
        sViewsWithIds.put(R.id.print_empty_line_spinner, 33);
        sViewsWithIds.put(R.id.print_stall_layout, 34);
        sViewsWithIds.put(R.id.print_stall, 35);
        sViewsWithIds.put(R.id.print_stall_spinner, 36);
        sViewsWithIds.put(R.id.tv_stall_del, 37);
        sViewsWithIds.put(R.id.print_connect_layout, 38);
        sViewsWithIds.put(R.id.print_connect_tv, 39);
        sViewsWithIds.put(R.id.cl_select_device, 40);
        sViewsWithIds.put(R.id.iv_device_refresh, 41);
        sViewsWithIds.put(R.id.tv_select_device, 42);
        sViewsWithIds.put(R.id.print_net_layout, 43);
        sViewsWithIds.put(R.id.print_net_tv, 44);
        sViewsWithIds.put(R.id.et_ip, 45);
        sViewsWithIds.put(R.id.et_port, 46);
        sViewsWithIds.put(R.id.connect_net_btn, 47);
        sViewsWithIds.put(R.id.rv_device, 48);
        sViewsWithIds.put(R.id.rv_printer, 49);
        sViewsWithIds.put(R.id.layout_cashier, 50);
        sViewsWithIds.put(R.id.layout_net, 51);
    }
    /**
     * Root ConstraintLayout taken from slot 0; it has no public field in the parent class.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPrinterSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills one array entry per slot. 52 is the
        // highest index, 51, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    private FragmentPrinterSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 reserves observed field 0 for the included label binding, which
        // onFieldChange handles as case 0. Arguments follow the parent constructor's parameter
        // order, not index order. For example, bindings[5] (bt_add_printer) comes first and
        // bindings[3] (bt_add_printer_non) second.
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
            , (android.widget.EditText) bindings[45]
            , (android.widget.EditText) bindings[46]
            , (android.widget.EditText) bindings[12]
            , (com.hd.setting.databinding.LabelPrinterBinding) bindings[2]
            , (android.widget.ImageView) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.widget.TextView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[48]
            , (androidx.recyclerview.widget.RecyclerView) bindings[49]
            , (android.widget.ScrollView) bindings[9]
            , (com.quarovo.common.widget.spinner.SameSpinner) bindings[24]
            , (com.quarovo.common.widget.spinner.SameSpinner) bindings[33]
            , (com.quarovo.common.widget.spinner.SameSpinner) bindings[36]
            , (com.quarovo.common.widget.spinner.SameSpinner) bindings[30]
            , (com.quarovo.common.widget.spinner.SameSpinner) bindings[15]
            , (com.quarovo.common.widget.spinner.SameSpinner) bindings[20]
            , (com.quarovo.common.widget.spinner.SameSpinner) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[42]
            );
        // Clears the tag on the include host and on the root container once both are held in
        // fields.
        this.layoutLabelPrinter.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties this binding to the root view so later lookups on that view return it.
        setRootTag(root);
        // Marks everything dirty so the first scheduled pass binds both this layout and the
        // included one.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2, the full-refresh bit in the mapping below. The child is
                // invalidated too, so both rebind in the next pass.
                mDirtyFlags = 0x4L;
        }
        includeLabel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are read under the lock. The child is asked outside it, and a pending
            // child also makes this binding report pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeLabel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.printSettingViewModel is accepted, a null value included. Any other id returns
        // false.
        boolean variableSet = true;
        if (BR.printSettingViewModel == variableId) {
            setPrintSettingViewModel((PrintSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPrintSettingViewModel(@Nullable PrintSettingViewModel PrintSettingViewModel) {
        // Only stores the value. It marks no dirty flag and requests no rebind, so no view changes
        // from this call alone.
        this.mPrintSettingViewModel = PrintSettingViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included label binding. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeLabel((com.hd.setting.databinding.LabelPrinterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeLabel(com.hd.setting.databinding.LabelPrinterBinding IncludeLabel, int fieldId) {
        // Only a BR._all change from the child sets flag 0x1 and reports a change. Any other field
        // id returns false.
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
        // Passes the same owner to the included binding, so its lifecycle-aware bindings follow
        // this fragment.
        super.setLifecycleOwner(lifecycleOwner);
        includeLabel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing reads the stored variables, so the pass only resets the flags and then
            // executes the child's pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeLabel);
    }
    /**
     * The all-ones start value reads as pending until invalidateAll in the constructor sets it to
     * 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeLabel
        flag 1 (0x2L): printSettingViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
