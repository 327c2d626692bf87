package com.hd.management.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quarovo.common.widget.refresh.RefreshLayout;
import com.hd.management.R;
import com.meetsl.scardview.SCardView;

/**
 * Base binding for fragment_cashier_category. It holds one bindable variable, title, plus its
 * views and the included title layout.
 */
public abstract class FragmentCashierCategoryBinding extends ViewDataBinding {
    /**
     * Backing field for the title variable. Subclasses write it in setTitle and getTitle reads it.
     */
    @Bindable
    protected String mTitle;

    @NonNull
    public final AppCompatButton addButton;
    @NonNull
    public final LinearLayout categoryLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatButton payButton;
    @NonNull
    public final AppCompatButton cancelButton;
    @NonNull
    public final AppCompatButton deleteButton;
    @NonNull
    public final AppCompatButton editButton;
    @NonNull
    public final AppCompatButton saveButton;
    @NonNull
    public final AppCompatButton resetButton;
    @NonNull
    public final AppCompatButton searchButton;
    @NonNull
    public final RecyclerView categoryRecycler;
    @NonNull
    public final ConstraintLayout searchLayout;
    @NonNull
    public final ConstraintLayout emptyLayout;
    @NonNull
    public final ConstraintLayout listLayout;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final RecyclerView goodsRecycler;
    @NonNull
    public final RefreshLayout refreshLayout;
    @NonNull
    public final Group emptyGroup;
    @NonNull
    public final Group editGroup;
    @NonNull
    public final AppCompatImageView arrowImage;
    @NonNull
    public final View shadowView;
    @NonNull
    public final SCardView cardView;
    @NonNull
    public final Switch enableSwitch;
    @NonNull
    public final AppCompatTextView titleTextView;
    @NonNull
    public final AppCompatTextView subtitleTextView;
    @NonNull
    public final IncludeTitleBinding titleInclude;
  /**
   * Views are assigned strictly by position: 26 views, then titleInclude last. A subclass must
   * pass them in this order.
   */
  protected FragmentCashierCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton addButton, LinearLayout categoryLayout, ConstraintLayout contentLayout,
      View divider, AppCompatButton payButton, AppCompatButton cancelButton,
      AppCompatButton deleteButton, AppCompatButton editButton, AppCompatButton saveButton,
      AppCompatButton resetButton, AppCompatButton searchButton, RecyclerView categoryRecycler,
      ConstraintLayout searchLayout, ConstraintLayout emptyLayout, ConstraintLayout listLayout,
      ConstraintLayout bottomLayout, RecyclerView goodsRecycler, RefreshLayout refreshLayout,
      Group emptyGroup, Group editGroup, AppCompatImageView arrowImage, View shadowView,
      SCardView cardView, Switch enableSwitch, AppCompatTextView titleTextView,
      AppCompatTextView subtitleTextView, IncludeTitleBinding titleInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.categoryLayout = categoryLayout;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.payButton = payButton;
    this.cancelButton = cancelButton;
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.saveButton = saveButton;
    this.resetButton = resetButton;
    this.searchButton = searchButton;
    this.categoryRecycler = categoryRecycler;
    this.searchLayout = searchLayout;
    this.emptyLayout = emptyLayout;
    this.listLayout = listLayout;
    this.bottomLayout = bottomLayout;
    this.goodsRecycler = goodsRecycler;
    this.refreshLayout = refreshLayout;
    this.emptyGroup = emptyGroup;
    this.editGroup = editGroup;
    this.arrowImage = arrowImage;
    this.shadowView = shadowView;
    this.cardView = cardView;
    this.enableSwitch = enableSwitch;
    this.titleTextView = titleTextView;
    this.subtitleTextView = subtitleTextView;
    this.titleInclude = titleInclude;
    // Links titleInclude as a contained binding so its rebind requests go through this binding.
    setContainedBinding(this.titleInclude);
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    // Returns null until a title has been set.
    return mTitle;
  }

  @NonNull
  public static FragmentCashierCategoryBinding inflateView(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil, which may be null.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCashierCategoryBinding inflateViewWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component. With attachToParent false, parent only supplies layout
    // params.
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCashierCategoryBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // The cast assumes the mapper returns this type for fragment_cashier_category.
    return (FragmentCashierCategoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cashier_category, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCashierCategoryBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the root's layout_* attributes from the XML are not applied.
    return (FragmentCashierCategoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cashier_category, null, false, component);
  }
  /**
   * The view is expected to be the root of an inflated fragment_cashier_category layout.
   */
  public static FragmentCashierCategoryBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCashierCategoryBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (FragmentCashierCategoryBinding)ViewDataBinding.bind(component, view, R.layout.fragment_cashier_category);
  }
}
