/*
 * Abstract binding for the adapter_add_combination row layout, with no bindable variables, so
 * callers fill the views themselves. It exposes nine views: text views for bar code, category,
 * code, name, price, spec and a remove action, a LinearLayout, and an editable quantity field.
 * Every static inflate and bind helper goes through ViewDataBinding with
 * R.layout.adapter_add_combination and casts the result to this type.
 */
package com.hd.management.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hd.management.R;

public abstract class AdapterAddCombinationBinding extends ViewDataBinding {

    @NonNull
    public final TextView barCodeView;
    @NonNull
    public final TextView categoryView;
    @NonNull
    public final TextView codeView;
    @NonNull
    public final LinearLayout layoutView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final AppCompatEditText numInput;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final TextView removeView;
    @NonNull
    public final TextView specView;

    /**
     * The parameter names are shorter than the fields: barCode becomes barCodeView, num becomes
     * numInput and layout becomes layoutView. A subclass must pass the views in exactly this
     * order, because most of them share the type TextView and a swap would not be caught by the
     * compiler.
     */
    protected AdapterAddCombinationBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView barCode, TextView category, TextView code, LinearLayout layout, TextView name, AppCompatEditText num, TextView price, TextView remove, TextView spec) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barCodeView = barCode;
        this.categoryView = category;
        this.codeView = code;
        this.layoutView = layout;
        this.nameView = name;
        this.numInput = num;
        this.priceView = price;
        this.removeView = remove;
        this.specView = spec;
    }

    @NonNull
    public static AdapterAddCombinationBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the root comes back detached. For a list item, the
        // three-argument form with the parent and false lets the parent supply the layout
        // parameters.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterAddCombinationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterAddCombinationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal returns the binding tied to this layout id; the cast fails if a class of
        // another type is registered for it.
        return ((AdapterAddCombinationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_add_combination, root, attachToRoot, bindingComponent));
    }

    @NonNull
    @Deprecated
    public static AdapterAddCombinationBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object rootTag) {
        return ((AdapterAddCombinationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_add_combination, null, false, rootTag));
    }

    @Deprecated
    public static AdapterAddCombinationBinding bindViewWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        // The given view must be the root of an inflated adapter_add_combination layout.
        return (AdapterAddCombinationBinding) bind(bindingComponent, view, R.layout.adapter_add_combination);
    }

    public static AdapterAddCombinationBinding bindView(@NonNull View view) {
        // Uses the default binding component from DataBindingUtil, which may be null.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
}
