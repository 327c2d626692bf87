/*
 * Holds typed references to six child views of the dialog_return_dish layout. Its static factories
 * either inflate that layout or attach to a view tree already inflated from it. Every factory ends
 * in the library's bind or inflateInternal with R.layout.dialog_return_dish, and the overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). The constructor only stores
 * views that a subclass has already looked up.
 */
package com.hd.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hd.cash.R;

public abstract class DialogReturnDishBinding extends ViewDataBinding {
  /**
   * Filled from the view with id R.id.close, so the field name and the layout id differ.
   */
  @NonNull
  public final ImageView closeView;

  @NonNull
  public final View lin1;

  @NonNull
  public final TextView reDis;

  @NonNull
  public final TextView reOk;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView vipIn;

  protected DialogReturnDishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeView, View lin1, TextView reDis, TextView reOk, TextView tv, TextView vipIn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeView = closeView;
    this.lin1 = lin1;
    this.reDis = reDis;
    this.reOk = reOk;
    this.tv = tv;
    this.vipIn = vipIn;
  }

  /**
   * Use on a view inflated from dialog_return_dish; the cast in bindViewWithComponent assumes the
   * binding returned is of this type.
   */
  public static DialogReturnDishBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogReturnDishBinding bindViewWithComponent(@NonNull View view, @Nullable Object bindingComponent
      ) {
    return (DialogReturnDishBinding)bind(bindingComponent, view, R.layout.dialog_return_dish);
  }

  @NonNull
  public static DialogReturnDishBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToParent true the new root is added to root. With false, root only lends layout
   * parameters and the caller adds the view.
   */
  @NonNull
  public static DialogReturnDishBinding inflateLayoutWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflateLayoutWithParentAndComponent(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogReturnDishBinding inflateLayoutWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent,
      @Nullable Object bindingComponent) {
    return (DialogReturnDishBinding)inflateInternal(inflater, R.layout.dialog_return_dish, root, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static DialogReturnDishBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as the parent overload with a null parent and false, so the returned root has no
    // parent.
    return (DialogReturnDishBinding)inflateInternal(inflater, R.layout.dialog_return_dish, null, false, bindingComponent);
  }
}
