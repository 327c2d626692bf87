/*
 * Gives typed access to the views of dialog_dining_type: a close ImageView, two CheckBoxes and two
 * TextViews. The inflate overloads create the tree from R.layout.dialog_dining_type, and the bind
 * overloads wrap one that already exists. ViewDataBinding creates the subclass, which fills all
 * five fields through the protected constructor.
 */
package com.hd.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.hd.cash.R;

public abstract class DialogDiningTypeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  /**
   * The binding does not link diningCheckBox and packCheckBox; any rule that only one may be
   * checked must come from the code that uses them.
   */
  @NonNull
  public final CheckBox diningCheckBox;

  @NonNull
  public final CheckBox packCheckBox;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Views arrive in slot order 1 to 5. Swapping the two CheckBox arguments, or the two TextView
   * arguments, compiles but binds each field to the other view.
   */
  protected DialogDiningTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose,
      CheckBox diningCheckBox,
      CheckBox packCheckBox,
      TextView tvCancel,
      TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.diningCheckBox = diningCheckBox;
    this.packCheckBox = packCheckBox;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static DialogDiningTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, which is null unless one has
    // been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDiningTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false only supplies layout params, so the caller must add
    // the returned root view itself.
    return ViewDataBinding.<DialogDiningTypeBinding>inflateInternal(inflater, R.layout.dialog_dining_type, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDiningTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDiningTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent, so the root's layout_ params wait until it is attached.
    return ViewDataBinding.<DialogDiningTypeBinding>inflateInternal(inflater, R.layout.dialog_dining_type, null, false, component);
  }

  public static DialogDiningTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDiningTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, and the cast expects this type.
    return (DialogDiningTypeBinding)bind(component, view, R.layout.dialog_dining_type);
  }
}
