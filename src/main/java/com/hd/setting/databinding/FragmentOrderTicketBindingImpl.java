/*
 * Implements the order-ticket binding with two-way text binding for four number fields. Views are
 * mapped once into fields, and each change sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then reads ticketData.tailInfo, sets the title font size and the four field
 * texts, and passes ticketData to the included orderTicket binding. On a full refresh only, it
 * also attaches text watchers and click listeners. Edits flow back through num1Listener to
 * num4Listener into the TailInfo setters. Clicks on button, cancelText and confirmText reach
 * onItemClick, which calls the view model's saveTicketConfig, setSmallFontSize or
 * setLargeFontSize.
 */
package com.hd.setting.databinding;

import com.hd.setting.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.hd.setting.BR;
import com.hd.setting.api.response.TailInfo;
import com.hd.setting.api.response.TicketRespData;
import com.hd.setting.callback2.ClickListener;

public class FragmentOrderTicketBindingImpl extends FragmentOrderTicketBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 24 slots: tagged views at 0 to 9, the include at 10 and id-only views at 11 to 23. Slot
        // order does not follow field order; for example, num1Input is slot 9 and num2Input is
        // slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        // The order_ticket include sits inside slot 2 (layoutTicket) and its binding is stored in
        // slot 10.
        sIncludes.setIncludes(2, 
            new String[] {"order_ticket"},
            new int[] {10},
            new int[] {R.layout.order_ticket});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content, 11);
        sViewsWithIds.put(R.id.rl_rv_ticket, 12);
        sViewsWithIds.put(R.id.rv_ticket, 13);
        sViewsWithIds.put(R.id.cl_ticket_bottom, 14);
        sViewsWithIds.put(R.id.tv_print_ticket, 15);
        sViewsWithIds.put(R.id.layout2, 16);
        sViewsWithIds.put(R.id.text2, 17);
        sViewsWithIds.put(R.id.layout3, 18);
        sViewsWithIds.put(R.id.text3, 19);
        sViewsWithIds.put(R.id.layout4, 20);
        sViewsWithIds.put(R.id.text4, 21);
        sViewsWithIds.put(R.id.layout1, 22);
        sViewsWithIds.put(R.id.text1, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    // each one writes the edited text back into ticketData.tailInfo
    private InverseBindingListener num1Listener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Called on each text change of num1Input; the field's current text becomes
            // tailInfo.num1.
            String text = TextViewBindingAdapter.getTextString(num1Input);
            TicketRespData ticketData = FragmentOrderTicketBindingImpl.this.ticketData;
            // If ticketData or its tailInfo is null, the edit is dropped; no holder is created for
            // it.
            if (ticketData != null) {
                TailInfo tailInfo = ticketData.getTailInfo();
                if (tailInfo != null) {
                    tailInfo.setNum1(text);
                }
            }
        }
    };
    private InverseBindingListener num2Listener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same path as num1Listener, for num2Input and tailInfo.num2.
            String text = TextViewBindingAdapter.getTextString(num2Input);
            TicketRespData ticketData = FragmentOrderTicketBindingImpl.this.ticketData;
            if (ticketData != null) {
                TailInfo tailInfo = ticketData.getTailInfo();
                if (tailInfo != null) {
                    tailInfo.setNum2(text);
                }
            }
        }
    };
    private InverseBindingListener num3Listener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same path as num1Listener, for num3Input and tailInfo.num3.
            String text = TextViewBindingAdapter.getTextString(num3Input);
            TicketRespData ticketData = FragmentOrderTicketBindingImpl.this.ticketData;
            if (ticketData != null) {
                TailInfo tailInfo = ticketData.getTailInfo();
                if (tailInfo != null) {
                    tailInfo.setNum3(text);
                }
            }
        }
    };
    private InverseBindingListener num4Listener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same path as num1Listener, for num4Input and tailInfo.num4.
            String text = TextViewBindingAdapter.getTextString(num4Input);
            TicketRespData ticketData = FragmentOrderTicketBindingImpl.this.ticketData;
            if (ticketData != null) {
                TailInfo tailInfo = ticketData.getTailInfo();
                if (tailInfo != null) {
                    tailInfo.setNum4(text);
                }
            }
        }
    };

    public FragmentOrderTicketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 24-slot array once from root; the private constructor then casts
        // each slot into its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentOrderTicketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; field 0 is the orderTicket include,
        // handled in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (com.hd.setting.databinding.OrderTicketBinding) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            );
        // Binding tags were only needed to find these views during mapping, so they are cleared
        // here.
        this.ticketTitle.setTag(null);
        this.num1Input.setTag(null);
        this.num2Input.setTag(null);
        this.num3Input.setTag(null);
        this.num4Input.setTag(null);
        this.layoutTicket.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.button.setTag(null);
        this.cancelText.setTag(null);
        this.confirmText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickListener(this, 3);
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        // The first pass runs with the full-refresh bit set, so it fills the fields and attaches
        // watchers and listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: the full-refresh bit 0x8 alone matches both the 0xc and
                // 0x8 branches of executeBindings.
                mDirtyFlags = 0x8L;
        }
        orderTicket.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in orderTicket counts too, since executeBindings runs it with
        // executeBindingsOn.
        if (orderTicket.hasPendingBindings()) {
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
            // Bit 0x4 refreshes the texts, the font size and the include: 0x4 & 0xc = 0x4 runs
            // those branches, while 0x4 & 0x8 = 0 leaves watchers and listeners as they are.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.ticketData);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include is given the same lifecycle owner as this binding.
        orderTicket.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOrderTicket((com.hd.setting.databinding.OrderTicketBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrderTicket(com.hd.setting.databinding.OrderTicketBinding OrderTicket, int fieldId) {
        // Only a whole-binding change in orderTicket sets bit 0x1; other field ids are reported as
        // unhandled.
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
            // Snapshot and clear under the lock, so bits set while this pass runs are kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ticketDataTailInfoNum3 = null;
        com.hd.setting.api.response.TicketRespData ticketData = this.ticketData;
        // These defaults are applied to the views whenever ticketData or tailInfo is null.
        int ticketDataTailInfoFontSize = 0;
        com.hd.setting.api.response.TailInfo ticketDataTailInfo = null;
        java.lang.String ticketDataTailInfoNum4 = null;
        java.lang.String ticketDataTailInfoNum1 = null;
        java.lang.String ticketDataTailInfoNum2 = null;

        // Values are read when ticketData changed (0x4) or on a full refresh (0x8); the update
        // block below uses the same mask, so exactly these values are applied.
        if ((dirtyFlags & 0xcL) != 0) {



                if (ticketData != null) {
                    // read ticketData.tailInfo
                    ticketDataTailInfo = ticketData.getTailInfo();
                }


                // A null tailInfo leaves every value at its default; for example, ticketData with
                // no tailInfo gives four empty fields and font size 0 for the title.
                if (ticketDataTailInfo != null) {
                    // read ticketData.tailInfo.num3
                    ticketDataTailInfoNum3 = ticketDataTailInfo.getNum3();
                    // read ticketData.tailInfo.num4
                    ticketDataTailInfoNum4 = ticketDataTailInfo.getNum4();
                    // read ticketData.tailInfo.num1
                    ticketDataTailInfoNum1 = ticketDataTailInfo.getNum1();
                    // read ticketData.tailInfo.num2
                    ticketDataTailInfoNum2 = ticketDataTailInfo.getNum2();
                    // read ticketData.tailInfo.fontSize
                    ticketDataTailInfoFontSize = ticketDataTailInfo.getFontSize();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.hd.setting.adapter.FontBindings.setTicketFontSize(this.ticketTitle, ticketDataTailInfoFontSize);
            // TextViewBindingAdapter.setText skips text equal to the field's current content, so
            // re-applying a value the user just typed does not reset the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.num1Input, ticketDataTailInfoNum1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.num2Input, ticketDataTailInfoNum2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.num3Input, ticketDataTailInfoNum3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.num4Input, ticketDataTailInfoNum4);
            // The include receives ticketData even when it is null.
            this.orderTicket.setTicketRespData(ticketData);
        }
        // Watchers and click listeners do not depend on any variable, so they are attached only on
        // a full refresh.
        if ((dirtyFlags & 0x8L) != 0) {

            // Only the last argument is set: on each text change the watcher calls num1Listener,
            // which feeds the edit back into tailInfo.num1.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.num1Input, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, num1Listener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.num2Input, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, num2Listener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.num3Input, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, num3Listener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.num4Input, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, num4Listener);
            this.button.setOnClickListener(mCallback1);
            this.cancelText.setOnClickListener(mCallback2);
            this.confirmText.setOnClickListener(mCallback3);
        }
        // Runs the include's own pending bindings after it has been given ticketData.
        executeBindingsOn(orderTicket);
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.hd.setting.viewmodel.TicketSettingViewModel viewModel = this.viewModel;



        // sourceId is the id each ClickListener was built with; an id outside 1 to 3 does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no view model set, the click is ignored; the same holds in cases 2 and 3.
                if (viewModelJavaLangObjectNull) {




                    viewModel.saveTicketConfig();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // cancelText (id 2) calls setSmallFontSize.
                    viewModel.setSmallFontSize();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // confirmText (id 3) calls setLargeFontSize.
                    viewModel.setLargeFontSize();
                }
                break;
            }
        }
    }
    // callbacks
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): orderTicket
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): ticketData
        flag 3 (0x8L): null
    flag mapping end*/
}
