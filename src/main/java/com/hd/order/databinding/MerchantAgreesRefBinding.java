/*
 * Holds references to the views of the merchant_agrees_ref layout (two buttons, an edit text, an
 * image, a linear layout and a text view) and offers static factories that inflate the layout or
 * wrap an existing view tree. No bindable variables are declared, so callers read and change the
 * views directly through these fields rather than through binding expressions.
 */
package com.hd.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hd.order.R;

public abstract class MerchantAgreesRefBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton firstButton;
    @NonNull
    public final AppCompatButton secondButton;
    @NonNull
    public final AppCompatEditText editText;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final AppCompatTextView textView;

    /**
     * The views are positional in this order. A concrete subclass must pass them matching this
     * parameter list, or a field ends up holding the wrong view.
     */
    protected MerchantAgreesRefBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       AppCompatButton firstButton, AppCompatButton secondButton, AppCompatEditText editText,
                                       AppCompatImageView imageView, LinearLayout linearLayout, AppCompatTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.editText = editText;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.textView = textView;
    }

    /**
     * Inflates without a parent, so the root view gets no layout params from a container.
     */
    @NonNull
    public static MerchantAgreesRefBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true, the inflated layout is added to root. With false, root only supplies
     * layout params.
     */
    @NonNull
    public static MerchantAgreesRefBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Both factories that take an explicit component are deprecated. The shorter overloads reach
     * them by passing the default component.
     */
    @Deprecated
    @NonNull
    public static MerchantAgreesRefBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (MerchantAgreesRefBinding) ViewDataBinding.inflateInternal(inflater, R.layout.merchant_agrees_ref, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static MerchantAgreesRefBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object bindingComponent) {
        return (MerchantAgreesRefBinding) ViewDataBinding.inflateInternal(inflater, R.layout.merchant_agrees_ref, null, false, bindingComponent);
    }

    /**
     * view must be the root of an inflated merchant_agrees_ref layout. The binding is built over
     * the existing views without inflating.
     */
    public static MerchantAgreesRefBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MerchantAgreesRefBinding bind(@NonNull View view,
                                                @Nullable Object bindingComponent) {
        return (MerchantAgreesRefBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.merchant_agrees_ref);
    }
}
