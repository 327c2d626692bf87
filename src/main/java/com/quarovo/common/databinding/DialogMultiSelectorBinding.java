/*
 * Declares typed view handles for dialog_multi_selector and the static entry points that produce
 * them. inflate builds the views from the layout, and bind attaches to views that already exist.
 * Both go through the library with the default component when none is given. The fields are final
 * and are set once from the subclass constructor, which takes them from the mapped view tree.
 */
package com.quarovo.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.quarovo.common.R;

/**
 * Binding for dialog_multi_selector: the title, the level list and the cancel/back button.
 */
public abstract class DialogMultiSelectorBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final RecyclerView selector;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount is how many observable fields the subclass watches. The view arguments arrive
   * in alphabetical order of their ids.
   */
  protected DialogMultiSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel,
      RecyclerView selector,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.selector = selector;
    this.title = title;
  }

  @NonNull
  public static DialogMultiSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMultiSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: true adds the inflated tree to root, and false only
    // uses root for layout parameters.
    return ViewDataBinding.<DialogMultiSelectorBinding>inflateInternal(inflater, R.layout.dialog_multi_selector, root, attachToRoot, component);
  }

  public static DialogMultiSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMultiSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogMultiSelectorBinding)bind(component, view, R.layout.dialog_multi_selector);
  }
}
