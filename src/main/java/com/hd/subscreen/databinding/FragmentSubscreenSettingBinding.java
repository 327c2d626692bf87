/*
 * Exposes the RecyclerView and Spinner of fragment_subscreen_setting as public fields. It creates
 * bindings either by inflating that layout or by wrapping a tree that is already inflated. The
 * three-argument inflate and the one-argument bind pass the default component on to their
 * deprecated forms.
 */
package com.hd.subscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.hd.subscreen.R;

/**
 * Binding for fragment_subscreen_setting: the advert image slots and the carousel interval.
 */
public abstract class FragmentSubscreenSettingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView selectImage;

  @NonNull
  public final Spinner settingInterval;

  /**
   * The subclass looks up the views, and they are fixed here as final fields.
   */
  protected FragmentSubscreenSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView selectImage,
      Spinner settingInterval) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectImage = selectImage;
    this.settingInterval = settingInterval;
  }

  @NonNull
  public static FragmentSubscreenSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubscreenSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_subscreen_setting; root supplies layout parameters and becomes
    // the parent only when attachToRoot is true.
    return ViewDataBinding.<FragmentSubscreenSettingBinding>inflateInternal(inflater, R.layout.fragment_subscreen_setting, root, attachToRoot, component);
  }

  public static FragmentSubscreenSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubscreenSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of this layout. For that layout the subscreen mapper returns
    // FragmentSubscreenSettingBindingImpl, so the cast holds.
    return (FragmentSubscreenSettingBinding)bind(component, view, R.layout.fragment_subscreen_setting);
  }
}
