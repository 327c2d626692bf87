/*
 * Exposes the views of activity_vip_info as final fields: two ImageViews, nine TextViews and a
 * RecyclerView. The inflate overloads build the tree from R.layout.activity_vip_info, and the bind
 * overloads attach to an existing tree. Both routes go through ViewDataBinding, which creates the
 * subclass that supplies the twelve views to the protected constructor.
 */
package com.hd.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.hd.cash.R;

public abstract class ActivityVipInfoBinding extends ViewDataBinding {
  /**
   * The two ImageView fields share a type, so only their mapped ids keep them apart.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvVipLevel;

  @NonNull
  public final TextView tvVipId;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvIntegration;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvVipCard;

  @NonNull
  public final TextView tvServiceCount;

  /**
   * The binding sets no adapter on this RecyclerView; whoever holds the binding must set it up.
   */
  @NonNull
  public final RecyclerView rvVipInfo;

  /**
   * The twelve views must follow the layout's slot order 1 to 12. Reordering the nine TextView
   * arguments, for example tvBalance and tvCoupon, still compiles but swaps which view each field
   * points at.
   */
  protected ActivityVipInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack,
      ImageView ivAvatar,
      TextView tvVipLevel,
      TextView tvVipId,
      TextView tvPhone,
      TextView tvCreateTime,
      TextView tvBalance,
      TextView tvIntegration,
      TextView tvCoupon,
      TextView tvVipCard,
      TextView tvServiceCount,
      RecyclerView rvVipInfo) {
    // Registers the component, root and observed-field count with ViewDataBinding before the
    // fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivAvatar = ivAvatar;
    this.tvVipLevel = tvVipLevel;
    this.tvVipId = tvVipId;
    this.tvPhone = tvPhone;
    this.tvCreateTime = tvCreateTime;
    this.tvBalance = tvBalance;
    this.tvIntegration = tvIntegration;
    this.tvCoupon = tvCoupon;
    this.tvVipCard = tvVipCard;
    this.tvServiceCount = tvServiceCount;
    this.rvVipInfo = rvVipInfo;
  }

  @NonNull
  public static ActivityVipInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, which is null unless one was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVipInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is given and attachToRoot is false, root only shapes the layout params, and the
    // caller adds the returned root view.
    return ViewDataBinding.<ActivityVipInfoBinding>inflateInternal(inflater, R.layout.activity_vip_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVipInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVipInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The root is inflated without a parent, so its layout_ params take effect only once it is
    // attached.
    return ViewDataBinding.<ActivityVipInfoBinding>inflateInternal(inflater, R.layout.activity_vip_info, null, false, component);
  }

  public static ActivityVipInfoBinding bind(@NonNull View view) {
    // Wraps a view tree that already exists instead of creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVipInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class is created, and the cast assumes it is this one.
    return (ActivityVipInfoBinding)bind(component, view, R.layout.activity_vip_info);
  }
}
