/*
 * Holds typed references to the 44 views of include_goods_info and two bindable values, a
 * GoodDetailLiveData and a prefix String. A concrete subclass implements the two setters and the
 * binding passes; this class only stores and returns what it is given. The views reach their
 * fields only through the constructor, so its parameter order is the contract with whoever calls
 * it. The static inflate and bind methods create the binding for include_goods_info, using
 * DataBindingUtil's default component when none is given.
 */
package com.hd.management.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hd.management.R;

/**
 * Binding for include_goods_info: the detail panel of one goods item (names, codes, prices, images, compose items, actions).
 */
public abstract class IncludeGoodsInfoBinding extends ViewDataBinding {
  /**
   * Most of the fields below are TextViews, so the compiler cannot catch a view handed to the
   * wrong field; only the constructor's parameter order decides which view lands where.
   */
  @NonNull
  public final android.widget.TextView editButton;

  @NonNull
  public final android.widget.TextView goodsAttributeTxt;

  @NonNull
  public final android.widget.TextView goodsBrand;

  @NonNull
  public final android.widget.TextView goodsBrandTxt;

  @NonNull
  public final android.widget.TextView goodsBuyPrice;

  @NonNull
  public final android.widget.TextView goodsBuyPriceTxt;

  @NonNull
  public final android.widget.TextView goodsCode;

  @NonNull
  public final android.widget.TextView codeValue;

  @NonNull
  public final android.widget.TextView imageLabel;

  @NonNull
  public final android.widget.TextView barCodeLabel;

  @NonNull
  public final android.widget.TextView categoryLabel;

  @NonNull
  public final android.widget.TextView codeLabel;

  @NonNull
  public final android.widget.TextView nameLabel;

  @NonNull
  public final android.widget.TextView nameValue;

  @NonNull
  public final android.widget.TextView goodsPinyinTxt;

  @NonNull
  public final android.widget.TextView pinyinValue;

  @NonNull
  public final android.widget.TextView goodsSalePriceTxt;

  @NonNull
  public final android.widget.TextView salePriceValue;

  @NonNull
  public final android.widget.TextView goodsStandardTxt;

  @NonNull
  public final android.widget.TextView goodsType;

  @NonNull
  public final android.widget.TextView specsValue;

  /**
   * The only Switch among these fields; every other field here is a TextView, ImageView, layout,
   * list or plain View.
   */
  @NonNull
  public final android.widget.Switch goodsUnStore;

  @NonNull
  public final android.widget.TextView goodsUnStoreTxt;

  @NonNull
  public final android.widget.TextView unitValue;

  @NonNull
  public final android.widget.TextView goodsUnitTxt;

  /**
   * img1 to img8 are eight separate ImageView fields, not an array, so code that fills them by
   * index has to map each index to its field.
   */
  @NonNull
  public final android.widget.ImageView img1;

  @NonNull
  public final android.widget.ImageView img2;

  @NonNull
  public final android.widget.ImageView img3;

  @NonNull
  public final android.widget.ImageView img4;

  @NonNull
  public final android.widget.ImageView img5;

  @NonNull
  public final android.widget.ImageView img6;

  @NonNull
  public final android.widget.ImageView img7;

  @NonNull
  public final android.widget.ImageView img8;

  /**
   * A RecyclerView shows no rows until it is given a layout manager and an adapter, and nothing in
   * this class sets either.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView composeRecycler;

  @NonNull
  public final android.widget.LinearLayout composeLayout;

  /**
   * llImg1 and imgSecondRow are LinearLayouts, containers rather than images.
   */
  @NonNull
  public final android.widget.LinearLayout llImg1;

  @NonNull
  public final android.widget.LinearLayout imgSecondRow;

  @NonNull
  public final android.widget.TextView goodsStateBtn;

  @NonNull
  public final android.widget.TextView saleChannelBtn;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.view.View viewEmpty;

  @NonNull
  public final android.widget.TextView goodsItemName;

  @NonNull
  public final android.widget.TextView goodsBarCode;

  @NonNull
  public final android.widget.LinearLayout goodsInfoLayout;

  @Bindable
  protected com.hd.management.bean.GoodDetailLiveData mGoodsDetail;

  /**
   * The prefix string, which stays null until setPrefix runs.
   */
  @Bindable
  protected java.lang.String mPrefix;

  /**
   * Every caller must pass the 44 views in exactly this sequence. Reordering same-typed parameters
   * here without changing the caller moves views between fields with no compile error.
   */
  protected IncludeGoodsInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView editButton,
      android.widget.TextView goodsAttributeTxt,
      android.widget.TextView goodsBrand,
      android.widget.TextView goodsBrandTxt,
      android.widget.TextView goodsBuyPrice,
      android.widget.TextView goodsBuyPriceTxt,
      android.widget.TextView goodsCode,
      android.widget.TextView codeValue,
      android.widget.TextView imageLabel,
      android.widget.TextView barCodeLabel,
      android.widget.TextView categoryLabel,
      android.widget.TextView codeLabel,
      android.widget.TextView nameLabel,
      android.widget.TextView nameValue,
      android.widget.TextView goodsPinyinTxt,
      android.widget.TextView pinyinValue,
      android.widget.TextView goodsSalePriceTxt,
      android.widget.TextView salePriceValue,
      android.widget.TextView goodsStandardTxt,
      android.widget.TextView goodsType,
      android.widget.TextView specsValue,
      android.widget.Switch goodsUnStore,
      android.widget.TextView goodsUnStoreTxt,
      android.widget.TextView unitValue,
      android.widget.TextView goodsUnitTxt,
      android.widget.ImageView img1,
      android.widget.ImageView img2,
      android.widget.ImageView img3,
      android.widget.ImageView img4,
      android.widget.ImageView img5,
      android.widget.ImageView img6,
      android.widget.ImageView img7,
      android.widget.ImageView img8,
      androidx.recyclerview.widget.RecyclerView composeRecycler,
      android.widget.LinearLayout composeLayout,
      android.widget.LinearLayout llImg1,
      android.widget.LinearLayout imgSecondRow,
      android.widget.TextView goodsStateBtn,
      android.widget.TextView saleChannelBtn,
      android.widget.TextView title,
      android.view.View viewEmpty,
      android.widget.TextView goodsItemName,
      android.widget.TextView goodsBarCode,
      android.widget.LinearLayout goodsInfoLayout) {
    // Stores each parameter in the field of the same name and does nothing else.
    super(_bindingComponent, _root, _localFieldCount);
    this.editButton = editButton;
    this.goodsAttributeTxt = goodsAttributeTxt;
    this.goodsBrand = goodsBrand;
    this.goodsBrandTxt = goodsBrandTxt;
    this.goodsBuyPrice = goodsBuyPrice;
    this.goodsBuyPriceTxt = goodsBuyPriceTxt;
    this.goodsCode = goodsCode;
    this.codeValue = codeValue;
    this.imageLabel = imageLabel;
    this.barCodeLabel = barCodeLabel;
    this.categoryLabel = categoryLabel;
    this.codeLabel = codeLabel;
    this.nameLabel = nameLabel;
    this.nameValue = nameValue;
    this.goodsPinyinTxt = goodsPinyinTxt;
    this.pinyinValue = pinyinValue;
    this.goodsSalePriceTxt = goodsSalePriceTxt;
    this.salePriceValue = salePriceValue;
    this.goodsStandardTxt = goodsStandardTxt;
    this.goodsType = goodsType;
    this.specsValue = specsValue;
    this.goodsUnStore = goodsUnStore;
    this.goodsUnStoreTxt = goodsUnStoreTxt;
    this.unitValue = unitValue;
    this.goodsUnitTxt = goodsUnitTxt;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
    this.img6 = img6;
    this.img7 = img7;
    this.img8 = img8;
    this.composeRecycler = composeRecycler;
    this.composeLayout = composeLayout;
    this.llImg1 = llImg1;
    this.imgSecondRow = imgSecondRow;
    this.goodsStateBtn = goodsStateBtn;
    this.saleChannelBtn = saleChannelBtn;
    this.title = title;
    this.viewEmpty = viewEmpty;
    this.goodsItemName = goodsItemName;
    this.goodsBarCode = goodsBarCode;
    this.goodsInfoLayout = goodsInfoLayout;
  }

  /**
   * Left to the subclass; this class only hands mGoodsDetail back in the getter.
   */
  public abstract void setGoodsDetail(@Nullable com.hd.management.bean.GoodDetailLiveData goodsDetail);

  @Nullable
  public com.hd.management.bean.GoodDetailLiveData getGoodsDetail() {
    // Returns the last value passed to the setter, or null if none was set.
    return mGoodsDetail;
  }

  /**
   * Left to the subclass; this class only hands mPrefix back in the getter.
   */
  public abstract void setPrefix(@Nullable java.lang.String prefix);

  @Nullable
  public java.lang.String getPrefix() {
    // Returns the last prefix set, or null if none was set.
    return mPrefix;
  }

  @NonNull
  public static IncludeGoodsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeGoodsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates include_goods_info. With attachToRoot false, root only supplies layout parameters
    // and the caller adds the view.
    return ViewDataBinding.<IncludeGoodsInfoBinding>inflateInternal(inflater, R.layout.include_goods_info, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeGoodsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the two-argument overload, which inflates with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeGoodsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout attributes on the panel's root element are not turned into
    // LayoutParams until the caller adds the view somewhere.
    return ViewDataBinding.<IncludeGoodsInfoBinding>inflateInternal(inflater, R.layout.include_goods_info, null, false, component);
  }

  public static IncludeGoodsInfoBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeGoodsInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding obtained for a view inflated from include_goods_info.
    return (IncludeGoodsInfoBinding)bind(component, view, R.layout.include_goods_info);
  }
}
