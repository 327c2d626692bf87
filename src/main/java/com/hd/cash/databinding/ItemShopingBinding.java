/*
 * Declares the binding for the item_shoping cart row: 21 views (image, price block, amount
 * controls, remove and delete controls, and five label texts) plus a bindable Shopping item. The
 * constructor stores every view a subclass hands it. Subclasses implement setShopping to store the
 * item and schedule an update. The static inflate and bind factories create or attach the layout,
 * using the default component when none is given.
 */
package com.hd.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hd.cash.R;
import com.hd.cash.bean.Shopping;

public abstract class ItemShopingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView goodsImage;

  @NonNull
  public final LinearLayout priceLayout;

  /**
   * A button exposed so the caller can attach a click handler to it.
   */
  @NonNull
  public final AppCompatButton removeButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ImageView vipImage;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final TextView amountText;

  /**
   * reduceIcon, addIcon and deleteIcon are exposed for the caller to attach click handlers.
   */
  @NonNull
  public final AppCompatImageView reduceIcon;

  @NonNull
  public final AppCompatImageView addIcon;

  @NonNull
  public final AppCompatImageView deleteIcon;

  @NonNull
  public final TextView totalPriceText;

  @NonNull
  public final TextView amountLabelText;

  /**
   * The five label views are kept as separate fields, not as an array.
   */
  @NonNull
  public final AppCompatTextView labelText1;

  @NonNull
  public final AppCompatTextView labelText2;

  @NonNull
  public final AppCompatTextView labelText3;

  @NonNull
  public final AppCompatTextView labelText4;

  @NonNull
  public final AppCompatTextView labelText5;

  /**
   * The item last passed to setShopping; null until set.
   */
  @Bindable
  protected Shopping mShopping;

  /**
   * Subclasses must pass all 21 views in exactly this order; a swapped pair of the same type
   * compiles but assigns the wrong field.
   */
  protected ItemShopingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView goodsImage, LinearLayout priceLayout, AppCompatButton removeButton,
      ConstraintLayout contentLayout, ImageView iconImage, TextView titleText,
      ConstraintLayout itemLayout, ImageView vipImage, TextView priceText,
      TextView originalPriceText, TextView amountText, AppCompatImageView reduceIcon,
      AppCompatImageView addIcon, AppCompatImageView deleteIcon, TextView totalPriceText,
      TextView amountLabelText, AppCompatTextView labelText1, AppCompatTextView labelText2,
      AppCompatTextView labelText3, AppCompatTextView labelText4, AppCompatTextView labelText5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsImage = goodsImage;
    this.priceLayout = priceLayout;
    this.removeButton = removeButton;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.itemLayout = itemLayout;
    this.vipImage = vipImage;
    this.priceText = priceText;
    this.originalPriceText = originalPriceText;
    this.amountText = amountText;
    this.reduceIcon = reduceIcon;
    this.addIcon = addIcon;
    this.deleteIcon = deleteIcon;
    this.totalPriceText = totalPriceText;
    this.amountLabelText = amountLabelText;
    this.labelText1 = labelText1;
    this.labelText2 = labelText2;
    this.labelText3 = labelText3;
    this.labelText4 = labelText4;
    this.labelText5 = labelText5;
  }

  /**
   * Implementations store the item in mShopping and request a rebind.
   */
  public abstract void setShopping(@Nullable Shopping shopping);

  @Nullable
  public Shopping getShopping() {
    // Returns whatever mShopping holds, which may be null.
    return mShopping;
  }

  @NonNull
  public static ItemShopingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemShopingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root for the caller to add.
    return (ItemShopingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_shoping, null, false, component);
  }

  @NonNull
  public static ItemShopingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemShopingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated row is added to root.
    return (ItemShopingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_shoping, root, attachToRoot, component);
  }

  public static ItemShopingBinding bind(@NonNull View view) {
    // Attaches to a view that was already inflated from item_shoping.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShopingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to create for this view.
    return (ItemShopingBinding)bind(component, view, R.layout.item_shoping);
  }
}
