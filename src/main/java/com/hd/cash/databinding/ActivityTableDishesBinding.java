/*
 * Gives typed, final references to the views of activity_table_dishes: thirteen TextViews, one
 * RecyclerView and a plain View. The inflate overloads create the tree from
 * R.layout.activity_table_dishes, and the bind overloads wrap an existing one. Every path reaches
 * ViewDataBinding, which builds the subclass, and that subclass calls the protected constructor
 * with the views found in the tree, so each field is set exactly once.
 */
package com.hd.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.hd.cash.R;

public abstract class ActivityTableDishesBinding extends ViewDataBinding {
  @NonNull
  public final TextView backText;

  @NonNull
  public final TextView tableNameText;

  @NonNull
  public final TextView peopleNumText;

  @NonNull
  public final TextView openTimeText;

  @NonNull
  public final TextView exchangeDescText;

  /**
   * The only RecyclerView in this binding. The binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView dishesList;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView payableText;

  @NonNull
  public final TextView addDishesText;

  @NonNull
  public final TextView exchangeTableText;

  @NonNull
  public final TextView closeTableText;

  @NonNull
  public final TextView settlementText;

  @NonNull
  public final TextView payText;

  /**
   * Mapped from the id root_view. It is a child View, separate from getRoot(), which returns the
   * outer layout.
   */
  @NonNull
  public final View rootView;

  /**
   * Takes fifteen views in slot order 1 to 15. Thirteen of them are TextViews, so reordering two
   * of those arguments compiles cleanly but binds the wrong view to each field, for example
   * totalText and payableText.
   */
  protected ActivityTableDishesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backText,
      TextView tableNameText,
      TextView peopleNumText,
      TextView openTimeText,
      TextView exchangeDescText,
      RecyclerView dishesList,
      TextView totalText,
      TextView discountText,
      TextView payableText,
      TextView addDishesText,
      TextView exchangeTableText,
      TextView closeTableText,
      TextView settlementText,
      TextView payText,
      View rootView) {
    // Registers the component, root and observed-field count with ViewDataBinding before the
    // fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.backText = backText;
    this.tableNameText = tableNameText;
    this.peopleNumText = peopleNumText;
    this.openTimeText = openTimeText;
    this.exchangeDescText = exchangeDescText;
    this.dishesList = dishesList;
    this.totalText = totalText;
    this.discountText = discountText;
    this.payableText = payableText;
    this.addDishesText = addDishesText;
    this.exchangeTableText = exchangeTableText;
    this.closeTableText = closeTableText;
    this.settlementText = settlementText;
    this.payText = payText;
    this.rootView = rootView;
  }

  @NonNull
  public static ActivityTableDishesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default DataBindingComponent from DataBindingUtil, which is null unless one was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTableDishesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the new tree is added to root immediately. With
    // attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<ActivityTableDishesBinding>inflateInternal(inflater, R.layout.activity_table_dishes, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTableDishesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTableDishesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The root is inflated without a parent, so its layout_ params do not apply until it is added
    // to one.
    return ViewDataBinding.<ActivityTableDishesBinding>inflateInternal(inflater, R.layout.activity_table_dishes, null, false, component);
  }

  public static ActivityTableDishesBinding bind(@NonNull View view) {
    // Wraps a view tree that already exists instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTableDishesBinding bind(@NonNull View view, @Nullable Object component) {
    // R.layout.activity_table_dishes selects which binding class the library creates, and the cast
    // assumes that class is this one.
    return (ActivityTableDishesBinding)bind(component, view, R.layout.activity_table_dishes);
  }
}
