/*
 * Holds typed references to the views of the dialog_guide_select layout and offers static
 * factories that inflate it or attach to an already inflated root. Each factory ends in a
 * ViewDataBinding helper keyed by R.layout.dialog_guide_select. The concrete subclass it returns
 * assigns the six final fields once in its constructor, and callers use them directly.
 */
package com.hd.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.hd.cash.R;

public abstract class DialogGuideSelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final TextView search;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView submit;

  /**
   * Subclasses must pass views in exactly this order. search, cancel and submit are all TextView,
   * so swapping them compiles but binds the wrong view to each field.
   */
  protected DialogGuideSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close,
      EditText inputEdit,
      TextView search,
      RecyclerView recyclerView,
      TextView cancel,
      TextView submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.inputEdit = inputEdit;
    this.search = search;
    this.recyclerView = recyclerView;
    this.cancel = cancel;
    this.submit = submit;
  }

  /**
   * When attachToRoot is false the parent only lends layout params to the inflated root; when true
   * the root is also added to it.
   */
  @NonNull
  public static DialogGuideSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGuideSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogGuideSelectBinding>inflateInternal(inflater, R.layout.dialog_guide_select, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGuideSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGuideSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogGuideSelectBinding>inflateInternal(inflater, R.layout.dialog_guide_select, null, false, component);
  }

  /**
   * The view should be the root of an inflated dialog_guide_select layout, since the lookup is
   * keyed by that layout id.
   */
  public static DialogGuideSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGuideSelectBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogGuideSelectBinding)bind(component, view, R.layout.dialog_guide_select);
  }
}
