/*
 * Holds typed handles to the views of the pop_search layout and offers the static ways to obtain
 * them. Every inflate and bind overload ends in a single ViewDataBinding call with
 * R.layout.pop_search. That call creates the concrete binding, which passes the looked-up views to
 * the protected constructor. Code using the search popup then works through these public final
 * fields rather than calling findViewById.
 */
package com.hd.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quarovo.common.widget.refresh.RefreshLayout;
import com.hd.cash.R;

  public abstract class PopSearchBinding extends ViewDataBinding {

    /**
     * Each view field is final and set once in the constructor, typed to its concrete widget so
     * callers need no cast.
     */
    @NonNull
    public final TextView d1;

    @NonNull
    public final TextView d2;

    @NonNull
    public final TextView d3;

    @NonNull
    public final TextView d5;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final TextView goodsStatus;

    @NonNull
    public final View line;

    /**
     * The list and its RefreshLayout container are exposed separately. Code that loads results can
     * reach both without walking the view tree.
     */
    @NonNull
    public final RecyclerView recycleViews;

    /**
     * Typed as the common library's RefreshLayout, so the view given for this parameter must be
     * that class or the implementation's cast fails.
     */
    @NonNull
    public final RefreshLayout refreshLayout;

    @NonNull
    public final TextView searchBtn;

    @NonNull
    public final TextView searchDel;

    @NonNull
    public final TextView searchNum;

    @NonNull
    public final TextView searchOk;

    @NonNull
    public final TextView searchPrice;

    @NonNull
    public final TextView tv;

    @NonNull
    public final ConstraintLayout rootLayout;
  /**
   * Parameter order differs from field order, with rootLayout first. A subclass must pass views in
   * exactly this order. Most parameters are TextView, so a swap would compile and only show up as
   * wrong views at run time.
   */
  protected PopSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , TextView d1
        , TextView d2
        , TextView d3
        , TextView d5
        , EditText etSearch
        , TextView goodsStatus
        , View line
        , RecyclerView recycleViews
        , RefreshLayout refreshLayout
        , TextView searchBtn
        , TextView searchDel
        , TextView searchNum
        , TextView searchOk
        , TextView searchPrice
        , TextView tv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.d1 = d1;
        this.d2 = d2;
        this.d3 = d3;
        this.d5 = d5;
        this.etSearch = etSearch;
        this.goodsStatus = goodsStatus;
        this.line = line;
        this.recycleViews = recycleViews;
        this.refreshLayout = refreshLayout;
        this.searchBtn = searchBtn;
        this.searchDel = searchDel;
        this.searchNum = searchNum;
        this.searchOk = searchOk;
        this.searchPrice = searchPrice;
        this.tv = tv;
    }

    @NonNull
    public static PopSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's default component, then delegates to the explicit-component
        // overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopSearchBinding inflate(@NonNull LayoutInflater inflater,@Nullable Object component) {
        // Null parent and attachToRoot false leave the inflated tree detached. The caller must add
        // getRoot() where it is needed.
        return ViewDataBinding.<PopSearchBinding>inflateInternal(inflater, R.layout.pop_search, null, false, component);
    }

    @NonNull
    public static PopSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the tree is added to root. root also provides the layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,@Nullable Object component) {
       return ViewDataBinding.<PopSearchBinding>inflateInternal(inflater, R.layout.pop_search, root, attachToRoot, component);
    }

    public static PopSearchBinding bind(@NonNull View view) {
        // For a view tree already inflated from pop_search; binds it with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopSearchBinding bind(@NonNull View view,@Nullable Object component) {
        // The layout id tells the library which binding to create, and the result is cast to this
        // type.
        return (PopSearchBinding)bind(component, view, R.layout.pop_search);
    }
  }
