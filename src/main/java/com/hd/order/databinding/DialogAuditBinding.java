/*
 * Holds typed references to the nine views of the dialog_audit layout: two AppCompatCheckBoxes, an
 * EditText, a plain View, an AppCompatTextView and four TextViews. It also offers static ways to
 * bind an existing root or to inflate and bind in one step. Each path passes R.layout.dialog_audit
 * to ViewDataBinding's bind or inflateInternal and casts the result back to this type. Callers
 * read the fields after binding but cannot replace them, since they are final.
 */
package com.hd.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hd.order.R;

public abstract class DialogAuditBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatCheckBox ckGo;
    @NonNull
    public final AppCompatCheckBox ckNo;
    @NonNull
    public final EditText etInput;
    @NonNull
    public final View lin1;
    @NonNull
    public final TextView reDis;
    @NonNull
    public final TextView reOk;
    @NonNull
    public final AppCompatTextView textReasonRejection;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView vipIn;

    /**
     * lin1 is typed only as View, so callers get no subclass methods on it. The constructor simply
     * stores each argument in its field, in parameter order.
     */
    protected DialogAuditBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatCheckBox ckGo, AppCompatCheckBox ckNo, EditText etInput, View lin1, TextView reDis,
        TextView reOk, AppCompatTextView textReasonRejection, TextView tv1, TextView vipIn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ckGo = ckGo;
        this.ckNo = ckNo;
        this.etInput = etInput;
        this.lin1 = lin1;
        this.reDis = reDis;
        this.reOk = reOk;
        this.textReasonRejection = textReasonRejection;
        this.tv1 = tv1;
        this.vipIn = vipIn;
    }

    /**
     * Uses the default component and delegates to the deprecated overload below.
     */
    public static DialogAuditBinding bindView(@NonNull View _rootView) {
        return bindViewWithComponent(_rootView, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogAuditBinding bindViewWithComponent(@NonNull View _rootView,
        @Nullable Object _bindingComponent) {
        // The lookup is keyed by the dialog_audit layout id, so the root passed in must belong to
        // that layout.
        return (DialogAuditBinding)bind(_bindingComponent, _rootView, R.layout.dialog_audit);
    }

    @NonNull
    public static DialogAuditBinding inflateView(@NonNull LayoutInflater inflater) {
        // The result is not attached to anything, so the caller must place getRoot() into a dialog
        // or container itself.
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogAuditBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing attachToRoot true adds the tree to root. The returned binding still refers to
        // the layout's own root view.
        return inflateViewWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogAuditBinding inflateViewWithParentAndComponent(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return (DialogAuditBinding)inflateInternal(inflater, R.layout.dialog_audit, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static DialogAuditBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Passing a null parent and false for attaching yields a free-standing root whose layout
        // params are not resolved against a container.
        return (DialogAuditBinding)inflateInternal(inflater, R.layout.dialog_audit, null, false, bindingComponent);
    }
}
