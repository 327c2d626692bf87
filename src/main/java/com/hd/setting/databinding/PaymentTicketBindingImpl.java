/*
 * Binds a TicketRespData object to the payment ticket layout, setting only text size and
 * visibility through FontBindings, and reads just the dine, top, order, table and goods sections.
 * The constructor maps 28 views, clears their lookup tags and schedules a first bind. setData
 * marks bit 0 and requests a rebind. executeBindings copies and clears the flags under the
 * instance lock, then applies every value in a single pass.
 */
package com.hd.setting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hd.setting.BR;
import com.hd.setting.R;
import com.hd.setting.adapter.FontBindings;
import com.hd.setting.api.response.DineInfo;
import com.hd.setting.api.response.GoodsInfo;
import com.hd.setting.api.response.OrderInfo;
import com.hd.setting.api.response.TableInfo;
import com.hd.setting.api.response.TicketRespData;
import com.hd.setting.api.response.TopInfo;

public class PaymentTicketBindingImpl extends PaymentTicketBinding  {

    /**
     * Null because no included layouts are mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views with an id but no binding expression. mapBindings places them at slots 24 to 27
     * of the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_goods_amount, 24);
        sViewsWithIds.put(R.id.goods_amount, 25);
        sViewsWithIds.put(R.id.goods_amount_text, 26);
        sViewsWithIds.put(R.id.pack_line, 27);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Fills slot 21 and is held privately. Its visibility follows goodsInfoGoodsAmount, the same
     * value that drives goodsAmountView.
     */
    @NonNull
    private final LinearLayout goodsAmountLayout;
    // this set to dirty on every change, right before the data binding components bind.
    // determines if there are pending bindings.
    private long mDirtyFlags = -1L;

    /**
     * The 28 slots must exceed the highest index used, which is 27, or mapBindings cannot place
     * the id-only views.
     */
    public PaymentTicketBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * A local field count of 0 means no observable fields, which is why onFieldChange has nothing
     * to track. Each cast follows the slot order that must match the superclass constructor's
     * parameters, and a mismatched view class throws ClassCastException.
     */
    private PaymentTicketBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[27]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            );
        // Clears the tags that located the bound views once those views are stored in fields.
        this.ticketTitle.setTag(null);
        this.shopName.setTag(null);
        this.composeGoodsView.setTag(null);
        this.orderTime.setTag(null);
        this.orderNumber.setTag(null);
        this.dinerLabel.setTag(null);
        this.dinerNumberLabel.setTag(null);
        this.goodsNumberView.setTag(null);
        this.goodsNameView.setTag(null);
        this.goodsCountView.setTag(null);
        this.goodsPriceView.setTag(null);
        this.goodsAmountView.setTag(null);
        this.cashierView.setTag(null);
        this.printTimeView.setTag(null);
        this.dinerNumberView.setTag(null);
        this.tableNoView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.goodsAmountLayout = (android.widget.LinearLayout) bindings[21];
        this.goodsAmountLayout.setTag(null);
        this.orderTypeView.setTag(null);
        this.storeNameView.setTag(null);
        this.tableNoLabel.setTag(null);
        this.tableLabel.setTag(null);
        this.composeLabel.setTag(null);
        this.packLabel.setTag(null);
        // Ties this binding to the root view. The following invalidateAll sets bit 1, so the first
        // executeBindings binds every view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with 2 (bit 1). The field's initial value of -1 already reports pending
     * work before this runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports work whenever any flag is nonzero, reading under the same lock that clears the
        // flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.data is handled, and any other id returns false. A value that is not a
     * TicketRespData throws ClassCastException on the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((com.hd.setting.api.response.TicketRespData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.hd.setting.api.response.TicketRespData Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    /**
     * Always returns false because no observable fields are registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        TicketRespData ticketRespData = mData;
        // A missing section leaves its values at 0 without affecting the others. For example, a
        // null DineInfo passes 0 for the diner number and the diner font size, while the table and
        // goods views bind normally.
        DineInfo dineInfo = null;
        TopInfo topInfo = null;
        OrderInfo orderInfo = null;
        TableInfo tableInfo = null;
        GoodsInfo goodsInfo = null;
        int dineInfoDinerNumber = 0;
        int dineInfoFontSize = 0;
        int topInfoStoreName = 0;
        int topInfoFontSize = 0;
        int topInfoOrderType = 0;
        int orderInfoCashierName = 0;
        int orderInfoCreateTime = 0;
        int orderInfoFontSize = 0;
        int tableInfoTableNo = 0;
        int tableInfoFontSize = 0;
        int goodsInfoGoodsPrice = 0;
        int goodsInfoComposeGoods = 0;
        int goodsInfoFontSize = 0;
        int goodsInfoGoodsAmount = 0;
        int goodsInfoGoodsNum = 0;
        int goodsInfoGoodsName = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                if (ticketRespData != null) {
                    dineInfo = ticketRespData.getDineInfo();
                    topInfo = ticketRespData.getTopInfo();
                    orderInfo = ticketRespData.getOrderInfo();
                    tableInfo = ticketRespData.getTableInfo();
                    goodsInfo = ticketRespData.getGoodsInfo();
                }
                if (dineInfo != null) {
                    dineInfoDinerNumber = dineInfo.getDinerNumber();
                    dineInfoFontSize = dineInfo.getFontSize();
                }
                if (topInfo != null) {
                    topInfoStoreName = topInfo.getStoreName();
                    topInfoFontSize = topInfo.getFontSize();
                    topInfoOrderType = topInfo.getOrderType();
                }
                if (orderInfo != null) {
                    orderInfoCashierName = orderInfo.getCashierName();
                    orderInfoCreateTime = orderInfo.getCreateTime();
                    orderInfoFontSize = orderInfo.getFontSize();
                }
                if (tableInfo != null) {
                    tableInfoTableNo = tableInfo.getTableNo();
                    tableInfoFontSize = tableInfo.getFontSize();
                }
                if (goodsInfo != null) {
                    goodsInfoGoodsPrice = goodsInfo.getGoodsPrice();
                    goodsInfoComposeGoods = goodsInfo.getComposeGoods();
                    goodsInfoFontSize = goodsInfo.getFontSize();
                    goodsInfoGoodsAmount = goodsInfo.getGoodsAmount();
                    goodsInfoGoodsNum = goodsInfo.getGoodsNum();
                    goodsInfoGoodsName = goodsInfo.getGoodsName();
                }
        }

        // Applies every value from the snapshot taken above. dineInfoFontSize sizes both diner
        // labels, and tableInfoFontSize sizes both table labels, so a change to either resizes the
        // pair together.
        if ((dirtyFlags & 0x3L) != 0) {
            FontBindings.setTicketFontSize(this.ticketTitle, orderInfoFontSize);
            FontBindings.setTicketFontSize(this.shopName, orderInfoFontSize);
            FontBindings.setTicketVisibility(this.composeGoodsView, goodsInfoComposeGoods);
            FontBindings.setTicketFontSize(this.composeGoodsView, goodsInfoFontSize);
            FontBindings.setTicketFontSize(this.orderTime, orderInfoFontSize);
            FontBindings.setTicketFontSize(this.orderNumber, orderInfoFontSize);
            FontBindings.setTicketFontSize(this.dinerLabel, dineInfoFontSize);
            FontBindings.setTicketFontSize(this.dinerNumberLabel, dineInfoFontSize);
            FontBindings.setTicketVisibility(this.goodsNumberView, goodsInfoGoodsNum);
            FontBindings.setTicketFontSize(this.goodsNumberView, goodsInfoFontSize);
            FontBindings.setTicketVisibility(this.goodsNameView, goodsInfoGoodsName);
            FontBindings.setTicketFontSize(this.goodsNameView, goodsInfoFontSize);
            FontBindings.setTicketVisibility(this.goodsCountView, goodsInfoGoodsNum);
            FontBindings.setTicketFontSize(this.goodsCountView, goodsInfoFontSize);
            FontBindings.setTicketVisibility(this.goodsPriceView, goodsInfoGoodsPrice);
            FontBindings.setTicketFontSize(this.goodsPriceView, goodsInfoFontSize);
            FontBindings.setTicketVisibility(this.goodsAmountView, goodsInfoGoodsAmount);
            FontBindings.setTicketFontSize(this.goodsAmountView, goodsInfoFontSize);
            FontBindings.setTicketVisibility(this.cashierView, orderInfoCashierName);
            FontBindings.setTicketVisibility(this.printTimeView, orderInfoCreateTime);
            FontBindings.setTicketVisibility(this.dinerNumberView, dineInfoDinerNumber);
            FontBindings.setTicketVisibility(this.tableNoView, tableInfoTableNo);
            FontBindings.setTicketVisibility(this.goodsAmountLayout, goodsInfoGoodsAmount);
            FontBindings.setTicketVisibility(this.orderTypeView, topInfoOrderType);
            FontBindings.setTicketFontSize(this.orderTypeView, topInfoFontSize);
            FontBindings.setTicketVisibility(this.storeNameView, topInfoStoreName);
            FontBindings.setTicketFontSize(this.storeNameView, topInfoFontSize);
            FontBindings.setTicketFontSize(this.tableNoLabel, tableInfoFontSize);
            FontBindings.setTicketFontSize(this.tableLabel, tableInfoFontSize);
            FontBindings.setTicketFontSize(this.composeLabel, goodsInfoFontSize);
            FontBindings.setTicketFontSize(this.packLabel, goodsInfoFontSize);
        }
    }

}
