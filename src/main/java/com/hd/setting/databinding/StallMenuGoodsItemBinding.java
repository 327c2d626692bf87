/*
 * Declares the abstract binding type for the stall_menu_goods_item layout. It holds the layout's
 * two buttons, check box, container, image, list, text and divider views as public final fields,
 * and offers static inflate and bind helpers. Each helper without a component argument passes
 * DataBindingUtil's default component to the deprecated overload that takes one.
 */
package com.hd.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.setting.R;

public abstract class StallMenuGoodsItemBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatButton firstButton;

  @NonNull
  public final AppCompatButton secondButton;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final View divider;

  /**
   * Forwards the component, the root view and the local field count to ViewDataBinding, and stores
   * each view reference exactly as passed.
   */
  protected StallMenuGoodsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton firstButton, AppCompatButton secondButton, CheckBox checkBox,
      ConstraintLayout container, AppCompatImageView imageView, RecyclerView recyclerView,
      AppCompatTextView textView, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.checkBox = checkBox;
    this.container = container;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.textView = textView;
    this.divider = divider;
  }

  @NonNull
  public static StallMenuGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StallMenuGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StallMenuGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates R.layout.stall_menu_goods_item under the given root. When attachToRoot is false,
    // the root only provides layout parameters and the new view is not added to it.
    return ViewDataBinding.<StallMenuGoodsItemBinding>inflateInternal(inflater, R.layout.stall_menu_goods_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static StallMenuGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the returned root gets no layout parameters from a container.
    return ViewDataBinding.<StallMenuGoodsItemBinding>inflateInternal(inflater, R.layout.stall_menu_goods_item, null, false, bindingComponent);
  }

  public static StallMenuGoodsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StallMenuGoodsItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast to this type relies on the layout id passed alongside the view.
    return (StallMenuGoodsItemBinding)bind(bindingComponent, view, R.layout.stall_menu_goods_item);
  }
}
