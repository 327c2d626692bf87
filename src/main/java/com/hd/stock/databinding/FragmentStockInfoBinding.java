/*
 * Declares typed view fields for the fragment_stock_info layout and the keyword and categoryName
 * values, with static helpers that inflate or attach to that layout. A subclass receives all
 * twenty views through the constructor in a fixed order and implements the two setters; each
 * getter returns the last value stored by its setter.
 */
package com.hd.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quarovo.common.widget.fromcheck.FromCheckEditText;
import com.quarovo.common.widget.spinner.MySpinner;
import com.hd.stock.R;

/**
 * Base for the stock info screen: filter controls, searchButton and resetButton actions, and a refreshable
 * list. Two string variables, keyword and categoryName, feed the hints and the category label.
 */
public abstract class FragmentStockInfoBinding extends ViewDataBinding {
  /**
   * A FromCheckEditText whose hint the subclass builds from categoryName.
   */
  @NonNull
  public final FromCheckEditText categoryInput;

  /**
   * Its text is built from categoryName in the subclass.
   */
  @NonNull
  public final TextView categoryLabel;

  /**
   * Its hint is built from keyword in the subclass.
   */
  @NonNull
  public final AppCompatEditText keywordInput;

  @NonNull
  public final MySpinner goodsTypeSpinner;

  @NonNull
  public final LinearLayout headView;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView operateTimeText;

  @NonNull
  public final TextView operateTimeTxt;

  @NonNull
  public final MySpinner operateTypeSpinner;

  @NonNull
  public final TextView operateTypeTxt;

  /**
   * The list view, held inside refreshLayout.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView resetButton;

  @NonNull
  public final TextView searchButton;

  @NonNull
  public final MySpinner storeTypeSpinner;

  @NonNull
  public final TextView storeTypeTxt;

  @NonNull
  public final LinearLayout goodsCategoryContainer;

  @NonNull
  public final LinearLayout operateTimeContainer;

  @NonNull
  public final LinearLayout operateTypeContainer;

  @NonNull
  public final LinearLayout storeTypeContainer;

  @Bindable
  protected String mKeyword;

  /**
   * The last category name passed to setCategoryName, reported through BR.categoryName.
   */
  @Bindable
  protected String mCategoryName;

  /**
   * The twenty views are matched to their fields by parameter position, so callers must pass them
   * in exactly this order.
   */
  protected FragmentStockInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FromCheckEditText categoryInput, TextView categoryLabel, AppCompatEditText keywordInput,
      MySpinner goodsTypeSpinner, LinearLayout headView, LinearLayout linearLayout2,
      TextView operateTimeText, TextView operateTimeTxt, MySpinner operateTypeSpinner, TextView operateTypeTxt,
      RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, TextView resetButton, TextView searchButton,
      MySpinner storeTypeSpinner, TextView storeTypeTxt, LinearLayout goodsCategoryContainer,
      LinearLayout operateTimeContainer, LinearLayout operateTypeContainer, LinearLayout storeTypeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryInput = categoryInput;
    this.categoryLabel = categoryLabel;
    this.keywordInput = keywordInput;
    this.goodsTypeSpinner = goodsTypeSpinner;
    this.headView = headView;
    this.linearLayout2 = linearLayout2;
    this.operateTimeText = operateTimeText;
    this.operateTimeTxt = operateTimeTxt;
    this.operateTypeSpinner = operateTypeSpinner;
    this.operateTypeTxt = operateTypeTxt;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.resetButton = resetButton;
    this.searchButton = searchButton;
    this.storeTypeSpinner = storeTypeSpinner;
    this.storeTypeTxt = storeTypeTxt;
    this.goodsCategoryContainer = goodsCategoryContainer;
    this.operateTimeContainer = operateTimeContainer;
    this.operateTypeContainer = operateTypeContainer;
    this.storeTypeContainer = storeTypeContainer;
  }

  @Nullable
  public String getKeyword() {
    return mKeyword;
  }

  /**
   * Implementations store the value, mark its dirty bit and schedule a rebind.
   */
  public abstract void setKeyword(@Nullable String keyword);

  @Nullable
  public String getCategoryName() {
    return mCategoryName;
  }

  public abstract void setCategoryName(@Nullable String categoryName);

  @NonNull
  public static FragmentStockInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which passes a null parent and attachToRoot set to
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStockInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStockInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both component-taking overloads end here, with the layout fixed to
    // R.layout.fragment_stock_info.
    return ViewDataBinding.<FragmentStockInfoBinding>inflateInternal(inflater, R.layout.fragment_stock_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentStockInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStockInfoBinding>inflateInternal(inflater, R.layout.fragment_stock_info, null, false, component);
  }

  public static FragmentStockInfoBinding bind(@NonNull View view) {
    // The view is expected to be the root of an inflated fragment_stock_info layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStockInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentStockInfoBinding)bind(component, view, R.layout.fragment_stock_info);
  }
}
