/*
 * Binds a TicketRespData object onto a ticket layout whose root is a LinearLayout, setting only
 * font sizes and visibility. The constructor fills 21 view slots through mapBindings, hands slots
 * 1 to 20 to the KitchenTicketBinding base, keeps slot 0 as the root, and then marks everything
 * dirty. setTicketRespData stores the new object, sets a dirty bit and requests a rebind. The
 * framework later calls executeBindings, which takes and clears the flags under the lock, reads
 * the nested info objects with null checks, and passes their int values to FontBindings.
 */
package com.hd.setting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hd.setting.BR;

public class KitchenTicketBindingImpl extends KitchenTicketBinding {

    /**
     * No included layouts, so mapBindings has no include entries to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id-to-slot table is passed, so the 21 slots are filled only from the binding tags the
     * views carry.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Slot 0 of the bindings array, kept here because the base class receives only slots 1 to 20.
     */
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public KitchenTicketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 21 sizes the array that mapBindings fills: slot 0 for the root plus slots 1 to
        // 20 for the tagged children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private KitchenTicketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because no observable field is tracked and onFieldChange always
        // returns false. Each cast reads the slot that the layout tag assigned, so the argument
        // order follows the base constructor's parameters and not the slot numbers; for example,
        // the first argument comes from slot 19.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // The binding tags were needed only by mapBindings to find the views, and clearing them
        // removes that lookup data from each view.
        this.composeGoodsText.setTag(null);
        this.stallNameLabel.setTag(null);
        this.stallNameValue.setTag(null);
        this.createTimeLabel.setTag(null);
        this.createTimeValue.setTag(null);
        this.goodsNameText.setTag(null);
        this.goodsNumText.setTag(null);
        this.goodsPriceText.setTag(null);
        this.goodsRemarkText.setTag(null);
        this.stallNameLayout.setTag(null);
        this.createTimeLayout.setTag(null);
        this.orderNoLayout.setTag(null);
        this.tableNoLayout.setTag(null);
        // root
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.orderIndexText.setTag(null);
        this.orderNoLabel.setTag(null);
        this.orderNoValue.setTag(null);
        this.orderTypeText.setTag(null);
        this.remarkText.setTag(null);
        this.tableNoLabel.setTag(null);
        this.tableNoValue.setTag(null);
        // Records this binding on the root view, which the library relies on to get from a view
        // back to its binding.
        setRootTag(root);
        // Requests a first pass so that font sizes and visibility are applied even if
        // setTicketRespData is never called; with no data, every value passed is 0.
        invalidateAll();
    }

    /**
     * Assigns the full-rebind bit rather than ORing it in. 0x2 still passes the 0x3 mask in
     * executeBindings, so overwriting a pending 0x1 loses nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is, between a setter or invalidateAll and the next
     * executeBindings.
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
     * Only BR.ticketRespData is accepted, and a value of another type fails the cast with
     * ClassCastException. Any other id leaves the state unchanged and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.ticketRespData == variableId) {
            setTicketRespData((com.hd.setting.api.response.TicketRespData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference without comparing it to the old one, so setting the same object again
     * still schedules a rebind. Null is allowed and makes the next pass send 0 for every font size
     * and visibility.
     */
    @Override
    public void setTicketRespData(@Nullable com.hd.setting.api.response.TicketRespData TicketRespData) {
        this.mTicketRespData = TicketRespData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ticketRespData);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so field-change callbacks never trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Decides from the dirty flags whether ticket values must be read, then pushes them into the
     * views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the same lock the setters use. A change that arrives
        // during this pass sets a fresh bit and causes another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts at 0 and keeps it whenever its object in the chain is null.
        int tableInfoTableNo = 0;
        int tableInfoFontSize = 0;
        int orderInfoCreateTime = 0;
        int goodsInfoGoodsNum = 0;
        com.hd.setting.api.response.TableInfo tableInfo = null;
        int goodsInfoComposeGoods = 0;
        com.hd.setting.api.response.OrderInfo orderInfo = null;
        int orderInfoStallName = 0;
        int topInfoOrderType = 0;
        int goodsInfoGoodsPrice = 0;
        // Read once into a local so the whole pass uses one object, even if setTicketRespData runs
        // meanwhile.
        com.hd.setting.api.response.TicketRespData ticketRespData = mTicketRespData;
        int remarkInfoFontSize = 0;
        int goodsInfoFontSize = 0;
        int remarkInfoRemark = 0;
        com.hd.setting.api.response.RemarkInfo remarkInfo = null;
        int goodsInfoGoodsName = 0;
        int goodsInfoGoodsRemark = 0;
        int orderInfoOrderNo = 0;
        com.hd.setting.api.response.TopInfo topInfo = null;
        int topInfoOrderIndex = 0;
        int topInfoFontSize = 0;
        com.hd.setting.api.response.GoodsInfo goodsInfo = null;
        int orderInfoFontSize = 0;

        // 0x3 covers both bits. For example, after setTicketRespData alone dirtyFlags is 0x1, and
        // 0x1 & 0x3 = 1, so the values are read; the initial all-ones value passes too.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no ticket data, all five info objects stay null and every value below stays
                // 0.
                if (ticketRespData != null) {
                    // read ticketRespData.orderInfo
                    orderInfo = ticketRespData.getOrderInfo();
                    // read ticketRespData.tableInfo
                    tableInfo = ticketRespData.getTableInfo();
                    // read ticketRespData.remarkInfo
                    remarkInfo = ticketRespData.getRemarkInfo();
                    // read ticketRespData.goodsInfo
                    goodsInfo = ticketRespData.getGoodsInfo();
                    // read ticketRespData.topInfo
                    topInfo = ticketRespData.getTopInfo();
                }


                // Each info object is checked on its own, so a missing orderInfo zeros only its
                // four values while the other objects are still read.
                if (orderInfo != null) {
                    // read ticketRespData.orderInfo.orderNo
                    orderInfoOrderNo = orderInfo.getOrderNo();
                    // read ticketRespData.orderInfo.stallName
                    orderInfoStallName = orderInfo.getStallName();
                    // read ticketRespData.orderInfo.fontSize
                    orderInfoFontSize = orderInfo.getFontSize();
                    // read ticketRespData.orderInfo.createTime
                    orderInfoCreateTime = orderInfo.getCreateTime();
                }


                if (tableInfo != null) {
                    // read ticketRespData.tableInfo.tableNo
                    tableInfoTableNo = tableInfo.getTableNo();
                    // read ticketRespData.tableInfo.fontSize
                    tableInfoFontSize = tableInfo.getFontSize();
                }


                if (remarkInfo != null) {
                    // read ticketRespData.remarkInfo.remark
                    remarkInfoRemark = remarkInfo.getRemark();
                    // read ticketRespData.remarkInfo.fontSize
                    remarkInfoFontSize = remarkInfo.getFontSize();
                }


                // goodsInfo's single fontSize is later applied to all five goods text views.
                if (goodsInfo != null) {
                    // read ticketRespData.goodsInfo.composeGoods
                    goodsInfoComposeGoods = goodsInfo.getComposeGoods();
                    // read ticketRespData.goodsInfo.goodsPrice
                    goodsInfoGoodsPrice = goodsInfo.getGoodsPrice();
                    // read ticketRespData.goodsInfo.fontSize
                    goodsInfoFontSize = goodsInfo.getFontSize();
                    // read ticketRespData.goodsInfo.goodsNum
                    goodsInfoGoodsNum = goodsInfo.getGoodsNum();
                    // read ticketRespData.goodsInfo.goodsName
                    goodsInfoGoodsName = goodsInfo.getGoodsName();
                    // read ticketRespData.goodsInfo.goodsRemark
                    goodsInfoGoodsRemark = goodsInfo.getGoodsRemark();
                }


                if (topInfo != null) {
                    // read ticketRespData.topInfo.fontSize
                    topInfoFontSize = topInfo.getFontSize();
                    // read ticketRespData.topInfo.orderType
                    topInfoOrderType = topInfo.getOrderType();
                    // read ticketRespData.topInfo.orderIndex
                    topInfoOrderIndex = topInfo.getOrderIndex();
                }
        }
        // Uses the same mask as the read block, so views are updated exactly when values were
        // read; otherwise they keep their previous settings.
        if ((dirtyFlags & 0x3L) != 0) {

            // Values are passed through as read; how an int becomes a text size or a visibility is
            // decided inside FontBindings.
            com.hd.setting.adapter.FontBindings.setTicketFontSize(this.composeGoodsText, goodsInfoFontSize);
            com.hd.setting.adapter.FontBindings.setTicketVisibility(this.composeGoodsText, goodsInfoComposeGoods);
            com.hd.setting.adapter.FontBindings.setTicketFontSize(this.stallNameLabel, orderInfoFontSize);
            com.hd.setting.adapter.FontBindings.setTicketFontSize(this.stallNameValue, orderInfoFontSize);
            com.hd.setting.adapter.FontBindings.setTicketFontSize(this.createTimeLabel, orderInfoFontSize);
            com.hd.setting.adapter.FontBindings.setTicketFontSize(this.createTimeValue, orderInfoFontSize);
            com.hd.setting.adapter.FontBindings.setTicketFontSize(this.goodsNameText, goodsInfoFontSize);
            com.hd.setting.adapter.FontBindings.setTicketVisibility(this.goodsNameText, goodsInfoGoodsName);
            com.hd.setting.adapter.FontBindings.setTicketFontSize(this.goodsNumText, goodsInfoFontSize);
            com.hd.setting.adapter.FontBindings.setTicketVisibility(this.goodsNumText, goodsInfoGoodsNum);
            com.hd.setting.adapter.FontBindings.setTicketFontSize(this.goodsPriceText, goodsInfoFontSize);
            com.hd.setting.adapter.FontBindings.setTicketVisibility(this.goodsPriceText, goodsInfoGoodsPrice);
            com.hd.setting.adapter.FontBindings.setTicketFontSize(this.goodsRemarkText, goodsInfoFontSize);
            com.hd.setting.adapter.FontBindings.setTicketVisibility(this.goodsRemarkText, goodsInfoGoodsRemark);
            // The four layouts get only visibility. Their label and value children get font size
            // separately, from orderInfoFontSize or tableInfoFontSize.
            com.hd.setting.adapter.FontBindings.setTicketVisibility(this.stallNameLayout, orderInfoStallName);
            com.hd.setting.adapter.FontBindings.setTicketVisibility(this.createTimeLayout, orderInfoCreateTime);
            com.hd.setting.adapter.FontBindings.setTicketVisibility(this.orderNoLayout, orderInfoOrderNo);
            com.hd.setting.adapter.FontBindings.setTicketVisibility(this.tableNoLayout, tableInfoTableNo);
            // orderIndexText and orderTypeText share topInfoFontSize but take visibility from
            // different values.
            com.hd.setting.adapter.FontBindings.setTicketFontSize(this.orderIndexText, topInfoFontSize);
            com.hd.setting.adapter.FontBindings.setTicketVisibility(this.orderIndexText, topInfoOrderIndex);
            com.hd.setting.adapter.FontBindings.setTicketFontSize(this.orderNoLabel, orderInfoFontSize);
            com.hd.setting.adapter.FontBindings.setTicketFontSize(this.orderNoValue, orderInfoFontSize);
            com.hd.setting.adapter.FontBindings.setTicketFontSize(this.orderTypeText, topInfoFontSize);
            com.hd.setting.adapter.FontBindings.setTicketVisibility(this.orderTypeText, topInfoOrderType);
            com.hd.setting.adapter.FontBindings.setTicketFontSize(this.remarkText, remarkInfoFontSize);
            com.hd.setting.adapter.FontBindings.setTicketVisibility(this.remarkText, remarkInfoRemark);
            com.hd.setting.adapter.FontBindings.setTicketFontSize(this.tableNoLabel, tableInfoFontSize);
            com.hd.setting.adapter.FontBindings.setTicketFontSize(this.tableNoValue, tableInfoFontSize);
        }
    }
    // dirty flag: bit 0 = ticketRespData changed, bit 1 = full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
