/*
 * Holds typed references to the views of the activity_setting layout: a bottom bar, five tab
 * labels and a NoScrollViewPager. Callers obtain an instance from the static inflateLayout or
 * bindView methods, which pass R.layout.activity_setting to ViewDataBinding.inflateInternal or
 * bind. The concrete subclass fills the final fields once, in the constructor. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.hd.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarovo.common.widget.NoScrollViewPager;
import com.hd.setting.R;

/**
 * @noinspection ALL
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutBottom;
    @NonNull
    public final TextView tab1;
    @NonNull
    public final TextView tab2;
    @NonNull
    public final TextView tab3;
    @NonNull
    public final TextView tab4;
    @NonNull
    public final TextView tab5;
    @NonNull
    public final NoScrollViewPager viewpager;

    /**
     * _localFieldCount is handed to ViewDataBinding as the number of observed fields; the view
     * arguments arrive already resolved from the layout.
     */
    protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout layoutBottom, TextView tab1, TextView tab2, TextView tab3, TextView tab4,
            TextView tab5, NoScrollViewPager viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutBottom = layoutBottom;
        this.tab1 = tab1;
        this.tab2 = tab2;
        this.tab3 = tab3;
        this.tab4 = tab4;
        this.tab5 = tab5;
        this.viewpager = viewpager;
    }

    @NonNull
    public static ActivitySettingBinding inflateLayout(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateLayout(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding inflateLayout(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view itself.
        return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySettingBinding inflateLayout(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_setting and returns the binding tied to it; the layout
        // is attached only when root is non-null and attachToRoot is true.
        return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivitySettingBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
    }

    public static ActivitySettingBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySettingBinding bindView(@NonNull View view, @Nullable Object component) {
        // bind looks up the binding for an already inflated view; the cast assumes that view came
        // from activity_setting.
        return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
    }
}
