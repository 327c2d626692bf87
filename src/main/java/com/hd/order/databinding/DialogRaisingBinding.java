/*
 * Wraps the dialog_raising layout with five view references: an EditText, two views typed as plain
 * View, and two TextViews. The default-component entry points forward to the deprecated
 * component-taking ones. Those call ViewDataBinding's bind or inflateInternal with
 * R.layout.dialog_raising and cast the result to this type.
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

public abstract class DialogRaisingBinding extends ViewDataBinding {
    @NonNull
    public final EditText etInput;
    @NonNull
    public final View lin1;
    @NonNull
    public final View lin2;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView vipIn;

    /**
     * The arguments follow field order. The subclass is responsible for pulling each one from the
     * right array slot before calling this constructor.
     */
    protected DialogRaisingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText etInput, View lin1, View lin2, TextView tv1, TextView vipIn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etInput = etInput;
        this.lin1 = lin1;
        this.lin2 = lin2;
        this.tv1 = tv1;
        this.vipIn = vipIn;
    }

    /**
     * Binds with the default component, and the lookup is keyed by dialog_raising, so the view
     * must be that layout's root.
     */
    public static DialogRaisingBinding bindView(@NonNull View _rootView) {
        return bindViewWithComponent(_rootView, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogRaisingBinding bindViewWithComponent(@NonNull View _rootView,
        @Nullable Object _bindingComponent) {
        return (DialogRaisingBinding)bind(_bindingComponent, _rootView, R.layout.dialog_raising);
    }

    @NonNull
    public static DialogRaisingBinding inflateView(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent and without attaching.
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogRaisingBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the caller's parent only for layout params unless attachToRoot is true, in which
        // case the tree is also added to it.
        return inflateViewWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogRaisingBinding inflateViewWithParentAndComponent(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return (DialogRaisingBinding)inflateInternal(inflater, R.layout.dialog_raising, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static DialogRaisingBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Inflates with a null parent and attachToRoot false, then casts the binding that
        // inflateInternal returns.
        return (DialogRaisingBinding)inflateInternal(inflater, R.layout.dialog_raising, null, false, bindingComponent);
    }
}
