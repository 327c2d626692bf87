/*
 * Holds typed handles to the views of the pop_status layout and offers the static ways to obtain
 * them. Unlike the other popup bindings shown, it declares no field for the root layout; callers
 * reach the root through getRoot(). The inflate and bind overloads each end in one ViewDataBinding
 * call with R.layout.pop_status. That call creates the concrete binding, which fills these fields
 * through the protected constructor.
 */
package com.hd.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.cash.R;

  public abstract class PopStatusBinding extends ViewDataBinding {

    /**
     * Each view field is final and assigned once in the constructor, typed to its concrete widget
     * class.
     */
    @NonNull
    public final TextView buy;

    @NonNull
    public final AppCompatImageView imgVipIcon;

    @NonNull
    public final LinearLayout llShoppingSpeces;

    /**
     * Declared as AppCompatTextView, so the view passed here must be that class or a subclass,
     * unlike the plain TextView price.
     */
    @NonNull
    public final AppCompatTextView originalPrice;

    @NonNull
    public final TextView price;

    @NonNull
    public final RecyclerView recyclerAttributes;

    @NonNull
    public final RecyclerView rvSpecs;

    @NonNull
    public final NestedScrollView scrollViewShopping;

    @NonNull
    public final TextView shopName;

    @NonNull
    public final TextView staPopDel;
  /**
   * Field order and parameter order match here. A subclass must still pass views in this order,
   * because swapped TextViews would compile.
   */
  protected PopStatusBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView buy
        , AppCompatImageView imgVipIcon
        , LinearLayout llShoppingSpeces
        , AppCompatTextView originalPrice
        , TextView price
        , RecyclerView recyclerAttributes
        , RecyclerView rvSpecs
        , NestedScrollView scrollViewShopping
        , TextView shopName
        , TextView staPopDel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buy = buy;
        this.imgVipIcon = imgVipIcon;
        this.llShoppingSpeces = llShoppingSpeces;
        this.originalPrice = originalPrice;
        this.price = price;
        this.recyclerAttributes = recyclerAttributes;
        this.rvSpecs = rvSpecs;
        this.scrollViewShopping = scrollViewShopping;
        this.shopName = shopName;
        this.staPopDel = staPopDel;
    }

    @NonNull
    public static PopStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // Gets the default component from DataBindingUtil, then follows the explicit-component
        // overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopStatusBinding inflate(@NonNull LayoutInflater inflater,@Nullable Object component) {
        // A null parent and attachToRoot false return a detached tree that the caller must add
        // itself.
        return ViewDataBinding.<PopStatusBinding>inflateInternal(inflater, R.layout.pop_status, null, false, component);
    }

    @NonNull
    public static PopStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the tree is added to root. root also supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,@Nullable Object component) {
       return ViewDataBinding.<PopStatusBinding>inflateInternal(inflater, R.layout.pop_status, root, attachToRoot, component);
    }

    public static PopStatusBinding bind(@NonNull View view) {
        // Binds an existing pop_status view tree with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopStatusBinding bind(@NonNull View view,@Nullable Object component) {
        // The layout id chooses which binding the library builds, and the result is cast to this
        // type.
        return (PopStatusBinding)bind(component, view, R.layout.pop_status);
    }
  }
