/*
 * Fills a compose good row from a ComposeLiveData. Setting the variable stores it, raises flag
 * 0x1, notifies listeners and schedules a rebind. executeBindings then copies five strings (name,
 * code, count, price, specs) into the five private TextViews, substituting "——" for each null.
 * Flag 0x2 marks a full invalidation, and both bits are tested with the mask 0x3. barcodeView is
 * looked up by id but never written here.
 */
package com.hd.management.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hd.management.R;
import com.hd.management.BR;

public class AdapterComposeGoodBindingImpl extends AdapterComposeGoodBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only compose_barcode is found by id. The five text views reach slots 1 to 5 through the
        // layout's own tags.
        sViewsWithIds.put(R.id.compose_barcode, 6);
    }
    @NonNull
    private final TextView codeView;
    @NonNull
    private final TextView name;
    @NonNull
    private final TextView specs;
    @NonNull
    private final TextView price;
    @NonNull
    private final TextView count;

    public AdapterComposeGoodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 for the root LinearLayout, 1 to 5 for the text views, and 6 for
        // barcodeView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AdapterComposeGoodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Each setTag(null) removes the layout tag that located the view, leaving tags free for
        // other use.
        this.root.setTag(null);
        this.codeView = (TextView) bindings[1];
        this.codeView.setTag(null);
        this.name = (TextView) bindings[2];
        this.name.setTag(null);
        this.specs = (TextView) bindings[3];
        this.specs.setTag(null);
        this.price = (TextView) bindings[4];
        this.price.setTag(null);
        this.count = (TextView) bindings[5];
        this.count.setTag(null);
        // set the root element
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is kept apart from the variable bit 0x1, so a full invalidation still passes
                // the 0x3 test.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.ComposeLiveData is accepted, and any other id returns false. A value that is not a
        // ComposeLiveData throws ClassCastException.
        if (BR.ComposeLiveData == variableId) {
            setComposeLiveData((com.hd.management.bean.ComposeLiveData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setComposeLiveData(@Nullable com.hd.management.bean.ComposeLiveData ComposeLiveData) {
        // The field is written before the flag, so a rebind triggered by the flag sees the new
        // value.
        this.mComposeLiveData = ComposeLiveData;
        synchronized(this) {
            // OR keeps any bits already pending, such as 0x2 from invalidateAll.
            dirtyFlags |= 0x1L;
        }
        // Lets property-change listeners registered on this binding observe the new
        // ComposeLiveData.
        notifyPropertyChanged(BR.ComposeLiveData);
        // Only schedules the rebind; the views change later, when executeBindings runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a set made during this pass leaves its
        // own bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String composeLiveDataCode = null;
        java.lang.String composeLiveDataCode1Hyphen = null;
        java.lang.String composeLiveDataName1Hyphen = null;
        java.lang.String composeLiveDataCount1Hyphen = null;
        // Reads the field once, so one pass uses one object even if a setter runs meanwhile.
        com.hd.management.bean.ComposeLiveData composeLiveData = mComposeLiveData;
        java.lang.String composeLiveDataPrice1Hyphen = null;
        java.lang.String composeLiveDataName = null;
        java.lang.String composeLiveDataPrice = null;
        java.lang.String composeLiveDataSpecs1Hyphen = null;
        java.lang.String composeLiveDataSpecs = null;
        java.lang.String composeLiveDataCount = null;

        // True for either bit. For example, flags 0x1 after setComposeLiveData give 0x1 & 0x3 = 1.
        if ((dirtyFlags & 0x3L) != 0) {

                // When the variable is null, all five strings stay null, and every view below
                // shows "——".
                if (composeLiveData != null) {
                    composeLiveDataName = composeLiveData.getName();
                    composeLiveDataCode = composeLiveData.getCode();
                    composeLiveDataCount = composeLiveData.getCount();
                    composeLiveDataPrice = composeLiveData.getPrice();
                    composeLiveDataSpecs = composeLiveData.getSpecs();
                }

                // a missing value shows as a double dash
                composeLiveDataName1Hyphen = ((composeLiveDataName) == (null)) ? "——" : composeLiveDataName;
                composeLiveDataCode1Hyphen = ((composeLiveDataCode) == (null)) ? "——" : composeLiveDataCode;
                // For example, a count of "3" with a null price shows "3" in count and "——" in
                // price.
                composeLiveDataCount1Hyphen = ((composeLiveDataCount) == (null)) ? "——" : composeLiveDataCount;
                composeLiveDataPrice1Hyphen = ((composeLiveDataPrice) == (null)) ? "——" : composeLiveDataPrice;
                composeLiveDataSpecs1Hyphen = ((composeLiveDataSpecs) == (null)) ? "——" : composeLiveDataSpecs;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs under the same mask as the computation, so the views are written only when
            // fresh values were derived.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeView, composeLiveDataCode1Hyphen);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.count, composeLiveDataCount1Hyphen);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, composeLiveDataName1Hyphen);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, composeLiveDataPrice1Hyphen);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.specs, composeLiveDataSpecs1Hyphen);
        }
    }
    /**
     * Starts fully set, so a pending rebind is reported before the constructor's invalidateAll
     * narrows it to 0x2.
     */
    private  long dirtyFlags = 0xffffffffffffffffL;
}
