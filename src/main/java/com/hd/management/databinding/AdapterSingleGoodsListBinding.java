/*
 * Declares the binding contract for the single goods list row: seven public views and a bindable
 * GoodListLiveData variable whose setter a subclass implements. All inflate and bind overloads
 * resolve to R.layout.adapter_single_goods_list, passing the default component when none is given.
 * The getter returns whatever value was last stored by that setter.
 */
package com.hd.management.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hd.management.R;
import com.hd.management.bean.GoodListLiveData;

public abstract class AdapterSingleGoodsListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView badgeView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView specsView;

  @NonNull
  public final TextView tagView;

  /**
   * Set by the subclass setter and read during rebind; it is null until first set.
   */
  @Bindable
  protected GoodListLiveData mGoodListLiveData;

  /**
   * Parameters are positional. Five of them share the type TextView, so swapping two in the
   * subclass's super call compiles but wires the wrong views.
   */
  protected AdapterSingleGoodsListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout root, ImageView iv, TextView nameView,
      TextView badgeView, TextView priceView, TextView specsView, TextView tagView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.iv = iv;
    this.nameView = nameView;
    this.badgeView = badgeView;
    this.priceView = priceView;
    this.specsView = specsView;
    this.tagView = tagView;
  }

  public abstract void setGoodListLiveData(@Nullable GoodListLiveData goodListLiveData);

  @Nullable
  public GoodListLiveData getGoodListLiveData() {
    // Returns the stored reference, or null if none was set.
    return mGoodListLiveData;
  }

  @NonNull
  public static AdapterSingleGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, through the deprecated overload, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterSingleGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the row view is returned detached.
    return ViewDataBinding.<AdapterSingleGoodsListBinding>inflateInternal(inflater, R.layout.adapter_single_goods_list, null, false, bindingComponent);
  }

  @NonNull
  public static AdapterSingleGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, keeping the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterSingleGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true, inflation adds the row to root.
    return ViewDataBinding.<AdapterSingleGoodsListBinding>inflateInternal(inflater, R.layout.adapter_single_goods_list, root, attachToRoot, bindingComponent);
  }

  public static AdapterSingleGoodsListBinding bind(@NonNull View view) {
    // Binds an existing view inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterSingleGoodsListBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view came from adapter_single_goods_list.
    return (AdapterSingleGoodsListBinding)bind(bindingComponent, view, R.layout.adapter_single_goods_list);
  }
}
