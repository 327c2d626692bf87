/*
 * Holds the two views of view_input_content, the EditText and the TextView beneath it, as final
 * fields set by the subclass constructor. It offers inflate and bind to create the binding from
 * the layout or from views already inflated. The overloads without a component use
 * DataBindingUtil's default one.
 */
package com.quarovo.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quarovo.common.R;

/**
 * Binding for view_input_content: the text field and its hint line.
 */
public abstract class ViewInputContentBinding extends ViewDataBinding {
  @NonNull
  public final EditText inputText;

  @NonNull
  public final TextView maxLenText;

  /**
   * Both views are stored as passed. There are no bindable values here, so nothing else is kept.
   */
  protected ViewInputContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText inputText,
      TextView maxLenText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputText = inputText;
    this.maxLenText = maxLenText;
  }

  @NonNull
  public static ViewInputContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewInputContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates view_input_content under root. attachToRoot true adds the tree to root, while false
    // uses root only for layout parameters.
    return ViewDataBinding.<ViewInputContentBinding>inflateInternal(inflater, R.layout.view_input_content, root, attachToRoot, component);
  }

  public static ViewInputContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewInputContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewInputContentBinding)bind(component, view, R.layout.view_input_content);
  }
}
