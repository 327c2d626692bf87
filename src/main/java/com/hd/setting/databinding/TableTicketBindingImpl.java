/*
 * Copies a TicketRespData onto the views of the table-ticket preview. The constructor locates 24
 * views, clears their tags and calls invalidateAll, while setTicketData stores a new ticket and
 * raises a dirty bit. Both paths request a rebind. When executeBindings runs, it reads the
 * ticket's six sections, takes an int font size and int flags from each section that is present,
 * and passes them to FontBindings for every view. mDirtyFlags is the state shared between the
 * setters and executeBindings, and it is guarded by the instance lock.
 */
package com.hd.setting.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.hd.setting.BR;
import com.hd.setting.adapter.FontBindings;

public class TableTicketBindingImpl extends TableTicketBinding {

    /**
     * There are no included layouts and no id lookup table: mapBindings fills the 24 slots from
     * the views' own binding tags, which is why the constructor clears those tags afterwards.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * The root LinearLayout in slot 0, which the base class has no field for.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TableTicketBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots: index 0 is the root, and 1 to 23 are the views handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private TableTicketBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order: slot 16 becomes
        // cashierLabel and slot 1 becomes orderTypeText. A wrong index attaches the wrong view, or
        // throws ClassCastException when a LinearLayout slot is cast to TextView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Once mapped, the tag that located each view is reset to null on all 24 views.
        this.mboundView0.setTag(null);
        this.cashierLabel.setTag(null);
        this.cashierLayout.setTag(null);
        this.cashierValue.setTag(null);
        this.composeGoodsText.setTag(null);
        this.createTimeLabel.setTag(null);
        this.createTimeLayout.setTag(null);
        this.createTimeValue.setTag(null);
        this.dinerNumberLabel.setTag(null);
        this.dinerNumberLayout.setTag(null);
        this.dinerNumberValue.setTag(null);
        this.goodsNameText.setTag(null);
        this.goodsNumText.setTag(null);
        this.goodsPriceText.setTag(null);
        this.goodsRemarkText.setTag(null);
        this.orderNoLabel.setTag(null);
        this.orderNoLayout.setTag(null);
        this.orderNoValue.setTag(null);
        this.orderTypeText.setTag(null);
        this.remarkText.setTag(null);
        this.storeNameText.setTag(null);
        this.tableNoLabel.setTag(null);
        this.tableNoLayout.setTag(null);
        this.tableNoValue.setTag(null);
        // Records this binding on the root, then schedules a first full pass so executeBindings
        // runs even if setTicketData is never called.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces whatever was pending with 0x2. Because executeBindings tests 0x3, either this bit
     * or the ticket bit 0x1 is enough to refresh all views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set. mDirtyFlags starts as all ones, so this reports pending
     * work until the first executeBindings clears it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes the generic variable id to setTicketData; any other id is ignored and false is
     * returned. A value of the wrong type for ticketData throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.ticketData == variableId) {
            setTicketData((com.hd.setting.api.response.TicketRespData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the lock is taken, and the lock only guards the dirty bit.
     * notifyPropertyChanged tells observers of this binding that ticketData changed, and the
     * rebind request lets executeBindings pick up the new value.
     */
    @Override
    public void setTicketData(@Nullable com.hd.setting.api.response.TicketRespData TicketData) {
        this.mTicketData = TicketData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ticketData);
        super.requestRebind();
    }

    /**
     * The local field count is 0, so no observed field can mark this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and reset under the lock. A setTicketData that lands during the pass
        // sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.hd.setting.api.response.TicketRespData ticketData = mTicketData;
        // Every value defaults to null or 0. A null ticket or a null section leaves its values at
        // 0, and those zeros are still passed to FontBindings below.
        com.hd.setting.api.response.TopInfo topInfo = null;
        com.hd.setting.api.response.TableInfo tableInfo = null;
        com.hd.setting.api.response.DineInfo dineInfo = null;
        com.hd.setting.api.response.OrderInfo orderInfo = null;
        com.hd.setting.api.response.GoodsInfo goodsInfo = null;
        com.hd.setting.api.response.RemarkInfo remarkInfo = null;
        int topInfoOrderType = 0;
        int topInfoFontSize = 0;
        int topInfoStoreName = 0;
        int tableInfoTableNo = 0;
        int tableInfoFontSize = 0;
        int dineInfoDinerNumber = 0;
        int dineInfoFontSize = 0;
        int orderInfoOrderNo = 0;
        int orderInfoFontSize = 0;
        int orderInfoCreateTime = 0;
        int orderInfoCashierName = 0;
        int goodsInfoGoodsName = 0;
        int goodsInfoFontSize = 0;
        int goodsInfoGoodsPrice = 0;
        int goodsInfoGoodsNum = 0;
        int goodsInfoComposeGoods = 0;
        int goodsInfoGoodsRemark = 0;
        int remarkInfoRemark = 0;
        int remarkInfoFontSize = 0;

        // After the constructor mDirtyFlags is 0x2, and 0x2 & 0x3 = 2, so this block runs. After
        // setTicketData it is at least 0x1, and 0x1 & 0x3 = 1, so it runs too.
        if ((dirtyFlags & 0x3L) != 0) {
                if (ticketData != null) {
                    topInfo = ticketData.getTopInfo();
                    tableInfo = ticketData.getTableInfo();
                    dineInfo = ticketData.getDineInfo();
                    orderInfo = ticketData.getOrderInfo();
                    goodsInfo = ticketData.getGoodsInfo();
                    remarkInfo = ticketData.getRemarkInfo();
                }
                // Each section is read on its own. A ticket with only orderInfo present fills the
                // order values and leaves the others at 0.
                if (topInfo != null) {
                    topInfoOrderType = topInfo.getOrderType();
                    topInfoFontSize = topInfo.getFontSize();
                    topInfoStoreName = topInfo.getStoreName();
                }
                if (tableInfo != null) {
                    tableInfoTableNo = tableInfo.getTableNo();
                    tableInfoFontSize = tableInfo.getFontSize();
                }
                if (dineInfo != null) {
                    dineInfoDinerNumber = dineInfo.getDinerNumber();
                    dineInfoFontSize = dineInfo.getFontSize();
                }
                if (orderInfo != null) {
                    orderInfoOrderNo = orderInfo.getOrderNo();
                    orderInfoFontSize = orderInfo.getFontSize();
                    orderInfoCreateTime = orderInfo.getCreateTime();
                    orderInfoCashierName = orderInfo.getCashierName();
                }
                if (goodsInfo != null) {
                    goodsInfoGoodsName = goodsInfo.getGoodsName();
                    goodsInfoFontSize = goodsInfo.getFontSize();
                    goodsInfoGoodsPrice = goodsInfo.getGoodsPrice();
                    goodsInfoGoodsNum = goodsInfo.getGoodsNum();
                    goodsInfoComposeGoods = goodsInfo.getComposeGoods();
                    goodsInfoGoodsRemark = goodsInfo.getGoodsRemark();
                }
                if (remarkInfo != null) {
                    remarkInfoRemark = remarkInfo.getRemark();
                    remarkInfoFontSize = remarkInfo.getFontSize();
                }
        }
        // Each section's font size is shared by all its views: orderInfoFontSize styles
        // cashierLabel, cashierValue, createTimeLabel, createTimeValue, orderNoLabel and
        // orderNoValue. Visibility goes to the row LinearLayout where there is a label and value
        // pair, and to the TextView itself for single texts such as goodsNameText.
        if ((dirtyFlags & 0x3L) != 0) {
            FontBindings.setTicketFontSize(this.cashierLabel, orderInfoFontSize);
            FontBindings.setTicketVisibility(this.cashierLayout, orderInfoCashierName);
            FontBindings.setTicketFontSize(this.cashierValue, orderInfoFontSize);
            FontBindings.setTicketFontSize(this.composeGoodsText, goodsInfoFontSize);
            FontBindings.setTicketVisibility(this.composeGoodsText, goodsInfoComposeGoods);
            FontBindings.setTicketFontSize(this.createTimeLabel, orderInfoFontSize);
            FontBindings.setTicketVisibility(this.createTimeLayout, orderInfoCreateTime);
            FontBindings.setTicketFontSize(this.createTimeValue, orderInfoFontSize);
            FontBindings.setTicketFontSize(this.dinerNumberLabel, dineInfoFontSize);
            FontBindings.setTicketVisibility(this.dinerNumberLayout, dineInfoDinerNumber);
            FontBindings.setTicketFontSize(this.dinerNumberValue, dineInfoFontSize);
            FontBindings.setTicketFontSize(this.goodsNameText, goodsInfoFontSize);
            FontBindings.setTicketVisibility(this.goodsNameText, goodsInfoGoodsName);
            FontBindings.setTicketFontSize(this.goodsNumText, goodsInfoFontSize);
            FontBindings.setTicketVisibility(this.goodsNumText, goodsInfoGoodsNum);
            FontBindings.setTicketFontSize(this.goodsPriceText, goodsInfoFontSize);
            FontBindings.setTicketVisibility(this.goodsPriceText, goodsInfoGoodsPrice);
            FontBindings.setTicketFontSize(this.goodsRemarkText, goodsInfoFontSize);
            FontBindings.setTicketVisibility(this.goodsRemarkText, goodsInfoGoodsRemark);
            FontBindings.setTicketFontSize(this.orderNoLabel, orderInfoFontSize);
            FontBindings.setTicketVisibility(this.orderNoLayout, orderInfoOrderNo);
            FontBindings.setTicketFontSize(this.orderNoValue, orderInfoFontSize);
            FontBindings.setTicketFontSize(this.orderTypeText, topInfoFontSize);
            FontBindings.setTicketVisibility(this.orderTypeText, topInfoOrderType);
            FontBindings.setTicketFontSize(this.remarkText, remarkInfoFontSize);
            FontBindings.setTicketVisibility(this.remarkText, remarkInfoRemark);
            FontBindings.setTicketFontSize(this.storeNameText, topInfoFontSize);
            FontBindings.setTicketVisibility(this.storeNameText, topInfoStoreName);
            FontBindings.setTicketFontSize(this.tableNoLabel, tableInfoFontSize);
            FontBindings.setTicketVisibility(this.tableNoLayout, tableInfoTableNo);
            FontBindings.setTicketFontSize(this.tableNoValue, tableInfoFontSize);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll immediately narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
