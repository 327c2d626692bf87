/*
 * Exposes the views of the activity_table layout as final fields: several TextViews, two
 * LinearLayouts, a RelativeLayout, two RefreshLayout containers, two RecyclerViews and a plain
 * View. Callers get an instance either from inflate, which creates the tree from
 * R.layout.activity_table, or from bind, which wraps a tree that already exists. In both cases
 * ViewDataBinding creates the subclass that supplies the views to the constructor, so all fourteen
 * fields are filled before any caller sees the object.
 */
package com.hd.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.hd.cash.R;
import com.quarovo.common.widget.refresh.RefreshLayout;

public abstract class ActivityTableBinding extends ViewDataBinding {
  @NonNull
  public final TextView tableNameText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LinearLayout tools;

  @NonNull
  public final LinearLayout cashLl;

  @NonNull
  public final RelativeLayout messBar;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView rightPre;

  /**
   * One of two RefreshLayout fields. Because both have the same type, only the id each is mapped
   * from tells them apart.
   */
  @NonNull
  public final RefreshLayout refreshLayoutTmenu;

  @NonNull
  public final RecyclerView recyclerView3;

  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final TextView scanNoDataIcon;

  /**
   * A child View mapped from the id root_view. It is not the binding's getRoot(), which returns
   * the outer layout passed as _root.
   */
  @NonNull
  public final View rootView;

  /**
   * The fourteen views must arrive in the same order as the layout's id slots 1 to 14. Swapping
   * two arguments of the same type, such as the two RefreshLayouts or two RecyclerViews, would
   * still compile but would bind the wrong view to each field.
   */
  protected ActivityTableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tableNameText,
      TextView nameText,
      TextView statusText,
      LinearLayout tools,
      LinearLayout cashLl,
      RelativeLayout messBar,
      TextView messageText,
      TextView rightPre,
      RefreshLayout refreshLayoutTmenu,
      RecyclerView recyclerView3,
      RefreshLayout refreshLayout,
      RecyclerView recyclerView2,
      TextView scanNoDataIcon,
      View rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tableNameText = tableNameText;
    this.nameText = nameText;
    this.statusText = statusText;
    this.tools = tools;
    this.cashLl = cashLl;
    this.messBar = messBar;
    this.messageText = messageText;
    this.rightPre = rightPre;
    this.refreshLayoutTmenu = refreshLayoutTmenu;
    this.recyclerView3 = recyclerView3;
    this.refreshLayout = refreshLayout;
    this.recyclerView2 = recyclerView2;
    this.scanNoDataIcon = scanNoDataIcon;
    this.rootView = rootView;
  }

  @NonNull
  public static ActivityTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default DataBindingComponent from DataBindingUtil, which is null unless one was
    // set for the app.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, root only supplies layout params, and the
    // caller must add the returned root view itself.
    return ViewDataBinding.<ActivityTableBinding>inflateInternal(inflater, R.layout.activity_table, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent here, so the root element's layout_ params are ignored until the view is
    // attached somewhere.
    return ViewDataBinding.<ActivityTableBinding>inflateInternal(inflater, R.layout.activity_table, null, false, component);
  }

  public static ActivityTableBinding bind(@NonNull View view) {
    // Wraps a view tree that is already inflated instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTableBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id R.layout.activity_table selecting this binding type.
    return (ActivityTableBinding)bind(component, view, R.layout.activity_table);
  }
}
