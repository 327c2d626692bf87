/*
 * Gives typed access to the filter bar of the single-goods screen: the search input, three
 * spinners, the sale channel label, the search and reset buttons and the restore time text.
 * Besides the view fields it holds two bindable strings, goods state and hint. Their setters are
 * abstract, so the implementation can mark dirty flags and request a rebind. The getters only
 * return the last stored value. The static inflate and bind methods differ from the other bindings
 * only in the layout they name.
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
 * Binding for include_single_goods_screen: search input and type, sale channel and state filters, search and reset, the restore time entry.
 */
public abstract class IncludeSingleGoodsScreenBinding extends ViewDataBinding {
  @NonNull
  public final com.quarovo.common.widget.spinner.MySpinner goodsStateSpinner;

  @NonNull
  public final android.widget.TextView reset;

  @NonNull
  public final android.widget.TextView saleChannelLabel;

  @NonNull
  public final com.quarovo.common.widget.spinner.MySpinner saleChannelSpinner;

  @NonNull
  public final android.widget.TextView search;

  @NonNull
  public final android.widget.EditText searchInput;

  @NonNull
  public final com.quarovo.common.widget.spinner.MySpinner searchTypeSpinner;

  @NonNull
  public final android.widget.TextView tvRecoveryTime;

  /**
   * Read by the implementation to build the label text in bindings slot 2; null until
   * setGoodsState is called.
   */
  @Bindable
  protected java.lang.String mGoodsState;

  /**
   * Read by the implementation to build the search input's hint; null until setHint is called.
   */
  @Bindable
  protected java.lang.String mHint;

  /**
   * Parameters follow the field names in alphabetical order, not layout order, so the subclass's
   * casts pick array slots to match.
   */
  protected IncludeSingleGoodsScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.quarovo.common.widget.spinner.MySpinner goodsStateSpinner,
      android.widget.TextView reset,
      android.widget.TextView saleChannelLabel,
      com.quarovo.common.widget.spinner.MySpinner saleChannelSpinner,
      android.widget.TextView search,
      android.widget.EditText searchInput,
      com.quarovo.common.widget.spinner.MySpinner searchTypeSpinner,
      android.widget.TextView tvRecoveryTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsStateSpinner = goodsStateSpinner;
    this.reset = reset;
    this.saleChannelLabel = saleChannelLabel;
    this.saleChannelSpinner = saleChannelSpinner;
    this.search = search;
    this.searchInput = searchInput;
    this.searchTypeSpinner = searchTypeSpinner;
    this.tvRecoveryTime = tvRecoveryTime;
  }

  /**
   * Implementations must both store the value and schedule a rebind; assigning mGoodsState
   * directly would leave the views unchanged.
   */
  public abstract void setGoodsState(@Nullable java.lang.String goodsState);

  @Nullable
  public java.lang.String getGoodsState() {
    return mGoodsState;
  }

  /**
   * Same contract as setGoodsState, but it drives the search input's hint.
   */
  public abstract void setHint(@Nullable java.lang.String hint);

  @Nullable
  public java.lang.String getHint() {
    return mHint;
  }

  @NonNull
  public static IncludeSingleGoodsScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeSingleGoodsScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only takes effect when root is non-null, as with LayoutInflater.
    return ViewDataBinding.<IncludeSingleGoodsScreenBinding>inflateInternal(inflater, R.layout.include_single_goods_screen, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeSingleGoodsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeSingleGoodsScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns an unattached hierarchy; the caller adds getRoot() to a container itself.
    return ViewDataBinding.<IncludeSingleGoodsScreenBinding>inflateInternal(inflater, R.layout.include_single_goods_screen, null, false, component);
  }

  public static IncludeSingleGoodsScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeSingleGoodsScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of an include_single_goods_screen hierarchy; the cast assumes the library
    // built the binding for that layout.
    return (IncludeSingleGoodsScreenBinding)bind(component, view, R.layout.include_single_goods_screen);
  }
}
