/*
 * Holds the tab strip and page pager of fragment_statements as public views and offers the ways to
 * obtain a binding for that layout. Each inflate overload without a component passes the default
 * component to its deprecated twin, which inflates the layout through the binding library. bind
 * wraps a view tree that was already inflated from that layout instead of inflating a new one.
 */
package com.hd.statements.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.hd.statements.R;

/**
 * Binding for fragment_statements: the report tabs and their pages.
 */
public abstract class FragmentStatementsBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Subclasses pass in views they have already looked up, and because the fields are final those
   * views stay fixed for the binding's whole life.
   */
  protected FragmentStatementsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentStatementsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStatementsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and it becomes the parent of the new view only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentStatementsBinding>inflateInternal(inflater, R.layout.fragment_statements, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStatementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStatementsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so layout parameters written on the layout's root element are not
    // applied until the view is added to a parent.
    return ViewDataBinding.<FragmentStatementsBinding>inflateInternal(inflater, R.layout.fragment_statements, null, false, component);
  }

  public static FragmentStatementsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStatementsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_statements inflation. If the library finds a binding of
    // another type for it, the cast throws ClassCastException.
    return (FragmentStatementsBinding)bind(component, view, R.layout.fragment_statements);
  }
}
