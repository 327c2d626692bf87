/*
 * Abstract data-binding class for the goods-management activity layout. It holds typed references
 * to the store-name text, the fragment container, the home text, the tools row and one more text
 * view, plus one bindable storeName value. Every static inflate and bind helper ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_goods_management, and the result
 * is cast to this type. Subclasses must implement setStoreName so that changing the value
 * schedules a rebind.
 */
package com.hd.management.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.hd.management.R;

public abstract class ActivityGoodsManagementBinding extends ViewDataBinding {

    /**
     * Only the subclass's setter writes this field; getStoreName reads it back without touching
     * any view.
     */
    @Bindable
    protected String storeName;
    @NonNull
    public final TextView storeNameView;
    @NonNull
    public final FragmentContainerView goodsManagementFragment;
    @NonNull
    public final TextView homeView;
    @NonNull
    public final LinearLayout toolsLayout;
    @NonNull
    public final AppCompatTextView guQingText;

    /**
     * Each view argument goes into the field for the same role, but the names differ: home is
     * stored as homeView and textGuQing as guQingText. _localFieldCount is passed straight to
     * ViewDataBinding.
     */
    protected ActivityGoodsManagementBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView storeNameView, FragmentContainerView goodsManagementFragment, TextView home, LinearLayout toolsLayout, AppCompatTextView textGuQing) {
        super(_bindingComponent, _root, _localFieldCount);
        this.storeNameView = storeNameView;
        this.goodsManagementFragment = goodsManagementFragment;
        this.homeView = home;
        this.toolsLayout = toolsLayout;
        this.guQingText = textGuQing;
    }

    public abstract void setStoreName(@Nullable String storeName);

    @Nullable
    public String getStoreName() {
        return storeName;
    }

    @NonNull
    public static ActivityGoodsManagementBinding inflate(@NonNull LayoutInflater inflater) {
        // The view is created with no parent and is not attached, so the caller must add getRoot()
        // to a container itself.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGoodsManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGoodsManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns the binding registered for it; the cast
        // assumes that binding is an ActivityGoodsManagementBinding.
        return ((ActivityGoodsManagementBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_goods_management, root, attachToRoot, bindingComponent));
    }

    @NonNull
    @Deprecated
    public static ActivityGoodsManagementBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object rootTag) {
        return ((ActivityGoodsManagementBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_goods_management, null, false, rootTag));
    }

    @Deprecated
    public static ActivityGoodsManagementBinding bindViewWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view that is already inflated; it must be the root of activity_goods_management
        // or the cast fails.
        return (ActivityGoodsManagementBinding) bind(bindingComponent, view, R.layout.activity_goods_management);
    }

    public static ActivityGoodsManagementBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
}
