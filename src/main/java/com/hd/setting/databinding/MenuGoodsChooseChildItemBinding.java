/*
 * Declares the CheckBox and ConstraintLayout references for menu_goods_choose_child_item. It also
 * provides static factories that inflate that layout or attach to a view already inflated from it.
 * Every overload without a component forwards with DataBindingUtil's default component to a
 * deprecated one, which passes the layout id to ViewDataBinding. A concrete subclass then supplies
 * both views through the protected constructor.
 */
package com.hd.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hd.setting.R;

public abstract class MenuGoodsChooseChildItemBinding extends ViewDataBinding {
  /**
   * Set once by the constructor and never reassigned.
   */
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Only stores the two views; the subclass decides which located views they are.
   */
  protected MenuGoodsChooseChildItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkBox, ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.container = container;
  }

  /**
   * attachToRoot true adds the inflated root to root.
   */
  @NonNull
  public static MenuGoodsChooseChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MenuGoodsChooseChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MenuGoodsChooseChildItemBinding>inflateInternal(inflater, R.layout.menu_goods_choose_child_item, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller places getRoot() itself.
   */
  @NonNull
  public static MenuGoodsChooseChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MenuGoodsChooseChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MenuGoodsChooseChildItemBinding>inflateInternal(inflater, R.layout.menu_goods_choose_child_item, null, false, component);
  }

  /**
   * Attaches to a view already inflated from menu_goods_choose_child_item, using the default
   * component.
   */
  public static MenuGoodsChooseChildItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id passed to ViewDataBinding.bind decides which binding type the view is matched
   * against.
   */
  @Deprecated
  public static MenuGoodsChooseChildItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MenuGoodsChooseChildItemBinding)bind(component, view, R.layout.menu_goods_choose_child_item);
  }
}
