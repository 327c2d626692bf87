/*
 * Gives typed access to the header_goods_select views and two bindable values, a label and a
 * checked state, whose setters the subclass supplies. The getters return the last stored value.
 * The static inflate and bind methods produce the binding with the default component unless one is
 * passed.
 */
package com.quarovo.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quarovo.common.R;

/**
 * Binding for header_goods_select: the select-all box and the column names (label + 名称).
 */
public abstract class HeaderGoodsSelectBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkboxAll;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView textInventoryFlag;

  /**
   * Feeds the name column header in the subclass, which treats null as empty.
   */
  @Bindable
  protected String mLabel;

  /**
   * A boxed Boolean, so null is a possible stored value alongside true and false.
   */
  @Bindable
  protected Boolean mIsChecked;

  /**
   * Views arrive in alphabetical order of their ids: checkbox_all, code, text_inventory_flag.
   */
  protected HeaderGoodsSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkboxAll,
      TextView code,
      TextView textInventoryFlag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxAll = checkboxAll;
    this.code = code;
    this.textInventoryFlag = textInventoryFlag;
  }

  /**
   * The subclass stores the label, marks it changed and schedules a rebind.
   */
  public abstract void setLabel(@Nullable String label);

  @Nullable
  public String getLabel() {
    return mLabel;
  }

  public abstract void setIsChecked(@Nullable Boolean isChecked);

  @Nullable
  public Boolean getIsChecked() {
    return mIsChecked;
  }

  @NonNull
  public static HeaderGoodsSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderGoodsSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates header_goods_select under root. With attachToRoot false, root only provides layout
    // parameters.
    return ViewDataBinding.<HeaderGoodsSelectBinding>inflateInternal(inflater, R.layout.header_goods_select, root, attachToRoot, component);
  }

  public static HeaderGoodsSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderGoodsSelectBinding bind(@NonNull View view, @Nullable Object component) {
    return (HeaderGoodsSelectBinding)bind(component, view, R.layout.header_goods_select);
  }
}
