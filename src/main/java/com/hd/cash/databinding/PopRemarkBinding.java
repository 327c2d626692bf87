/*
 * Holds typed handles to the views of the pop_remark layout and offers the static ways to obtain
 * them. Every inflate and bind overload ends in a single ViewDataBinding call with
 * R.layout.pop_remark. That call builds the concrete binding, which passes the views it found to
 * the protected constructor. Callers then reach each view through these public final fields.
 */
package com.hd.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarovo.common.widget.flow.RemarkFlowView;
import com.hd.cash.R;

  public abstract class PopRemarkBinding extends ViewDataBinding {

    /**
     * Each view field is final and assigned once in the constructor. It is typed to its concrete
     * widget class, so callers use it without casting.
     */
    @NonNull
    public final EditText etRemark;

    @NonNull
    public final EditText etSearch;

    /**
     * Typed as RemarkFlowView, so the view the implementation places in this slot must be that
     * class or a subclass, or its cast fails.
     */
    @NonNull
    public final RemarkFlowView flTemplate;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final View line;

    @NonNull
    public final TextView searchBtn;

    @NonNull
    public final ScrollView svTemplate;

    @NonNull
    public final TextView tv;

    @NonNull
    public final TextView tvAddTemplate;

    @NonNull
    public final TextView tvAddTemplateOver;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvRemarkCount;

    @NonNull
    public final TextView tvRemarkTitle;

    @NonNull
    public final ConstraintLayout rootLayout;
  /**
   * Parameter order differs from field order, with rootLayout first. A subclass must pass views in
   * exactly this order. Because most parameters are TextView, a swapped pair would still compile
   * and only show up as wrong views at run time.
   */
  protected PopRemarkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , EditText etRemark
        , EditText etSearch
        , RemarkFlowView flTemplate
        , ImageView ivClose
        , View line
        , TextView searchBtn
        , ScrollView svTemplate
        , TextView tv
        , TextView tvAddTemplate
        , TextView tvAddTemplateOver
        , TextView tvCancel
        , TextView tvConfirm
        , TextView tvName
        , TextView tvRemarkCount
        , TextView tvRemarkTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.etRemark = etRemark;
        this.etSearch = etSearch;
        this.flTemplate = flTemplate;
        this.ivClose = ivClose;
        this.line = line;
        this.searchBtn = searchBtn;
        this.svTemplate = svTemplate;
        this.tv = tv;
        this.tvAddTemplate = tvAddTemplate;
        this.tvAddTemplateOver = tvAddTemplateOver;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvName = tvName;
        this.tvRemarkCount = tvRemarkCount;
        this.tvRemarkTitle = tvRemarkTitle;
    }

    @NonNull
    public static PopRemarkBinding inflate(@NonNull LayoutInflater inflater) {
        // Fetches the default component from DataBindingUtil, then takes the same path as the
        // explicit-component overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopRemarkBinding inflate(@NonNull LayoutInflater inflater,@Nullable Object component) {
        // With a null parent and attachToRoot false, the inflated tree is attached to nothing. The
        // caller must add getRoot() to its own container.
        return ViewDataBinding.<PopRemarkBinding>inflateInternal(inflater, R.layout.pop_remark, null, false, component);
    }

    @NonNull
    public static PopRemarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated tree is added to root. Either way, root supplies
        // the layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopRemarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,@Nullable Object component) {
       return ViewDataBinding.<PopRemarkBinding>inflateInternal(inflater, R.layout.pop_remark, root, attachToRoot, component);
    }

    public static PopRemarkBinding bind(@NonNull View view) {
        // Binds a view tree already inflated from pop_remark, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopRemarkBinding bind(@NonNull View view,@Nullable Object component) {
        // The layout id selects which binding the library creates for the view, and the result is
        // cast to this type.
        return (PopRemarkBinding)bind(component, view, R.layout.pop_remark);
    }
  }
