package com.hd.management.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarovo.common.widget.fromcheck.FromCheckEditText;
import com.hd.management.R;

/**
 * Base type for one batch-add goods item: edit fields for name, code, price and count, a switch,
 * title and unit labels, a divider, and a String variable.
 */
public abstract class BatchAddGoodsItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout nameLayout;

  @NonNull
  public final ConstraintLayout priceLayout;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final LinearLayout switchContainer;

  @NonNull
  public final Switch switchView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final FromCheckEditText nameEdit;

  @NonNull
  public final FromCheckEditText codeEdit;

  @NonNull
  public final FromCheckEditText priceEdit;

  @NonNull
  public final FromCheckEditText countEdit;

  @NonNull
  public final AppCompatTextView unitText;

  @NonNull
  public final View divider;

  /**
   * getText returns this field as it is, so it holds whatever setText last stored.
   */
  @Bindable
  protected String mText;

  /**
   * Each view is stored unchanged in its matching public final field, so callers must pass the
   * views in exactly this order.
   */
  protected BatchAddGoodsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, ConstraintLayout nameLayout, ConstraintLayout priceLayout,
      AppCompatImageView imageView, LinearLayout switchContainer, Switch switchView,
      AppCompatTextView titleText, FromCheckEditText nameEdit, FromCheckEditText codeEdit,
      FromCheckEditText priceEdit, FromCheckEditText countEdit, AppCompatTextView unitText,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.nameLayout = nameLayout;
    this.priceLayout = priceLayout;
    this.imageView = imageView;
    this.switchContainer = switchContainer;
    this.switchView = switchView;
    this.titleText = titleText;
    this.nameEdit = nameEdit;
    this.codeEdit = codeEdit;
    this.priceEdit = priceEdit;
    this.countEdit = countEdit;
    this.unitText = unitText;
    this.divider = divider;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  @NonNull
  public static BatchAddGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component set through DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BatchAddGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent, the root view is returned without being attached to any container.
    return ViewDataBinding.<BatchAddGoodsItemBinding>inflateInternal(inflater, R.layout.batch_add_goods_item, null, false, bindingComponent);
  }

  @NonNull
  public static BatchAddGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BatchAddGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The layout is inflated into root only when attachToRoot is true; otherwise root supplies
    // just the layout parameters.
    return ViewDataBinding.<BatchAddGoodsItemBinding>inflateInternal(inflater, R.layout.batch_add_goods_item, root, attachToRoot, bindingComponent);
  }

  /**
   * The view must be the root of an inflated batch_add_goods_item layout.
   */
  public static BatchAddGoodsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BatchAddGoodsItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (BatchAddGoodsItemBinding)bind(bindingComponent, view, R.layout.batch_add_goods_item);
  }
}
