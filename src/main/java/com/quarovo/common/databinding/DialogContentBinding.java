/*
 * Holds the eight views of dialog_content as public final fields, set once through the constructor
 * from views found in the inflated layout. The static methods are the ways to obtain a binding:
 * inflate builds the views from the layout, and bind wraps a view that already holds it.
 */
package com.quarovo.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quarovo.common.R;

/**
 * Binding for dialog_content: the title, the body view the content adapter adds, and either cancel/submit or a single ok.
 */
public abstract class DialogContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FrameLayout contentText;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so one call shows
   * or hides a whole button set.
   */
  @NonNull
  public final Group groupCancelAndSubmit;

  @NonNull
  public final Group groupOk;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView title;

  protected DialogContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel,
      ImageView close,
      FrameLayout contentText,
      Group groupCancelAndSubmit,
      Group groupOk,
      TextView ok,
      TextView submit,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.close = close;
    this.contentText = contentText;
    this.groupCancelAndSubmit = groupCancelAndSubmit;
    this.groupOk = groupOk;
    this.ok = ok;
    this.submit = submit;
    this.title = title;
  }

  @NonNull
  public static DialogContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent; attachToRoot works as in LayoutInflater, adding the
    // views to root only when true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogContentBinding>inflateInternal(inflater, R.layout.dialog_content, root, attachToRoot, component);
  }

  public static DialogContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated dialog_content, and the result is cast to this
    // type.
    return (DialogContentBinding)bind(component, view, R.layout.dialog_content);
  }
}
