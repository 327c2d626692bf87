/*
 * Typed handle on the activity_error_login layout: it keeps the back view as a final field and the
 * vm variable in mVm, and leaves setVm to its subclass, which stores the model and schedules a
 * rebind. The static factories either inflate the layout or attach to an existing view, each
 * passing the activity_error_login id to ViewDataBinding.
 */
package com.hd.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.hd.user.R;
import com.hd.user.viewmodel.ErrorViewModel;

/**
 * Binding for activity_error_login: the greeting and reason bound to vm (ErrorViewModel), and the back button.
 */
public abstract class ActivityErrorLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView back;

  @Bindable
  protected ErrorViewModel mVm;

  protected ActivityErrorLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView back) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
  }

  public abstract void setVm(@Nullable ErrorViewModel vm);

  @Nullable
  public ErrorViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityErrorLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityErrorLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityErrorLoginBinding>inflateInternal(inflater, R.layout.activity_error_login, root, attachToRoot, component);
  }

  /**
   * Wraps a view tree that is already inflated rather than building a new one.
   */
  public static ActivityErrorLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityErrorLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityErrorLoginBinding)bind(component, view, R.layout.activity_error_login);
  }
}
