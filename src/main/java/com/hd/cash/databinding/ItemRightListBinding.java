/*
 * Exposes the single text view of the right list item layout. Unlike the other item bindings it
 * has no bindable variable and no setter. The inflate overloads add the default binding component
 * where it is omitted, and all reach the same layout resource. bind wraps an existing view of that
 * layout.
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

import com.hd.cash.R;

public abstract class ItemRightListBinding extends ViewDataBinding {
  @NonNull
  public final TextView rightText;

  /**
   * Only the text view is kept here; the constraint root is held privately by the subclass.
   */
  protected ItemRightListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView rightText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rightText = rightText;
  }

  @NonNull
  public static ItemRightListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRightListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default binding component; attachToRoot decides whether the view joins root or only
    // borrows its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRightListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRightListBinding>inflateInternal(inflater, R.layout.item_right_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRightListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and detached, so the caller must add the root to a hierarchy.
    return ViewDataBinding.<ItemRightListBinding>inflateInternal(inflater, R.layout.item_right_list, null, false, component);
  }

  public static ItemRightListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRightListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view was inflated from the right list layout.
    return (ItemRightListBinding)bind(component, view, R.layout.item_right_list);
  }
}
