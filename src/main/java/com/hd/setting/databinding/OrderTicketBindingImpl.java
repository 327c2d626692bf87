/*
 * Binds a TicketRespData object to the order ticket layout by setting only the text size and
 * visibility of its views through FontBindings. No text content is assigned in this class. The
 * constructor maps 54 views out of the inflated tree, passes most of them to the
 * OrderTicketBinding superclass, clears their lookup tags and calls invalidateAll so that a first
 * bind is scheduled. Setting the data marks a dirty bit and requests a rebind. executeBindings
 * later copies and clears the dirty bits under the instance lock, reads the int settings from the
 * nested info objects, and pushes them to the views in one pass.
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
import com.hd.setting.api.response.CustomerInfo;
import com.hd.setting.api.response.CustomerTakeInfo;
import com.hd.setting.api.response.GoodsInfo;
import com.hd.setting.api.response.OrderInfo;
import com.hd.setting.api.response.PayInfo;
import com.hd.setting.api.response.RemarkInfo;
import com.hd.setting.api.response.TableInfo;
import com.hd.setting.api.response.TicketRespData;
import com.hd.setting.api.response.TopInfo;

public class OrderTicketBindingImpl extends OrderTicketBinding  {

    /**
     * Null because this binding maps no included layouts. It is passed to mapBindings as is.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have an id but no binding expression, keyed by resource id, with each value
     * being that view's slot in the bindings array. mapBindings uses it to place these views at
     * slots 49 to 53, after the slots used by the bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_goods_amount, 49);
        sViewsWithIds.put(R.id.goods_amount, 50);
        sViewsWithIds.put(R.id.goods_amount_text, 51);
        sViewsWithIds.put(R.id.pack_line, 52);
        sViewsWithIds.put(R.id.fee_layout, 53);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Held privately in this class rather than in the superclass. It fills slot 35 of the bindings
     * array, and its visibility follows goodsInfoGoodsAmount.
     */
    @NonNull
    private final LinearLayout goodsAmountLayout;
    /**
     * Fills slot 38 of the bindings array. It gets a visibility call in executeBindings and no
     * font size.
     */
    @NonNull
    private final LinearLayout payModeLayout;
    // this set to dirty on every change, right before the data binding components bind.
    // determines if there are pending bindings.
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills an array of 54 slots. The count must stay above
     * the highest slot used (53), or the views placed through sViewsWithIds would fall outside the
     * array.
     */
    public OrderTicketBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    /**
     * Passing a local field count of 0 to the superclass means no observable fields are watched,
     * so onFieldChange never has work to do. Views are cast by slot, so the slot order here must
     * line up with the superclass constructor's parameter order. A view whose class doesn't match
     * its cast throws ClassCastException when the binding is built.
     */
    private OrderTicketBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.view.View) bindings[52]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.LinearLayout) bindings[53]
            );
        // Clears the tags that were used to locate the bound views, now that those views are
        // stored in fields.
        this.ticketTitle.setTag(null);
        this.shopName.setTag(null);
        this.orderNumber.setTag(null);
        this.orderTime.setTag(null);
        this.payType.setTag(null);
        this.totalPrice.setTag(null);
        this.discountPrice.setTag(null);
        this.payAmount.setTag(null);
        this.tableNo.setTag(null);
        this.remark.setTag(null);
        this.printTime.setTag(null);
        this.cashier.setTag(null);
        this.ticketCode.setTag(null);
        this.footer.setTag(null);
        this.rowOne.setTag(null);
        this.rowTwo.setTag(null);
        this.rowThree.setTag(null);
        this.rowFour.setTag(null);
        this.rowSix.setTag(null);
        this.rowSeven.setTag(null);
        this.rowEight.setTag(null);
        this.rowNine.setTag(null);
        this.rowTen.setTag(null);
        this.rowEleven.setTag(null);
        // Slot 0 is the layout root itself. executeBindings makes no call on it.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.goodsAmountLayout = (android.widget.LinearLayout) bindings[35];
        this.goodsAmountLayout.setTag(null);
        this.payModeLayout = (android.widget.LinearLayout) bindings[38];
        this.payModeLayout.setTag(null);
        this.orderIndexView.setTag(null);
        this.orderNoLabel.setTag(null);
        this.orderNoText.setTag(null);
        this.orderReceiveInfoView.setTag(null);
        this.orderTypeView.setTag(null);
        this.packAmountLabel.setTag(null);
        this.packAmountText.setTag(null);
        this.payAmountLabel.setTag(null);
        this.payAmountText.setTag(null);
        this.payModeLabel.setTag(null);
        this.payModeText.setTag(null);
        this.receiptNumberView.setTag(null);
        this.refundAmountLabel.setTag(null);
        this.refundAmountText.setTag(null);
        this.remarkView.setTag(null);
        this.storeNameView.setTag(null);
        this.tableNoLabel.setTag(null);
        this.tableNoText.setTag(null);
        this.takeCodeLabel.setTag(null);
        this.takeCodeText.setTag(null);
        this.goodsAmountLabel.setTag(null);
        this.goodsAmountText.setTag(null);
        // Attaches this binding to the root view, so that the root can be mapped back to this
        // binding.
        setRootTag(root);
        // Schedules the first bind. Until executeBindings runs, hasPendingBindings reports true.
        invalidateAll();
    }

    /**
     * Replaces the flags with 2, which is bit 1 alone, so any bit 0 left by a setter is dropped.
     * Nothing is lost, because executeBindings treats either bit under its 0x3 mask as a full
     * rebind. The field's initial value of -1 has every bit set, so pending work is reported even
     * before this method first runs.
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
        // Any nonzero flag means a bind is still owed. The read takes the same lock that
        // executeBindings uses to clear the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Handles only BR.data and returns false for any other id, leaving state untouched. A value
     * that is not a TicketRespData makes the cast throw ClassCastException. A null value is
     * accepted, and the next bind then passes 0 for every setting.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setTicketRespData((com.hd.setting.api.response.TicketRespData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTicketRespData(@Nullable com.hd.setting.api.response.TicketRespData TicketRespData) {
        // The reference is stored before bit 0 is set under the lock, so a bind that acquires the
        // lock afterwards also reads the new data. Nothing compares the old and new objects, so
        // setting the same object again still causes a full rebind.
        this.mData = TicketRespData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding's own data property. The rebind request follows the
        // notification.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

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
        // Each section starts as null and each value starts as 0. A missing TicketRespData or a
        // missing section therefore falls through to 0 for that section only. For example, data
        // with a TopInfo but a null PayInfo binds the top views from TopInfo and passes 0 for all
        // four pay values.
        PayInfo payInfo = null;
        TopInfo topInfo = null;
        CustomerTakeInfo customerTakeInfo = null;
        OrderInfo orderInfo = null;
        TableInfo tableInfo = null;
        RemarkInfo remarkInfo = null;
        GoodsInfo goodsInfo = null;
        CustomerInfo customerInfo = null;
        int payInfoRefundAmount = 0;
        int payInfoPayAmount = 0;
        int payInfoFontSize = 0;
        int payInfoPayMode = 0;
        int topInfoAppointTime = 0;
        int topInfoOrderIndex = 0;
        int topInfoStoreName = 0;
        int topInfoFontSize = 0;
        int topInfoReceiptNumber = 0;
        int topInfoOrderType = 0;
        int customerTakeInfoFontSize = 0;
        int customerTakeInfoTakeCode = 0;
        int orderInfoCashierName = 0;
        int orderInfoOrderNo = 0;
        int orderInfoCreateTime = 0;
        int orderInfoFontSize = 0;
        int tableInfoTableNo = 0;
        int tableInfoFontSize = 0;
        int remarkInfoFontSize = 0;
        int remarkInfoRemark = 0;
        int goodsInfoGoodsPrice = 0;
        int goodsInfoPackAmount = 0;
        int goodsInfoComposeGoods = 0;
        int goodsInfoFontSize = 0;
        int goodsInfoGoodsAmount = 0;
        int goodsInfoGoodsNum = 0;
        int goodsInfoDistribAmount = 0;
        int goodsInfoGoodsName = 0;
        int customerInfoFontSize = 0;
        int customerInfoOrderReceiveInfo = 0;

        // The 0x3 mask covers bit 0 (new data) and bit 1 (invalidateAll). For example, flags of 2
        // after construction give 2 & 3 = 2, so the values are read. With flags of 0, nothing is
        // read and no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {
                if (ticketRespData != null) {
                    payInfo = ticketRespData.getPayInfo();
                    topInfo = ticketRespData.getTopInfo();
                    customerTakeInfo = ticketRespData.getCustomerTakeInfo();
                    orderInfo = ticketRespData.getOrderInfo();
                    tableInfo = ticketRespData.getTableInfo();
                    remarkInfo = ticketRespData.getRemarkInfo();
                    goodsInfo = ticketRespData.getGoodsInfo();
                    customerInfo = ticketRespData.getCustomerInfo();
                }
                if (payInfo != null) {
                    payInfoRefundAmount = payInfo.getRefundAmount();
                    payInfoPayAmount = payInfo.getPayAmount();
                    payInfoFontSize = payInfo.getFontSize();
                    payInfoPayMode = payInfo.getPayMode();
                }
                if (topInfo != null) {
                    topInfoAppointTime = topInfo.getAppointTime();
                    topInfoOrderIndex = topInfo.getOrderIndex();
                    topInfoStoreName = topInfo.getStoreName();
                    topInfoFontSize = topInfo.getFontSize();
                    topInfoReceiptNumber = topInfo.getReceiptNumber();
                    topInfoOrderType = topInfo.getOrderType();
                }
                if (customerTakeInfo != null) {
                    customerTakeInfoFontSize = customerTakeInfo.getFontSize();
                    customerTakeInfoTakeCode = customerTakeInfo.getTakeCode();
                }
                if (orderInfo != null) {
                    orderInfoCashierName = orderInfo.getCashierName();
                    orderInfoOrderNo = orderInfo.getOrderNo();
                    orderInfoCreateTime = orderInfo.getCreateTime();
                    orderInfoFontSize = orderInfo.getFontSize();
                }
                if (tableInfo != null) {
                    tableInfoTableNo = tableInfo.getTableNo();
                    tableInfoFontSize = tableInfo.getFontSize();
                }
                if (remarkInfo != null) {
                    remarkInfoFontSize = remarkInfo.getFontSize();
                    remarkInfoRemark = remarkInfo.getRemark();
                }
                if (goodsInfo != null) {
                    goodsInfoGoodsPrice = goodsInfo.getGoodsPrice();
                    goodsInfoPackAmount = goodsInfo.getPackAmount();
                    goodsInfoComposeGoods = goodsInfo.getComposeGoods();
                    goodsInfoFontSize = goodsInfo.getFontSize();
                    goodsInfoGoodsAmount = goodsInfo.getGoodsAmount();
                    goodsInfoGoodsNum = goodsInfo.getGoodsNum();
                    goodsInfoDistribAmount = goodsInfo.getDistribAmount();
                    goodsInfoGoodsName = goodsInfo.getGoodsName();
                }
                if (customerInfo != null) {
                    customerInfoFontSize = customerInfo.getFontSize();
                    customerInfoOrderReceiveInfo = customerInfo.getOrderReceiveInfo();
                }
        }

        // Uses the same mask as the read step, so views are only updated when fresh values were
        // just read. Each call hands one int straight to FontBindings: setTicketFontSize receives
        // a section's font size, and setTicketVisibility receives one of its settings. Many views
        // share one value; for example, goodsInfoFontSize sizes every goods view, so changing that
        // one field resizes all of them.
        if ((dirtyFlags & 0x3L) != 0) {
            FontBindings.setTicketFontSize(this.ticketTitle, topInfoFontSize);
            FontBindings.setTicketFontSize(this.shopName, topInfoFontSize);
            FontBindings.setTicketFontSize(this.orderNumber, orderInfoFontSize);
            FontBindings.setTicketFontSize(this.orderTime, orderInfoFontSize);
            FontBindings.setTicketVisibility(this.payType, goodsInfoComposeGoods);
            FontBindings.setTicketFontSize(this.payType, goodsInfoFontSize);
            FontBindings.setTicketFontSize(this.totalPrice, orderInfoFontSize);
            FontBindings.setTicketFontSize(this.discountPrice, orderInfoFontSize);
            FontBindings.setTicketFontSize(this.payAmount, goodsInfoFontSize);
            FontBindings.setTicketFontSize(this.tableNo, goodsInfoFontSize);
            FontBindings.setTicketVisibility(this.remark, goodsInfoGoodsNum);
            FontBindings.setTicketFontSize(this.remark, goodsInfoFontSize);
            FontBindings.setTicketVisibility(this.printTime, goodsInfoGoodsName);
            FontBindings.setTicketFontSize(this.printTime, goodsInfoFontSize);
            FontBindings.setTicketVisibility(this.cashier, goodsInfoGoodsNum);
            FontBindings.setTicketFontSize(this.cashier, goodsInfoFontSize);
            FontBindings.setTicketVisibility(this.ticketCode, goodsInfoGoodsPrice);
            FontBindings.setTicketFontSize(this.ticketCode, goodsInfoFontSize);
            FontBindings.setTicketVisibility(this.footer, goodsInfoGoodsAmount);
            FontBindings.setTicketFontSize(this.footer, goodsInfoFontSize);
            FontBindings.setTicketVisibility(this.rowOne, topInfoAppointTime);
            FontBindings.setTicketVisibility(this.rowTwo, orderInfoCashierName);
            FontBindings.setTicketVisibility(this.rowThree, orderInfoCreateTime);
            FontBindings.setTicketVisibility(this.rowFour, goodsInfoDistribAmount);
            FontBindings.setTicketVisibility(this.rowSix, orderInfoOrderNo);
            FontBindings.setTicketVisibility(this.rowSeven, goodsInfoPackAmount);
            FontBindings.setTicketVisibility(this.rowEight, payInfoPayAmount);
            FontBindings.setTicketVisibility(this.rowNine, payInfoRefundAmount);
            FontBindings.setTicketVisibility(this.rowTen, tableInfoTableNo);
            FontBindings.setTicketVisibility(this.rowEleven, customerTakeInfoTakeCode);
            // The two private layouts receive a visibility call only, never a font size.
            FontBindings.setTicketVisibility(this.goodsAmountLayout, goodsInfoGoodsAmount);
            FontBindings.setTicketVisibility(this.payModeLayout, payInfoPayMode);
            FontBindings.setTicketVisibility(this.orderIndexView, topInfoOrderIndex);
            FontBindings.setTicketFontSize(this.orderIndexView, topInfoFontSize);
            FontBindings.setTicketFontSize(this.orderNoLabel, orderInfoFontSize);
            FontBindings.setTicketFontSize(this.orderNoText, orderInfoFontSize);
            FontBindings.setTicketVisibility(this.orderReceiveInfoView, customerInfoOrderReceiveInfo);
            FontBindings.setTicketFontSize(this.orderReceiveInfoView, customerInfoFontSize);
            FontBindings.setTicketVisibility(this.orderTypeView, topInfoOrderType);
            FontBindings.setTicketFontSize(this.orderTypeView, topInfoFontSize);
            FontBindings.setTicketFontSize(this.packAmountLabel, goodsInfoFontSize);
            FontBindings.setTicketFontSize(this.packAmountText, goodsInfoFontSize);
            FontBindings.setTicketFontSize(this.payAmountLabel, payInfoFontSize);
            FontBindings.setTicketFontSize(this.payAmountText, payInfoFontSize);
            FontBindings.setTicketFontSize(this.payModeLabel, payInfoFontSize);
            FontBindings.setTicketFontSize(this.payModeText, payInfoFontSize);
            FontBindings.setTicketVisibility(this.receiptNumberView, topInfoReceiptNumber);
            FontBindings.setTicketFontSize(this.receiptNumberView, topInfoFontSize);
            FontBindings.setTicketFontSize(this.refundAmountLabel, payInfoFontSize);
            FontBindings.setTicketFontSize(this.refundAmountText, payInfoFontSize);
            FontBindings.setTicketVisibility(this.remarkView, remarkInfoRemark);
            FontBindings.setTicketFontSize(this.remarkView, remarkInfoFontSize);
            FontBindings.setTicketVisibility(this.storeNameView, topInfoStoreName);
            FontBindings.setTicketFontSize(this.storeNameView, topInfoFontSize);
            FontBindings.setTicketFontSize(this.tableNoLabel, tableInfoFontSize);
            FontBindings.setTicketFontSize(this.tableNoText, tableInfoFontSize);
            FontBindings.setTicketFontSize(this.takeCodeLabel, customerTakeInfoFontSize);
            FontBindings.setTicketFontSize(this.takeCodeText, customerTakeInfoFontSize);
            FontBindings.setTicketFontSize(this.goodsAmountLabel, goodsInfoFontSize);
            FontBindings.setTicketFontSize(this.goodsAmountText, goodsInfoFontSize);
        }
    }

}
