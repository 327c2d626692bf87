/*
 * Declares the data-binding base for the item_tables_page layout. It exposes four text views and
 * the root as final fields, and holds a TablePage.Records in a @Bindable field. A subclass must
 * implement setRecords to store the record and refresh the views. The static inflate and bind
 * overloads build the binding through ViewDataBinding with that layout id.
 */
package com.hd.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hd.cash.R;
import com.hd.cash.api.response.TablePage;

public abstract class ItemTablesPageBinding extends ViewDataBinding {
  @NonNull
  public final TextView indexText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tableNameText;

  @NonNull
  public final TextView tableTimeText;

  @NonNull
  public final TextView tableUseText;

  @Bindable
  protected TablePage.Records mRecords;

  protected ItemTablesPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView indexText, ConstraintLayout rootLayout, TextView tableNameText,
      TextView tableTimeText, TextView tableUseText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indexText = indexText;
    this.rootLayout = rootLayout;
    this.tableNameText = tableNameText;
    this.tableTimeText = tableTimeText;
    this.tableUseText = tableUseText;
  }

  /**
   * Abstract, so how a null Records is shown depends on the concrete subclass.
   */
  public abstract void setRecords(@Nullable TablePage.Records Records);

  @Nullable
  public TablePage.Records getRecords() {
    // Returns whatever was last stored, or null before any setRecords call.
    return mRecords;
  }

  @NonNull
  public static ItemTablesPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTablesPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTablesPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the concrete binding class that inflateInternal creates, which is why
    // the cast holds.
    return (ItemTablesPageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_tables_page, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemTablesPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemTablesPageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_tables_page, null, false, component);
  }

  public static ItemTablesPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTablesPageBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view that must have been inflated from item_tables_page.
    return (ItemTablesPageBinding)bind(component, view, com.hd.cash.R.layout.item_tables_page);
  }
}
