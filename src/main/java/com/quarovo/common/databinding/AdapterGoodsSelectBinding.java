/*
 * Abstract binding for adapter_goods_select exposing twelve views. These are text views for code,
 * bar code, name, spec, category, price and an inventory flag, plus a goods checkbox, a container
 * LinearLayout, an arrow ImageView, an ExpandableLayout and a RecyclerView. The static inflate and
 * bind overloads resolve to ViewDataBinding.inflateInternal or the inherited bind with this layout
 * id, and the short forms use DataBindingUtil's default component.
 */
package com.quarovo.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quarovo.common.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public abstract class AdapterGoodsSelectBinding extends ViewDataBinding {
  @NonNull
  public final TextView barCode;

  @NonNull
  public final TextView category;

  @NonNull
  public final CheckBox checkboxGoods;

  @NonNull
  public final TextView code;

  /**
   * Comes from the layout id layout, not a goods id; AdapterGoodsSelectBindingImpl maps it from
   * slot 1.
   */
  @NonNull
  public final LinearLayout goodsLayout;

  /**
   * Comes from the layout id name, mapped from slot 6.
   */
  @NonNull
  public final TextView goodsName;

  @NonNull
  public final ImageView openSkuArrow;

  @NonNull
  public final TextView price;

  /**
   * A RecyclerView shows no rows until a LayoutManager and adapter are set on it, which this
   * binding does not do.
   */
  @NonNull
  public final RecyclerView skuRecyclerView;

  @NonNull
  public final ExpandableLayout skuSwitch;

  @NonNull
  public final TextView spec;

  @NonNull
  public final TextView textInventoryFlag;

  /**
   * Parameters run in alphabetical order of field name, which differs from the slot order in
   * sViewsWithIds.
   */
  protected AdapterGoodsSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView barCode, TextView category, CheckBox checkboxGoods, TextView code,
      LinearLayout goodsLayout, TextView goodsName, ImageView openSkuArrow, TextView price,
      RecyclerView skuRecyclerView, ExpandableLayout skuSwitch, TextView spec,
      TextView textInventoryFlag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barCode = barCode;
    this.category = category;
    this.checkboxGoods = checkboxGoods;
    this.code = code;
    this.goodsLayout = goodsLayout;
    this.goodsName = goodsName;
    this.openSkuArrow = openSkuArrow;
    this.price = price;
    this.skuRecyclerView = skuRecyclerView;
    this.skuSwitch = skuSwitch;
    this.spec = spec;
    this.textInventoryFlag = textInventoryFlag;
  }

  @NonNull
  public static AdapterGoodsSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterGoodsSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterGoodsSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterGoodsSelectBinding>inflateInternal(inflater, R.layout.adapter_goods_select, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdapterGoodsSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with root null drops the layout root's params; the three-argument inflate with the
    // parent and attachToRoot false keeps them.
    return ViewDataBinding.<AdapterGoodsSelectBinding>inflateInternal(inflater, R.layout.adapter_goods_select, null, false, component);
  }

  public static AdapterGoodsSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterGoodsSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from adapter_goods_select.
    return (AdapterGoodsSelectBinding)bind(component, view, R.layout.adapter_goods_select);
  }
}
