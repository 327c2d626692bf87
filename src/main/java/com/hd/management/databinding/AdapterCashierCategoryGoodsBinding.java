/*
 * Abstract binding for the adapter_cashier_category_goods list row, which shows one
 * QueryCashierCategoryGoodsResp.Goods. It keeps typed references to the row's container, image,
 * name, price and spec texts, two store text views, a delete text and a sort-mark image, plus the
 * bindable goods item. Subclasses implement setGoods so that assigning an item schedules a rebind
 * of the name, price and spec texts; callers fill the other views themselves. The static factory
 * methods inflate or bind the layout through ViewDataBinding and cast the result to this type.
 */
package com.hd.management.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hd.management.R;
import com.hd.management.api.response.QueryCashierCategoryGoodsResp;

public abstract class AdapterCashierCategoryGoodsBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView goodsDelete;
    @NonNull
    public final AppCompatImageView imgSortMark;
    @NonNull
    public final ImageView goodsImage;
    @NonNull
    public final TextView goodsNameText;
    @NonNull
    public final TextView onlineStore;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView specText;
    @NonNull
    public final TextView store;

    /**
     * The item shown in the row. It stays null until setGoods is called, and in that case the
     * texts are bound from null values.
     */
    @Bindable
    protected QueryCashierCategoryGoodsResp.Goods goods;

    /**
     * The parameter iv is stored in goodsImage, goodsName in goodsNameText, price in priceText and
     * spec in specText. Six of the nine views are TextViews, so the argument order has to follow
     * the subclass's casts exactly.
     */
    protected AdapterCashierCategoryGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout constraintLayout, AppCompatTextView goodsDelete, AppCompatImageView imgSortMark, ImageView iv, TextView goodsName, TextView onlineStore, TextView price, TextView spec, TextView store) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = constraintLayout;
        this.goodsDelete = goodsDelete;
        this.imgSortMark = imgSortMark;
        this.goodsImage = iv;
        this.goodsNameText = goodsName;
        this.onlineStore = onlineStore;
        this.priceText = price;
        this.specText = spec;
        this.store = store;
    }

    public abstract void setGoods(@Nullable QueryCashierCategoryGoodsResp.Goods goods);

    /**
     * Returns the last value passed to setGoods, which may be null.
     */
    @Nullable
    public QueryCashierCategoryGoodsResp.Goods getGoods() {
        return goods;
    }

    @NonNull
    public static AdapterCashierCategoryGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        // The view is created without a parent and is not attached anywhere; the caller adds it.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterCashierCategoryGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Use this form inside an adapter, passing the parent and false, so the row gets the
        // parent's layout parameters without being added to it yet.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterCashierCategoryGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Delegates to inflateInternal with the adapter_cashier_category_goods layout id; if the
        // binding registered for that id has another type, the cast throws ClassCastException.
        return ((AdapterCashierCategoryGoodsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_cashier_category_goods, root, attachToRoot, bindingComponent));
    }

    @NonNull
    @Deprecated
    public static AdapterCashierCategoryGoodsBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object rootTag) {
        return ((AdapterCashierCategoryGoodsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_cashier_category_goods, null, false, rootTag));
    }

    @Deprecated
    public static AdapterCashierCategoryGoodsBinding bindViewWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an existing view, which must be the root of this layout.
        return (AdapterCashierCategoryGoodsBinding) bind(bindingComponent, view, R.layout.adapter_cashier_category_goods);
    }

    public static AdapterCashierCategoryGoodsBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
}
