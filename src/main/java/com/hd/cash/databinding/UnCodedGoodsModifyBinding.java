/*
 * Declares the views of the un_coded_goods_modify layout and its two bindable values, category and
 * uncoded, and offers static factories that return the concrete binding. Both values are read
 * through plain getters but written only through abstract setters, so the subclass can mark its
 * dirty flags and schedule a rebind on every change. Factories without a component argument
 * forward DataBindingUtil's default component to the deprecated overloads. Those overloads end in
 * bind for an already inflated view, or in inflateInternal for the layout id.
 */
package com.hd.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hd.cash.R;

public abstract class UnCodedGoodsModifyBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView close;

  @NonNull
  public final AppCompatEditText editAddRemark;

  @NonNull
  public final Group groupAddUncoded;

  @NonNull
  public final AppCompatEditText editName;

  @NonNull
  public final AppCompatEditText editPrice;

  @NonNull
  public final View line;

  @NonNull
  public final TextView submit;

  @NonNull
  public final AppCompatTextView textName;

  @NonNull
  public final AppCompatTextView textPrice;

  @NonNull
  public final TextView textRemark;

  /**
   * Stays null until setCategory is called; the subclass reads it when binding the hints and the
   * remark label.
   */
  @Bindable
  protected String category;

  /**
   * Boxed, so it may be null; the subclass treats null the same as false.
   */
  @Bindable
  protected Boolean uncoded;

  /**
   * No bindable values are passed here, so category and uncoded begin as null until their setters
   * run.
   */
  protected UnCodedGoodsModifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, ImageView close, AppCompatEditText editAddRemark, Group groupAddUncoded,
      AppCompatEditText editName, AppCompatEditText editPrice, View line, TextView submit,
      AppCompatTextView textName, AppCompatTextView textPrice, TextView textRemark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.close = close;
    this.editAddRemark = editAddRemark;
    this.groupAddUncoded = groupAddUncoded;
    this.editName = editName;
    this.editPrice = editPrice;
    this.line = line;
    this.submit = submit;
    this.textName = textName;
    this.textPrice = textPrice;
    this.textRemark = textRemark;
  }

  /**
   * Implementations must set a dirty bit and request a rebind. Assigning the field alone would
   * leave the views unchanged, because binding only recomputes what the flags mark.
   */
  public abstract void setUncoded(@Nullable Boolean uncoded);

  @Nullable
  public Boolean getUncoded() {
    return uncoded;
  }

  public abstract void setCategory(@Nullable String category);

  @Nullable
  public String getCategory() {
    return category;
  }

  /**
   * Wraps a view already inflated from un_coded_goods_modify; the cast relies on bind returning
   * this type for that layout id.
   */
  public static UnCodedGoodsModifyBinding createFromView(@NonNull View view) {
    return createFromViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UnCodedGoodsModifyBinding createFromViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (UnCodedGoodsModifyBinding)bind(component, view, R.layout.un_coded_goods_modify);
  }

  @NonNull
  public static UnCodedGoodsModifyBinding createFromInflater(@NonNull LayoutInflater inflater) {
    return createFromInflaterWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UnCodedGoodsModifyBinding createFromInflaterInGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component; attachToParent decides whether the root is added to parent.
    return createFromInflaterInGroupWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UnCodedGoodsModifyBinding createFromInflaterInGroupWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (UnCodedGoodsModifyBinding)inflateInternal(inflater, R.layout.un_coded_goods_modify, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static UnCodedGoodsModifyBinding createFromInflaterWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false attach give a detached root with no container layout params.
    return (UnCodedGoodsModifyBinding)inflateInternal(inflater, R.layout.un_coded_goods_modify, null, false, component);
  }
}
