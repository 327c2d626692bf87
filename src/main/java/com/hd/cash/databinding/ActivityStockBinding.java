/*
 * Gives typed access to the views of the activity_stock layout, which are two tab TextViews and a
 * NoScrollViewPager. The static inflate methods create a new view tree from
 * R.layout.activity_stock, and the bind methods wrap a tree that already exists. Both paths go
 * through ViewDataBinding, which creates the concrete subclass and passes the found views to the
 * protected constructor, so every field is set once and never reassigned.
 */
package com.hd.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.hd.cash.R;
import com.quarovo.common.widget.NoScrollViewPager;

public abstract class ActivityStockBinding extends ViewDataBinding {
  @NonNull
  public final TextView tab1;

  @NonNull
  public final TextView tab2;

  @NonNull
  public final NoScrollViewPager viewpager;

  /**
   * Only subclasses call this constructor. _localFieldCount is the number of observed fields the
   * subclass tracks, and the three views arrive already cast from the array of mapped views.
   */
  protected ActivityStockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tab1,
      TextView tab2,
      NoScrollViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityStockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which stays null unless one has been
    // registered through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component is taken as Object and handed to inflateInternal, which uses it as the
    // DataBindingComponent for the new instance.
    return ViewDataBinding.<ActivityStockBinding>inflateInternal(inflater, R.layout.activity_stock, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStockBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root comes back detached, and the
    // layout_ params on its root element are not applied until a caller adds it to a parent.
    return ViewDataBinding.<ActivityStockBinding>inflateInternal(inflater, R.layout.activity_stock, null, false, component);
  }

  public static ActivityStockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStockBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to create for the view.
    return (ActivityStockBinding)bind(component, view, R.layout.activity_stock);
  }
}
