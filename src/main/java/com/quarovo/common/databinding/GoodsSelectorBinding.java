/*
 * Gathers the goods_selector views into final fields and holds two bindable values, a keyword and
 * an enabled flag, whose setters the subclass implements. getKeyword and getEnabled return what
 * was last set. Callers get an instance from inflate, which builds the layout, or from bind, which
 * attaches to views already inflated. The shorter overloads pass DataBindingUtil's default
 * component. The keyword feeds the title text that the subclass computes.
 */
package com.quarovo.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.quarovo.common.R;
import com.quarovo.common.widget.refresh.RefreshLayout;
import com.quarovo.common.widget.spinner.MySpinner;

/**
 * Binding for goods_selector: the title (选择 + keyword), search row, list and the confirm or stock buttons.
 */
public abstract class GoodsSelectorBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final TextView butExcludingInventory;

  @NonNull
  public final TextView butRememberInventory;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final LinearLayout groupInventory;

  @NonNull
  public final TextView query;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final TextView reset;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final MySpinner spinner;

  @NonNull
  public final TextView textClassify;

  /**
   * Source of the title; the subclass treats null as empty when it builds the title.
   */
  @Bindable
  protected String mKeyword;

  /**
   * Boxed, so it can be null as well as true or false; the getter returns it unchanged.
   */
  @Bindable
  protected Boolean mEnabled;

  /**
   * The view arguments come in alphabetical order of their ids, and the subclass must match that
   * order when it casts its mapped slots. _localFieldCount counts the watched observable fields.
   */
  protected GoodsSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionBar,
      TextView butExcludingInventory,
      TextView butRememberInventory,
      TextView close,
      TextView confirm,
      LinearLayout groupInventory,
      TextView query,
      RecyclerView recyclerView,
      RefreshLayout refreshLayout,
      TextView reset,
      LinearLayout rootLayout,
      EditText searchInput,
      MySpinner spinner,
      TextView textClassify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.butExcludingInventory = butExcludingInventory;
    this.butRememberInventory = butRememberInventory;
    this.close = close;
    this.confirm = confirm;
    this.groupInventory = groupInventory;
    this.query = query;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.reset = reset;
    this.rootLayout = rootLayout;
    this.searchInput = searchInput;
    this.spinner = spinner;
    this.textClassify = textClassify;
  }

  /**
   * The subclass stores the value, marks it changed and schedules a rebind of the title.
   */
  public abstract void setKeyword(@Nullable String keyword);

  @Nullable
  public String getKeyword() {
    return mKeyword;
  }

  /**
   * The subclass stores the flag, sets its own dirty bit and schedules a rebind; getEnabled reads
   * it back.
   */
  public abstract void setEnabled(@Nullable Boolean enabled);

  @Nullable
  public Boolean getEnabled() {
    return mEnabled;
  }

  @NonNull
  public static GoodsSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoodsSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates goods_selector under root. With attachToRoot false the tree stays detached, and
    // root only supplies layout parameters.
    return ViewDataBinding.<GoodsSelectorBinding>inflateInternal(inflater, R.layout.goods_selector, root, attachToRoot, component);
  }

  public static GoodsSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GoodsSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    return (GoodsSelectorBinding)bind(component, view, R.layout.goods_selector);
  }
}
