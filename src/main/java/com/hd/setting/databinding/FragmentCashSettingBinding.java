/*
 * Holds typed references to the fragment_cash_setting views: two check boxes, two frame containers
 * and a text view. Instances come from the static inflateLayout and bindView methods, which pass
 * R.layout.fragment_cash_setting to ViewDataBinding.inflateInternal or bind. When no component is
 * given they use DataBindingUtil.getDefaultComponent(). The concrete subclass supplies the views
 * once in the constructor, and the public fields stay final after that.
 */
package com.hd.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hd.setting.R;

/**
 * @noinspection ALL
 */
public abstract class FragmentCashSettingBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox ckDx;
    @NonNull
    public final CheckBox ckSao;
    @NonNull
    public final FrameLayout frame1;
    @NonNull
    public final FrameLayout frame2;
    @NonNull
    public final TextView uiChange;

    /**
     * Parameters come in the order ckDx, ckSao, frame1, frame2, uiChange, which differs from the
     * slot numbering in the subclass's id table, so callers must match arguments by name.
     */
    protected FragmentCashSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CheckBox ckDx, CheckBox ckSao, FrameLayout frame1, FrameLayout frame2,
            TextView uiChange) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ckDx = ckDx;
        this.ckSao = ckSao;
        this.frame1 = frame1;
        this.frame2 = frame2;
        this.uiChange = uiChange;
    }

    @NonNull
    public static FragmentCashSettingBinding inflateLayout(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateLayout(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCashSettingBinding inflateLayout(@NonNull LayoutInflater inflater) {
        // No parent is given and attachToRoot is false, so the returned root is not yet part of
        // any view tree.
        return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCashSettingBinding inflateLayout(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCashSettingBinding>inflateInternal(inflater, R.layout.fragment_cash_setting, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentCashSettingBinding inflateLayout(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentCashSettingBinding>inflateInternal(inflater, R.layout.fragment_cash_setting, null, false, component);
    }

    public static FragmentCashSettingBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCashSettingBinding bindView(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from fragment_cash_setting.
        return (FragmentCashSettingBinding)bind(component, view, R.layout.fragment_cash_setting);
    }
}
