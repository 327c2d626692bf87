/*
 * Gives typed access to the shared title bar: a back text, three title texts and a constraint
 * layout group. No bindable variables are declared, so the class carries only final view
 * references and the static entry points. Those entry points inflate include_title or wrap a view
 * already inflated from it. Screens reach the views through these fields after either path.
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
 * Binding for include_title: the back button, the title texts and the store title group.
 */
public abstract class IncludeTitleBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView back;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constGoodsTitle;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView titleTextView;

  /**
   * References are set once here by the subclass and never reassigned.
   */
  protected IncludeTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView back,
      androidx.constraintlayout.widget.ConstraintLayout constGoodsTitle,
      android.widget.TextView title,
      android.widget.TextView titleText,
      android.widget.TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.constGoodsTitle = constGoodsTitle;
    this.title = title;
    this.titleText = titleText;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static IncludeTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which stays null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only lends layout parameters to the inflated view.
    return ViewDataBinding.<IncludeTitleBinding>inflateInternal(inflater, R.layout.include_title, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment; the caller must add binding.getRoot() to a container.
    return ViewDataBinding.<IncludeTitleBinding>inflateInternal(inflater, R.layout.include_title, null, false, component);
  }

  public static IncludeTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from include_title; the cast relies on the library building the binding
    // for that layout id.
    return (IncludeTitleBinding)bind(component, view, R.layout.include_title);
  }
}
