/*
 * Exposes the single RecyclerView of dialog_spinner_drop_down and offers the inflate and bind
 * factories that yield this binding. The two-argument forms plug in DataBindingUtil's default
 * component. The field is final and is set once by the subclass constructor.
 */
package com.quarovo.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.quarovo.common.R;

/**
 * Binding for dialog_spinner_drop_down: the drop-down list.
 */
public abstract class DialogSpinnerDropDownBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only the list view is held here; the subclass keeps the root FrameLayout.
   */
  protected DialogSpinnerDropDownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static DialogSpinnerDropDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSpinnerDropDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_spinner_drop_down under root and returns its binding. With attachToRoot
    // false, root only supplies layout parameters.
    return ViewDataBinding.<DialogSpinnerDropDownBinding>inflateInternal(inflater, R.layout.dialog_spinner_drop_down, root, attachToRoot, component);
  }

  public static DialogSpinnerDropDownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSpinnerDropDownBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSpinnerDropDownBinding)bind(component, view, R.layout.dialog_spinner_drop_down);
  }
}
