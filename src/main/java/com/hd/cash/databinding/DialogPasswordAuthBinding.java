/*
 * Holds typed references to the ten views of the dialog_password_auth layout, among them the
 * ErpKeyboard and the six TextViews tv0 to tv5. It offers static factories that inflate the layout
 * or attach to one already inflated. All factories reach a ViewDataBinding helper keyed by
 * R.layout.dialog_password_auth, which returns a concrete subclass that fills these final fields
 * once in its constructor.
 */
package com.hd.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.hd.cash.R;
import com.quarovo.common.widget.keyboard.ErpKeyboard;

public abstract class DialogPasswordAuthBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tv0;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView passErrorText;

  @NonNull
  public final TextView tvForgetPass;

  @NonNull
  public final ErpKeyboard keyboard;

  /**
   * Order matters: eight of these parameters are TextView, so passing tv2 where tv3 belongs
   * compiles yet binds the wrong view to each field.
   */
  protected DialogPasswordAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose,
      TextView tv0,
      TextView tv1,
      TextView tv2,
      TextView tv3,
      TextView tv4,
      TextView tv5,
      TextView passErrorText,
      TextView tvForgetPass,
      ErpKeyboard keyboard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tv0 = tv0;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.passErrorText = passErrorText;
    this.tvForgetPass = tvForgetPass;
    this.keyboard = keyboard;
  }

  /**
   * attachToRoot true adds the inflated root to the parent; false uses the parent only for layout
   * params.
   */
  @NonNull
  public static DialogPasswordAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPasswordAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPasswordAuthBinding>inflateInternal(inflater, R.layout.dialog_password_auth, root, attachToRoot, component);
  }

  /**
   * Without a parent, the root's layout_ attributes are not applied until the view is attached
   * somewhere.
   */
  @NonNull
  public static DialogPasswordAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPasswordAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogPasswordAuthBinding>inflateInternal(inflater, R.layout.dialog_password_auth, null, false, component);
  }

  /**
   * Expects the root view of an inflated dialog_password_auth layout, because the lookup is keyed
   * by that layout id.
   */
  public static DialogPasswordAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPasswordAuthBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPasswordAuthBinding)bind(component, view, R.layout.dialog_password_auth);
  }
}
