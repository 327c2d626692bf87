/*
 * Holds final references to the views of the order_top_tab_item layout: a TabLayout, an EditText,
 * an ImageView, a LinearLayout and two text views. It provides static inflate and bind entry
 * points that end in ViewDataBinding.inflateInternal or bind with that layout id. A subclass
 * supplies the views positionally from its mapped bindings array, and there are no bindable
 * variables.
 */
package com.hd.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarovo.base.tablayout.TabLayout;
import com.hd.order.R;

public abstract class OrderTopTabItemBinding extends ViewDataBinding {
  /**
   * Bound to drop_down_indicator (slot 4).
   */
  @NonNull
  public final ImageView imgDropDownIndicator;

  /**
   * Bound to edit_order_et (slot 5).
   */
  @NonNull
  public final EditText etEditOrder;

  @NonNull
  public final LinearLayout selectTypeWrapper;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvOrderSearch;

  @NonNull
  public final AppCompatTextView tvSearchType;

  /**
   * The subclass passes views positionally, so this parameter order must match the casts it
   * supplies.
   */
  protected OrderTopTabItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgDropDownIndicator, EditText etEditOrder, LinearLayout selectTypeWrapper,
      TabLayout tabLayout, AppCompatTextView tvOrderSearch, AppCompatTextView tvSearchType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDropDownIndicator = imgDropDownIndicator;
    this.etEditOrder = etEditOrder;
    this.selectTypeWrapper = selectTypeWrapper;
    this.tabLayout = tabLayout;
    this.tvOrderSearch = tvOrderSearch;
    this.tvSearchType = tvSearchType;
  }

  @NonNull
  public static OrderTopTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrderTopTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrderTopTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflate(inflater, null, false, component);
  }

  @Deprecated
  @NonNull
  public static OrderTopTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.order_top_tab_item, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an order_top_tab_item layout, since the result of bind is cast to
   * this type.
   */
  public static OrderTopTabItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderTopTabItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (OrderTopTabItemBinding)bind(component, view, R.layout.order_top_tab_item);
  }
}
