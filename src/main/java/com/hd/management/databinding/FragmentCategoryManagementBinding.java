/*
 * Declares typed fields for the category management layout's views and offers static ways to get
 * an instance. inflate builds the views from fragment_category_management, and bind wraps a view
 * that is already inflated. The generated subclass passes each view into the constructor, which
 * stores it and links the included title binding as a child. Overloads that take no component use
 * DataBindingUtil's default one.
 */
package com.hd.management.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentCategoryManagementBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.TextView addCategory;
    @NonNull
    public final android.widget.RelativeLayout constraintLayout;
    @NonNull
    public final android.widget.ListView lv;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycleClassifySort;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textSortingCategoryTips;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textUpdateCategorySort;
    /**
     * This is the binding of the included title layout, not a plain view.
     */
    @NonNull
    public final com.hd.management.databinding.IncludeTitleBinding titleLayout;
    @NonNull
    public final android.view.View viewEmpty;

    protected FragmentCategoryManagementBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView addCategory, android.widget.RelativeLayout constraintLayout, android.widget.ListView lv, androidx.recyclerview.widget.RecyclerView recycleClassifySort, androidx.appcompat.widget.AppCompatTextView textSortingCategoryTips, androidx.appcompat.widget.AppCompatTextView textUpdateCategorySort, com.hd.management.databinding.IncludeTitleBinding titleLayout, android.view.View viewEmpty
    ) {
        // _localFieldCount sizes the base class's table of observed fields; the subclass passes 1,
        // for the title binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.addCategory = addCategory;
        this.constraintLayout = constraintLayout;
        this.lv = lv;
        this.recycleClassifySort = recycleClassifySort;
        this.textSortingCategoryTips = textSortingCategoryTips;
        this.textUpdateCategorySort = textUpdateCategorySort;
        this.titleLayout = titleLayout;
        // Runs after the assignment, so the child linked as contained here is the stored binding
        // and not null.
        setContainedBinding(this.titleLayout);
        this.viewEmpty = viewEmpty;
    }

    @NonNull
    public static FragmentCategoryManagementBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new root is added to root; with false, root only supplies
        // layout params.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCategoryManagementBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentCategoryManagementBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.hd.management.R.layout.fragment_category_management, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentCategoryManagementBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCategoryManagementBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passing null and false leaves the returned root without a parent and without layout
        // params from a container.
        return (FragmentCategoryManagementBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.hd.management.R.layout.fragment_category_management, null, false, bindingComponent);
    }

    public static FragmentCategoryManagementBinding bind(@NonNull android.view.View view) {
        // The result is cast to this type, so view is expected to be the root of a
        // fragment_category_management layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCategoryManagementBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (FragmentCategoryManagementBinding)bind(bindingComponent, view, com.hd.management.R.layout.fragment_category_management);
    }
}
