/*
 * Declares the binding for fragment_cashier_category. It holds buttons, recycler views, a refresh
 * layout, groups, a switch, a card view, text views, the nested binding of an included title
 * layout, and one bindable String, mTitle. Subclasses supply the views through the constructor and
 * implement setTitle, while getTitle only returns the stored value. Static factories either
 * inflate R.layout.fragment_cashier_category or wrap an existing view. The factories without a
 * component argument fill in DataBindingUtil.getDefaultComponent().
 */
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

public abstract class FragmentCashierCategoryBinding extends ViewDataBinding {
    @Bindable
    protected String mTitle;

    @NonNull
    public final AppCompatButton addCategory;
    @NonNull
    public final LinearLayout categoryLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatButton buttonBatchOperation;
    @NonNull
    public final AppCompatButton buttonEdit;
    @NonNull
    public final AppCompatButton buttonExitGoodsSort;
    @NonNull
    public final AppCompatButton buttonMore;
    @NonNull
    public final AppCompatButton buttonSalesChannels;
    @NonNull
    public final AppCompatButton buttonSelectGoods;
    @NonNull
    public final AppCompatButton buttonSort;
    @NonNull
    public final RecyclerView categoryRecycler;
    @NonNull
    public final ConstraintLayout constGoodsTop;
    @NonNull
    public final ConstraintLayout emptyLayout;
    @NonNull
    public final ConstraintLayout constSynClassGoods;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final RecyclerView goodsRecycler;
    @NonNull
    public final RefreshLayout refreshLayout;
    /**
     * groupEmptyDataStates and editGroup are ConstraintLayout Group helpers, so a visibility set
     * on either applies to every view it references.
     */
    @NonNull
    public final Group groupEmptyDataStates;
    @NonNull
    public final Group editGroup;
    @NonNull
    public final AppCompatImageView imgSynDes;
    @NonNull
    public final View shadowView;
    @NonNull
    public final SCardView cardView;
    @NonNull
    public final Switch swSynClassGoods;
    @NonNull
    public final AppCompatTextView textSortingUsageTips;
    @NonNull
    public final AppCompatTextView subtitleTextView;
    /**
     * This is a binding object for the included title layout, so its views are reached through its
     * own fields rather than directly here.
     */
    @NonNull
    public final IncludeTitleBinding titleLayout;
  /**
   * Views are assigned strictly by position: 26 views, then titleLayout last. A subclass must
   * pass them in this order.
   */
  protected FragmentCashierCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton addCategory, LinearLayout categoryLayout, ConstraintLayout contentLayout,
      View divider, AppCompatButton buttonBatchOperation, AppCompatButton buttonEdit,
      AppCompatButton buttonExitGoodsSort, AppCompatButton buttonMore, AppCompatButton buttonSalesChannels,
      AppCompatButton buttonSelectGoods, AppCompatButton buttonSort, RecyclerView categoryRecycler,
      ConstraintLayout constGoodsTop, ConstraintLayout emptyLayout, ConstraintLayout constSynClassGoods,
      ConstraintLayout bottomLayout, RecyclerView goodsRecycler, RefreshLayout refreshLayout,
      Group groupEmptyDataStates, Group editGroup, AppCompatImageView imgSynDes, View shadowView,
      SCardView cardView, Switch swSynClassGoods, AppCompatTextView textSortingUsageTips,
      AppCompatTextView subtitleTextView, IncludeTitleBinding titleLayout) {
    // Forwards the subclass's local field count so the runtime sizes its observer slots to match.
    super(_bindingComponent, _root, _localFieldCount);
    this.addCategory = addCategory;
    this.categoryLayout = categoryLayout;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.buttonBatchOperation = buttonBatchOperation;
    this.buttonEdit = buttonEdit;
    this.buttonExitGoodsSort = buttonExitGoodsSort;
    this.buttonMore = buttonMore;
    this.buttonSalesChannels = buttonSalesChannels;
    this.buttonSelectGoods = buttonSelectGoods;
    this.buttonSort = buttonSort;
    this.categoryRecycler = categoryRecycler;
    this.constGoodsTop = constGoodsTop;
    this.emptyLayout = emptyLayout;
    this.constSynClassGoods = constSynClassGoods;
    this.bottomLayout = bottomLayout;
    this.goodsRecycler = goodsRecycler;
    this.refreshLayout = refreshLayout;
    this.groupEmptyDataStates = groupEmptyDataStates;
    this.editGroup = editGroup;
    this.imgSynDes = imgSynDes;
    this.shadowView = shadowView;
    this.cardView = cardView;
    this.swSynClassGoods = swSynClassGoods;
    this.textSortingUsageTips = textSortingUsageTips;
    this.subtitleTextView = subtitleTextView;
    this.titleLayout = titleLayout;
    // Links titleLayout as a contained binding so its rebind requests go through this binding.
    setContainedBinding(this.titleLayout);
  }

  /**
   * Left abstract, so a subclass decides how the title is stored and shown; the annotation allows
   * null.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    // Returns whatever a subclass last stored, or null before any title is set.
    return mTitle;
  }

  @NonNull
  public static FragmentCashierCategoryBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCashierCategoryBinding inflateViewWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component and delegates, so this method and the component-taking variant
    // inflate the same layout.
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCashierCategoryBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // When attachToParent is true the inflated root is added to parent; otherwise parent only
    // supplies layout params.
    return (FragmentCashierCategoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cashier_category, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCashierCategoryBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root stays detached until the caller adds it.
    return (FragmentCashierCategoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cashier_category, null, false, component);
  }
  public static FragmentCashierCategoryBinding bindView(@NonNull View view) {
    // Binds a view that is already inflated instead of inflating a new one.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCashierCategoryBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The returned binding is cast to this type, so the view must have been inflated from
    // fragment_cashier_category.
    return (FragmentCashierCategoryBinding)ViewDataBinding.bind(component, view, R.layout.fragment_cashier_category);
  }
}
