/*
 * Declares the binding contract for one batch-add goods row: eighteen final views, each assigned
 * once in the constructor, plus one bindable String, mText, behind an abstract setText. The
 * inflate and bind overloads all target R.layout.batch_add_goods_item, and those without a
 * component pass DataBindingUtil.getDefaultComponent(). Callers reach the row's inputs, the
 * switch, the add and image containers and the delete text through these public fields.
 */
package com.hd.management.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hd.management.R;

/**
 * Binding for batch_add_goods_item: one row of the batch add grid (image, name, barcode, price, stock, the not-in-stock switch, delete) or the add tile over it.
 */
public abstract class BatchAddGoodsItemBinding extends ViewDataBinding {
  /**
   * The row's top-level ConstraintLayout, filled from the subclass's mapped bindings array like
   * every field here.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout root;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout nameLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout priceLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgGoods;

  @NonNull
  public final android.widget.LinearLayout switchContainer;

  /**
   * A framework Switch, so its checked state is read and set through the standard Switch API.
   */
  @NonNull
  public final android.widget.Switch swBatchAddGoods;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleText;

  /**
   * The four goods inputs (name, code, price, stock) share the FromCheckEditText type.
   */
  @NonNull
  public final com.quarovo.common.widget.fromcheck.FromCheckEditText textGoodsName;

  @NonNull
  public final com.quarovo.common.widget.fromcheck.FromCheckEditText textGoodsCode;

  @NonNull
  public final com.quarovo.common.widget.fromcheck.FromCheckEditText textGoodsPrice;

  @NonNull
  public final com.quarovo.common.widget.fromcheck.FromCheckEditText textGoodsStock;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView unitText;

  /**
   * Typed as a plain View, so only the View API is available on it.
   */
  @NonNull
  public final android.view.View divider;

  /**
   * One of four ConstraintLayout fields. Their order in the constructor is what tells them apart.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constAddGoods;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constUpdateImg;

  @NonNull
  public final android.widget.TextView lineAddImg;

  @NonNull
  public final android.widget.TextView textInventorySetting;

  @NonNull
  public final android.widget.TextView textDelete;

  /**
   * Written by the subclass's setText and read back by getText; it is null until first set.
   */
  @Bindable
  protected java.lang.String mText;

  /**
   * Every argument is positional, and many share a type (four ConstraintLayouts, four
   * FromCheckEditTexts, three TextViews). A reordered super call in the subclass compiles but
   * binds the wrong views.
   */
  protected BatchAddGoodsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout root,
      androidx.constraintlayout.widget.ConstraintLayout nameLayout,
      androidx.constraintlayout.widget.ConstraintLayout priceLayout,
      androidx.appcompat.widget.AppCompatImageView imgGoods,
      android.widget.LinearLayout switchContainer,
      android.widget.Switch swBatchAddGoods,
      androidx.appcompat.widget.AppCompatTextView titleText,
      com.quarovo.common.widget.fromcheck.FromCheckEditText textGoodsName,
      com.quarovo.common.widget.fromcheck.FromCheckEditText textGoodsCode,
      com.quarovo.common.widget.fromcheck.FromCheckEditText textGoodsPrice,
      com.quarovo.common.widget.fromcheck.FromCheckEditText textGoodsStock,
      androidx.appcompat.widget.AppCompatTextView unitText,
      android.view.View divider,
      androidx.constraintlayout.widget.ConstraintLayout constAddGoods,
      androidx.constraintlayout.widget.ConstraintLayout constUpdateImg,
      android.widget.TextView lineAddImg,
      android.widget.TextView textInventorySetting,
      android.widget.TextView textDelete) {
    // _localFieldCount tells the base class how many observable fields the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.nameLayout = nameLayout;
    this.priceLayout = priceLayout;
    this.imgGoods = imgGoods;
    this.switchContainer = switchContainer;
    this.swBatchAddGoods = swBatchAddGoods;
    this.titleText = titleText;
    this.textGoodsName = textGoodsName;
    this.textGoodsCode = textGoodsCode;
    this.textGoodsPrice = textGoodsPrice;
    this.textGoodsStock = textGoodsStock;
    this.unitText = unitText;
    this.divider = divider;
    this.constAddGoods = constAddGoods;
    this.constUpdateImg = constUpdateImg;
    this.lineAddImg = lineAddImg;
    this.textInventorySetting = textInventorySetting;
    this.textDelete = textDelete;
  }

  /**
   * The subclass decides how the string reaches the views. This class only declares it and holds
   * the field.
   */
  public abstract void setText(@Nullable java.lang.String text);

  @Nullable
  public java.lang.String getText() {
    return mText;
  }

  @NonNull
  public static BatchAddGoodsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component and the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BatchAddGoodsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated row is added to root during inflation.
    return ViewDataBinding.<BatchAddGoodsItemBinding>inflateInternal(inflater, R.layout.batch_add_goods_item, root, attachToRoot, component);
  }

  @NonNull
  public static BatchAddGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BatchAddGoodsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a row view not added to any ViewGroup.
    return ViewDataBinding.<BatchAddGoodsItemBinding>inflateInternal(inflater, R.layout.batch_add_goods_item, null, false, component);
  }

  public static BatchAddGoodsItemBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BatchAddGoodsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from batch_add_goods_item.
    return (BatchAddGoodsItemBinding)bind(component, view, R.layout.batch_add_goods_item);
  }
}
