/*
 * Wraps the dialog_refund layout with nine view references: an EditText, two views typed as plain
 * View, and six TextViews. The static helpers either bind an existing root or inflate the layout,
 * always through ViewDataBinding with R.layout.dialog_refund, and cast the result to this type.
 * The default-component helpers delegate to the deprecated ones that take a component.
 */
package com.hd.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hd.order.R;

public abstract class DialogRefundBinding extends ViewDataBinding {
    @NonNull
    public final EditText etInput;
    @NonNull
    public final View lin1;
    @NonNull
    public final View lin2;
    @NonNull
    public final TextView reDis;
    @NonNull
    public final TextView reOk;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView tv;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView vipIn;

    /**
     * Stores each argument in its final field. The subclass must pass the views in this parameter
     * order, which differs from the order of their ids in the layout.
     */
    protected DialogRefundBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText etInput, View lin1, View lin2, TextView reDis, TextView reOk, TextView textView,
        TextView tv, TextView tv1, TextView vipIn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etInput = etInput;
        this.lin1 = lin1;
        this.lin2 = lin2;
        this.reDis = reDis;
        this.reOk = reOk;
        this.textView = textView;
        this.tv = tv;
        this.tv1 = tv1;
        this.vipIn = vipIn;
    }

    /**
     * Uses DataBindingUtil's default component. The root must come from the dialog_refund layout,
     * because the binder is chosen by that id.
     */
    public static DialogRefundBinding bindView(@NonNull View _rootView) {
        return bindViewWithComponent(_rootView, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogRefundBinding bindViewWithComponent(@NonNull View _rootView,
        @Nullable Object _bindingComponent) {
        return (DialogRefundBinding)bind(_bindingComponent, _rootView, R.layout.dialog_refund);
    }

    @NonNull
    public static DialogRefundBinding inflateView(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller attaches getRoot() wherever the dialog needs
        // it.
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogRefundBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the tree joins root, but the binding still points at the
        // inflated layout root.
        return inflateViewWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogRefundBinding inflateViewWithParentAndComponent(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return (DialogRefundBinding)inflateInternal(inflater, R.layout.dialog_refund, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static DialogRefundBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Passing a null parent with attachToRoot false gives a detached root.
        return (DialogRefundBinding)inflateInternal(inflater, R.layout.dialog_refund, null, false, bindingComponent);
    }
}
