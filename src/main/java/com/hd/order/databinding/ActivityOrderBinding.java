/*
 * Holds typed references to the views of the activity_order layout and offers static entry points
 * that bind an already inflated root or inflate the layout and bind it. The views are a bottom
 * LinearLayout, five TextView tabs and a NoScrollViewPager, each in a non-null public final field.
 * Every path ends in ViewDataBinding's bind or inflateInternal with R.layout.activity_order and
 * casts the result to this type. A concrete subclass fills the fields through the protected
 * constructor.
 */
package com.hd.order.databinding;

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
import com.hd.order.R;

public abstract class ActivityOrderBinding extends ViewDataBinding {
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
     * Each argument is stored once and never reassigned. The subclass supplies views it has
     * already looked up in the inflated tree, and passes 0 as the local field count because
     * nothing in this layout is observed.
     */
    protected ActivityOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

    /**
     * Forwards to the deprecated overload with DataBindingUtil's default component. The binding is
     * looked up by the activity_order layout id, so the root must come from that layout.
     */
    public static ActivityOrderBinding bindView(@NonNull View _rootView) {
        return bindViewWithComponent(_rootView, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOrderBinding bindViewWithComponent(@NonNull View _rootView,
        @Nullable Object _bindingComponent) {
        return (ActivityOrderBinding)bind(_bindingComponent, _rootView, R.layout.activity_order);
    }

    /**
     * Inflates with no parent and without attaching, so the root's layout params are not resolved
     * against any container.
     */
    @NonNull
    public static ActivityOrderBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is true, the inflated tree is added to root, but the returned binding
     * still wraps the layout's own root view rather than the container.
     */
    @NonNull
    public static ActivityOrderBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateViewWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOrderBinding inflateViewWithParentAndComponent(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return (ActivityOrderBinding)inflateInternal(inflater, R.layout.activity_order, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityOrderBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (ActivityOrderBinding)inflateInternal(inflater, R.layout.activity_order, null, false, bindingComponent);
    }
}
