/*
 * Typed handle on the activity_login layout: the constructor captures the login button, the
 * remember box and the two text fields once as final fields, which LoginActivity reads and fills
 * directly, since the layout declares no variables. The static factories inflate the layout or
 * attach to an existing view, each ending in ViewDataBinding with the activity_login id.
 */
package com.hd.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.hd.user.R;

/**
 * Binding for activity_login: account, password, remember-password box and the login button.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  /**
   * btnLogin is typed TextView; LoginActivity only attaches a throttled click to it.
   */
  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final CheckBox cbSavePassword;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  /**
   * _localFieldCount is how many observables the subclass watches; ActivityLoginBindingImpl passes
   * 0.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnLogin,
      CheckBox cbSavePassword,
      EditText etPassword,
      EditText etPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.cbSavePassword = cbSavePassword;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  /**
   * Wraps views already inflated instead of creating new ones, using DataBindingUtil's default
   * component.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
