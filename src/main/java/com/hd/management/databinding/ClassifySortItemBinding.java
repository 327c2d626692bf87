/*
 * Holds typed references to the four views of classify_sort_item, which is one row in sort mode:
 * the row layout, an icon, a mark image and the name text. No variables are declared, so code
 * using the binding sets these views directly. The static inflate and bind methods create the
 * binding for that layout or bind it to an existing view.
 */
package com.hd.management.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hd.management.R;

/**
 * Binding for classify_sort_item: one top-level category row in sort mode.
 */
public abstract class ClassifySortItemBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutSort;

  @NonNull
  public final android.widget.ImageView iconSort;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgSortMark;

  @NonNull
  public final android.widget.TextView nameSort;

  /**
   * The parameter order is fixed as layout, icon, mark image, name, and any caller must pass views
   * in that order.
   */
  protected ClassifySortItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout layoutSort,
      android.widget.ImageView iconSort,
      androidx.appcompat.widget.AppCompatImageView imgSortMark,
      android.widget.TextView nameSort) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutSort = layoutSort;
    this.iconSort = iconSort;
    this.imgSortMark = imgSortMark;
    this.nameSort = nameSort;
  }

  @NonNull
  public static ClassifySortItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component and forwards to the four-argument overload, which
    // calls inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClassifySortItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view.
    return ViewDataBinding.<ClassifySortItemBinding>inflateInternal(inflater, R.layout.classify_sort_item, root, attachToRoot, component);
  }

  @NonNull
  public static ClassifySortItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClassifySortItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout attributes on the row's root element are not turned into
    // LayoutParams.
    return ViewDataBinding.<ClassifySortItemBinding>inflateInternal(inflater, R.layout.classify_sort_item, null, false, component);
  }

  public static ClassifySortItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ClassifySortItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding obtained for a view inflated from classify_sort_item.
    return (ClassifySortItemBinding)bind(component, view, R.layout.classify_sort_item);
  }
}
