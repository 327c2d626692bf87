/*
 * Abstract binding for the adapter_category_manager row layout, with no bindable variables. It
 * exposes a category icon, name and count text, four ConstraintLayout rows and four arrow images,
 * and callers set their state directly. The static helpers inflate the layout or bind an existing
 * view through ViewDataBinding and cast the result to this type.
 */
package com.hd.management.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hd.management.R;

public abstract class AdapterCategoryManagerBinding extends ViewDataBinding {

    @NonNull
    public final ImageView categoryIcon;
    @NonNull
    public final ConstraintLayout firstRow;
    @NonNull
    public final ConstraintLayout secondRow;
    @NonNull
    public final ConstraintLayout thirdRow;
    @NonNull
    public final ConstraintLayout fourthRow;
    @NonNull
    public final ImageView firstArrow;
    @NonNull
    public final ImageView secondArrow;
    @NonNull
    public final ImageView thirdArrow;
    @NonNull
    public final ImageView fourthArrow;
    @NonNull
    public final TextView categoryName;
    @NonNull
    public final AppCompatTextView categoryCount;

    /**
     * The views arrive in a fixed order: icon, four rows, four arrows, name, count. Each one is
     * stored in the field of the same name. Because the four rows share one type and so do the
     * four arrows, passing them in another order compiles but silently swaps them.
     */
    protected AdapterCategoryManagerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView categoryIcon, ConstraintLayout firstRow, ConstraintLayout secondRow, ConstraintLayout thirdRow,ConstraintLayout fourthRow , ImageView firstArrow, ImageView secondArrow, ImageView thirdArrow,ImageView fourthArrow, TextView categoryName, AppCompatTextView categoryCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryIcon = categoryIcon;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.firstArrow = firstArrow;
        this.secondArrow = secondArrow;
        this.thirdArrow = thirdArrow;
        this.fourthArrow = fourthArrow;
        this.categoryName = categoryName;
        this.categoryCount = categoryCount;
    }

    @NonNull
    public static AdapterCategoryManagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the view detached; use the three-argument overload to
        // inflate against a parent.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterCategoryManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default binding component comes from DataBindingUtil and may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterCategoryManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast assumes the binding registered for adapter_category_manager is of this type;
        // otherwise it throws ClassCastException.
        return ((AdapterCategoryManagerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_category_manager, root, attachToRoot, bindingComponent));
    }

    @NonNull
    @Deprecated
    public static AdapterCategoryManagerBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object rootTag) {
        return ((AdapterCategoryManagerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_category_manager, null, false, rootTag));
    }

    @Deprecated
    public static AdapterCategoryManagerBinding bindViewWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an inflated adapter_category_manager layout, otherwise the
        // cast of the returned binding fails.
        return (AdapterCategoryManagerBinding) bind(bindingComponent, view, R.layout.adapter_category_manager);
    }

    public static AdapterCategoryManagerBinding bindView(@NonNull View view) {
        // Same as bindViewWithComponent, using the default component.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
}
