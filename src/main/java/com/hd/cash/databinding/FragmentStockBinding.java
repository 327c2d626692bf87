/*
 * Holds typed references to the twenty-two views of the fragment_stock layout and offers static
 * factories that inflate it or bind to a root that is already inflated. Each factory ends in a
 * ViewDataBinding helper keyed by R.layout.fragment_stock. The concrete subclass it returns
 * assigns every final field once in its constructor, and callers then read the fields directly.
 */
package com.hd.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.hd.cash.R;

public abstract class FragmentStockBinding extends ViewDataBinding {
  /**
   * Typed as plain View, like dt and lin1, so only View methods are available on it without a
   * cast.
   */
  @NonNull
  public final View barLine;

  @NonNull
  public final ConstraintLayout categoryTopLayout;

  @NonNull
  public final ConstraintLayout clCategoryInfo;

  @NonNull
  public final View dt;

  @NonNull
  public final TextView duty;

  @NonNull
  public final AppCompatEditText editQuery;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final View lin1;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView order;

  @NonNull
  public final LinearLayout payAll;

  @NonNull
  public final TextView pre;

  @NonNull
  public final RecyclerView rv1;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvFirstLevel;

  @NonNull
  public final TextView tvQuery;

  @NonNull
  public final TextView tvSecondLevel;

  @NonNull
  public final TextView tvThreeLevel;

  @NonNull
  public final TextView tvTxt;

  /**
   * Parameters follow the alphabetical order of the field names, not the order of the view tree.
   * Eleven are TextView and four are ConstraintLayout, so a subclass that passes views out of
   * order still compiles but binds, say, num's view to next.
   */
  protected FragmentStockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View barLine,
      ConstraintLayout categoryTopLayout,
      ConstraintLayout clCategoryInfo,
      View dt,
      TextView duty,
      AppCompatEditText editQuery,
      ImageView ivSelect,
      View lin1,
      TextView next,
      TextView num,
      TextView order,
      LinearLayout payAll,
      TextView pre,
      RecyclerView rv1,
      ConstraintLayout rootLayout,
      ConstraintLayout titleBar,
      TextView tvClear,
      TextView tvFirstLevel,
      TextView tvQuery,
      TextView tvSecondLevel,
      TextView tvThreeLevel,
      TextView tvTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barLine = barLine;
    this.categoryTopLayout = categoryTopLayout;
    this.clCategoryInfo = clCategoryInfo;
    this.dt = dt;
    this.duty = duty;
    this.editQuery = editQuery;
    this.ivSelect = ivSelect;
    this.lin1 = lin1;
    this.next = next;
    this.num = num;
    this.order = order;
    this.payAll = payAll;
    this.pre = pre;
    this.rv1 = rv1;
    this.rootLayout = rootLayout;
    this.titleBar = titleBar;
    this.tvClear = tvClear;
    this.tvFirstLevel = tvFirstLevel;
    this.tvQuery = tvQuery;
    this.tvSecondLevel = tvSecondLevel;
    this.tvThreeLevel = tvThreeLevel;
    this.tvTxt = tvTxt;
  }

  /**
   * With attachToRoot false the parent only supplies layout params for the inflated root; with
   * true the root is also added to it.
   */
  @NonNull
  public static FragmentStockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is handed on to the library for binding adapters; the overloads without it pass
   * DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  @Deprecated
  public static FragmentStockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStockBinding>inflateInternal(inflater, R.layout.fragment_stock, root, attachToRoot, component);
  }

  /**
   * No parent is passed, so layout_ attributes on the root of fragment_stock are not applied until
   * the view is added to one.
   */
  @NonNull
  public static FragmentStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStockBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentStockBinding>inflateInternal(inflater, R.layout.fragment_stock, null, false, component);
  }

  /**
   * The view should be the root of an inflated fragment_stock layout, since the lookup is keyed by
   * that layout id.
   */
  public static FragmentStockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStockBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentStockBinding)bind(component, view, R.layout.fragment_stock);
  }
}
