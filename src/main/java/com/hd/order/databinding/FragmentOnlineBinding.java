/*
 * Holds references for the fragment_online layout: root and detail ConstraintLayouts, top and
 * bottom FrameLayouts, a nested OrderNoEmptyViewBinding for an included layout, and a
 * ViewStubProxy for a stub. The constructor stores the nested binding and registers it with this
 * binding, and keeps the stub behind a proxy whose view exists only after inflation. The static
 * bind and inflate helpers route through ViewDataBinding with R.layout.fragment_online and cast
 * the result to this type.
 */
package com.hd.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.hd.order.R;

public abstract class FragmentOnlineBinding extends ViewDataBinding {
    /**
     * This is the included layout's own binding, so its views are reached through this object
     * rather than through fields here.
     */
    @NonNull
    public final OrderNoEmptyViewBinding layoutEmpty;
    /**
     * The proxy's root and binding stay null until the stub inflates, so check isInflated before
     * using them.
     */
    @NonNull
    public final ViewStubProxy stubDetail;
    @NonNull
    public final FrameLayout frameBottom;
    @NonNull
    public final FrameLayout frameTop;
    @NonNull
    public final ConstraintLayout layoutRoot;
    @NonNull
    public final ConstraintLayout layoutDetail;

    /**
     * The parameter order differs from the field declaration order: layoutRoot, layoutDetail,
     * frameTop, frameBottom, layoutEmpty, then stubDetail.
     */
    protected FragmentOnlineBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout layoutRoot, ConstraintLayout layoutDetail, FrameLayout frameTop, FrameLayout frameBottom,
        OrderNoEmptyViewBinding layoutEmpty,ViewStubProxy stubDetail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
        this.layoutDetail = layoutDetail;
        this.frameTop = frameTop;
        this.frameBottom = frameBottom;
        this.layoutEmpty = layoutEmpty;
        // Registering layoutEmpty as a contained binding lets this binding drive its rebinds. This
        // must run after the field is assigned.
        setContainedBinding(layoutEmpty);
        // stubDetail is not registered the way layoutEmpty is, because the proxy itself tracks
        // when the stub inflates.
        this.stubDetail=stubDetail;
    }

    /**
     * Binds with the default component, and the root must belong to the fragment_online layout.
     */
    public static FragmentOnlineBinding bindView(@NonNull View _rootView) {
        return bindViewWithComponent(_rootView, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOnlineBinding bindViewWithComponent(@NonNull View _rootView,
        @Nullable Object _bindingComponent) {
        return (FragmentOnlineBinding)bind(_bindingComponent, _rootView, R.layout.fragment_online);
    }

    @NonNull
    public static FragmentOnlineBinding inflateView(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent and without attaching.
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOnlineBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the tree is added to root, and the binding still wraps the
        // layout's own root.
        return inflateViewWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentOnlineBinding inflateViewWithParentAndComponent(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return (FragmentOnlineBinding)inflateInternal(inflater, R.layout.fragment_online, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentOnlineBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Passing a null parent and false for attaching returns a free-standing root, which a
        // fragment would typically return from onCreateView.
        return (FragmentOnlineBinding)inflateInternal(inflater, R.layout.fragment_online, null, false, bindingComponent);
    }
}
