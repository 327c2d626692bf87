/*
 * Abstract binding for the activity_preview_web layout that exposes its WebView. Each static
 * inflate or bind overload ends in ViewDataBinding.inflateInternal or the inherited bind with that
 * layout id, and the shorter ones supply DataBindingUtil's default component. The constructor is
 * protected, so a subclass such as ActivityPreviewWebBindingImpl supplies the WebView.
 */
package com.quarovo.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarovo.common.R;

public abstract class ActivityPreviewWebBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  protected ActivityPreviewWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  @NonNull
  public static ActivityPreviewWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPreviewWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreviewWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPreviewWebBinding>inflateInternal(inflater, R.layout.activity_preview_web, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPreviewWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated root detached, and layout params
    // written on it in the layout are not resolved against a parent.
    return ViewDataBinding.<ActivityPreviewWebBinding>inflateInternal(inflater, R.layout.activity_preview_web, null, false, component);
  }

  public static ActivityPreviewWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreviewWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose layout is activity_preview_web.
    return (ActivityPreviewWebBinding)bind(component, view, R.layout.activity_preview_web);
  }
}
