/*
 * Holds typed references to the fragment_invoices views: a container layout, a plain View, a
 * Switch and an AppCompatTextView. Callers get an instance from inflateLayout or bindView, which
 * pass R.layout.fragment_invoices to ViewDataBinding. Both fall back to
 * DataBindingUtil.getDefaultComponent() when no component is given. The subclass sets the four
 * final fields once, in the constructor.
 */
package com.hd.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hd.setting.R;

/**
 * @noinspection ALL
 */
public abstract class FragmentInvoicesBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout invoicesLayout;
    @NonNull
    public final View invoicesLine;
    @NonNull
    public final Switch invoicesPrint;
    @NonNull
    public final AppCompatTextView invoicesPrintText;

    /**
     * invoicesLine is typed as a plain View, so only View methods are available on it without a
     * cast.
     */
    protected FragmentInvoicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout invoicesLayout, View invoicesLine, Switch invoicesPrint,
            AppCompatTextView invoicesPrintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.invoicesLayout = invoicesLayout;
        this.invoicesLine = invoicesLine;
        this.invoicesPrint = invoicesPrint;
        this.invoicesPrintText = invoicesPrintText;
    }

    @NonNull
    public static FragmentInvoicesBinding inflateLayout(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateLayout(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentInvoicesBinding inflateLayout(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent and attachToRoot false, leaving the caller to add the
        // root view.
        return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentInvoicesBinding inflateLayout(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing a non-null root with attachToRoot true adds the inflated layout to that parent.
        return ViewDataBinding.<FragmentInvoicesBinding>inflateInternal(inflater, R.layout.fragment_invoices, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentInvoicesBinding inflateLayout(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentInvoicesBinding>inflateInternal(inflater, R.layout.fragment_invoices, null, false, component);
    }

    public static FragmentInvoicesBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentInvoicesBinding bindView(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from fragment_invoices.
        return (FragmentInvoicesBinding)bind(component, view, R.layout.fragment_invoices);
    }
}
