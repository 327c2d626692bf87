/*
 * Shows a table's ordered dishes in a RecyclerView, where some rows also carry a header with print
 * buttons. Tapping a row whose net price is not zero selects and highlights it, then opens a
 * GoodsActionPopup. That popup's listener callbacks open either the shared GoodsOperationPopup
 * (mode 1 for gift, mode 2 for refund) or a DiscountDialog2. Results go back through the
 * constructor lambdas or the ItemChangeListener. The popups act on selectedPosition and
 * discountDialog, so both must be set by a row tap before any popup result arrives.
 */
package com.hd.cash.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.quarovo.base.AppConfig
import com.quarovo.base.utils.ResourceUtils
import com.quarovo.base.utils.setClickListener
import com.quarovo.common.service.log.AnalyticsLogger
import com.quarovo.common.service.log.LogEvent
import com.quarovo.common.utils.DecimalUtils
import com.hd.cash.R
import com.hd.cash.api.response.GoodsInfo
import com.hd.cash.dialog.GoodsActionPopup
import com.hd.cash.message.GoodsOperationPopup
import com.hd.cash.widget.dialog.DiscountDialog2
import com.hd.management.viewutil.ToastUtil

/**
 *
 * 新点餐
 *
 */
class TableDishesAdapter(
    private val context: Context,
    list: MutableList<GoodsInfo>,
    mView: View,
    private val tablePrintCall: (String, Int) -> Unit,
    private val tableOperationCall: (Int, String, String) -> Unit,
    private val handSelCall: (Boolean, String, Int, String) -> Unit,
) : RecyclerView.Adapter<TableDishesAdapter.ItemViewHolder>(),
    DiscountDialog2.DiscountListener,
    GoodsActionPopup.GoodsActionListener {

    /**
     * Anchor view that the operation popup is shown against.
     */
    private val rootView: View = mView
    /**
     * This is the same list instance the caller passed in, not a copy, so replaceGoods and
     * clearGoods also change the caller's list.
     */
    private val goodsList: MutableList<GoodsInfo> = list

    companion object {
        /**
         * Chosen per row by getItemViewType from the item's isShowHeadView flag.
         */
        const val VIEW_TYPE_ITEM = 0
        const val VIEW_TYPE_HEADER = 1
    }

    // 回调接口定义
    interface ItemChangeListener {
        /**
         * Called from onDelete, when the delete button of the DiscountDialog2 is used.
         */
        fun onItemRemoved(position: Int)
        /**
         * Called from onConfirm, and only when the confirmed discount differs from the row's
         * current goodsDiscountAmount.
         */
        fun onGoodsUpdated(position: Int, goodsId: Long, price: Long, discountPrice: Long)
    }

    private var callback: ItemChangeListener? = null
    /**
     * Holds the GoodsActionPopup from the most recent row tap. Its goodsInfo is the item that the
     * gift, refund and discount actions work on.
     */
    private var discountDialog: GoodsActionPopup? = null
    /**
     * Created on first use and then reused for both modes. Input with empty content is ignored. In
     * mode 1, a non-null item whose type is not 0 gets content as its quantity, and its discount
     * is set equal to its price, so the net price becomes zero. For example, price 2500 gives
     * discount 2500, a net price of 0, and a visible ungift label. A type-0 item is instead handed
     * to handSelCall with true. Mode 2 forwards the refund to tableOperationCall. Both modes log
     * an analytics event that includes tableId.
     */
    private val presenterLazy: GoodsOperationPopup by lazy {
        GoodsOperationPopup(context) { type, content ->
            // 商品数量价格变化
            val dd = discountDialog
            val value = dd?.goodsInfo
            if (content.isNotEmpty()) {
                // 1 点餐  2退菜
                when (type) {
                    1 -> {
                        if (value == null || value.type != 0) {
                            value?.goodsNum = content
                            value?.let { it.goodsDiscountAmount = it.price }
                            // This refreshes selectedPosition even when value is null.
                            notifyItemChanged(selectedPosition)
                        } else {
                            handSelCall.invoke(true, content, selectedPosition, value.isDish.toString())
                        }
                        value?.apply {
                            AnalyticsLogger.log(
                                LogEvent.GoodPriceChange(
                                    this.goodsId.toString(), this.goodsName.toString(), this.price, tableId
                                )
                            )
                        }
                    }
                    2 -> {
                        value?.let {
                            tableOperationCall(selectedPosition, content, it.isDish.toString())
                        }
                        value?.apply {
                            AnalyticsLogger.log(
                                LogEvent.GoodRefund(
                                    tableId.toString(), this.goodsId.toString(), content
                                )
                            )
                        }
                    }
                }
            }
        }
    }
    /**
     * Every access goes through the lazy delegate, so the first access builds the popup.
     */
    private val discountPresenter
        get() = presenterLazy
    /**
     * Keeps the last DiscountDialog2 that was opened, so dismissNumberDialog can close it.
     */
    private var numberDialog: DiscountDialog2? = null
    private var tableId: String? = null
    /**
     * -1 means no row is selected. The bound row at this index gets the highlight background.
     */
    private var selectedPosition: Int = -1

    fun dismissDiscountDialog() {
        discountDialog?.dismiss()
    }

    fun dismissNumberDialog() {
        // Dismisses only when the dialog is still showing. Does nothing if no dialog was ever
        // opened.
        numberDialog?.apply {
            if (isShowing) {
                dismiss()
            }
        }
    }

    fun resetDiscount() {
        // If the operation popup has not been used yet, this call creates it before dismissing it.
        discountPresenter.dismiss()
    }

    fun setItemChangeListener(listener: ItemChangeListener?) {
        callback = listener
    }

    fun setTableId(tableId: String?) {
        // Stored only so it can be passed into the analytics events. It stays null until this is
        // called.
        this.tableId = tableId
    }

    // 更新商品折扣金额
    fun updateGoodsDiscount(position: Int, discountAmount: Long) {
        goodsList[position].goodsDiscountAmount = discountAmount
        notifyItemChanged(position)
    }

    override fun onGiftClick() {
        discountDialog?.let {
            // Elvis binds tighter than ==, so this reads as (isDiscount ?: 1) == 0. A null flag
            // counts as 1, which allows the gift.
            if (it.goodsInfo.isDiscount ?: 1 == 0) {
                ToastUtil.instanceLazy.showToast("该${AppConfig.itemLabel}不享受折扣", false)
                return
            }
        }
        discountDialog?.apply {
            // Mode 1 makes the shared popup's callback take the gift branch.
            discountPresenter.show(1, goodsInfo)
            discountPresenter.showAtView(rootView)
        }
    }

    override fun onDelete(position: Int) {
        callback?.onItemRemoved(position)
    }

    /**
     * Only notifies the listener; the row in goodsList is not modified here. The position comes
     * from the dialog, which received it in onDiscountClick.
     */
    override fun onConfirm(position: Int, goods: DiscountDialog2.GoodsDialogData) {
        if (goodsList[position].goodsDiscountAmount != goods.goodsDiscountPrice) {
            callback?.onGoodsUpdated(
                position,
                goodsList[position].id,
                goods.goodsPrice,
                goods.goodsDiscountPrice
            )
        }
    }

    override fun onRefundClick() {
        discountDialog?.apply {
            // Mode 2 makes the shared popup's callback take the refund branch.
            discountPresenter.show(2, goodsInfo)
            discountPresenter.showAtView(rootView)
        }
    }

    override fun onDiscountClick() {
        discountDialog?.apply {
            // Uses the same guard as onGiftClick: a null isDiscount counts as 1, and only 0 blocks
            // the action.
            if (goodsInfo?.isDiscount ?: 1 == 0) {
                ToastUtil.instanceLazy.showToast("该${AppConfig.itemLabel}不享受折扣", false)
                return
            }
            val data = DiscountDialog2.GoodsDialogData.fromGoodsInfo(goodsInfo)
            // The dialog is given the row's position and quantity. The amount field is locked, and
            // the delete button is relabelled with the retreat string. With this adapter as
            // listener, the results return through onConfirm and onDelete.
            data.canEditAmount = false
            data.deleteName = ResourceUtils.getString(R.string.retreat)
            val dialog = DiscountDialog2(
                this@TableDishesAdapter.context, position, goodsInfo.goodsNum, data
            )
            numberDialog = dialog
            dialog.setListener(this@TableDishesAdapter)
            dialog.show()
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // The header holder subclasses ItemViewHolder, so it must be matched first.
        when (holder) {
            is ItemViewHeaderHolder -> bindHeaderItem(holder, position)
            else -> bindGoodsItem(holder, position)
        }
    }

    override fun getItemCount(): Int {
        return goodsList.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (goodsList[position].isShowHeadView) VIEW_TYPE_HEADER else VIEW_TYPE_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return if (VIEW_TYPE_HEADER == viewType) {
            ItemViewHeaderHolder(
                LayoutInflater.from(context).inflate(R.layout.item_tables_header_dishes, parent, false)
            )
        } else {
            ItemViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_tables_dishes, parent, false)
            )
        }
    }

    /**
     * Clears the list and then adds the new items, followed by a full refresh. Any
     * selectedPosition from before the call is kept.
     */
    fun replaceGoods(newGoods: List<GoodsInfo>) {
        goodsList.clear()
        goodsList.addAll(newGoods)
        notifyDataSetChanged()
    }

    fun clearGoods() {
        goodsList.clear()
        notifyDataSetChanged()
    }

    fun getCallback(): ItemChangeListener? {
        return callback
    }

    fun getTotalAmount(): Long {
        // Amounts are in cents and goodsNum is a String, so toInt throws on any non-integer
        // quantity. For example, price 1200 with goodsNum "3" adds 3600.
        return goodsList.sumOf { it.price * it.goodsNum.toInt() }
    }

    fun getTotalDiscount(): Long {
        // Uses the per-unit discount times quantity. For example, a discount of 200 with quantity
        // "3" adds 600, and getPayableAmount then gives 3600 − 600 = 3000.
        return goodsList.sumOf { it.goodsDiscountAmount * it.goodsNum.toInt() }
    }

    fun getPayableAmount(): Long {
        return getTotalAmount() - getTotalDiscount()
    }

    private fun bindGoodsItem(holder: ItemViewHolder, position: Int) {
        val item = goodsList[position]
        // Rows without a SKU code show a plain name, with a fixed fallback label when the name is
        // empty.
        if (item.goodsSkuCode.isNullOrEmpty()) {
            holder.goodsNameText.text =
                if (item.goodsName.isNullOrEmpty()) "无码菜品" else item.goodsName
        } else {
            // If HTML parsing throws, the error is printed and the rest of the row
            // still binds.
            try {
                // 菜品异常状态显示
                val itemError = (
                    item.goodsName + "<font color='#F22828'> ${
                        ResourceUtils.getString(
                            when (item.goodsErrorType) {
                                2, 3 -> R.string.is_empty_tab
                                else -> R.string.expired
                            }
                        )
                    } </font>"
                )
                // Error types 1–4 always add the red suffix: types 2 and 3 use the empty text,
                // while 1 and 4 use the expired text. Among other types, failure == 1 adds the
                // expired suffix. Otherwise isEmpty == 1 adds the empty suffix outside retail
                // mode.
                holder.goodsNameText.text = when (item.goodsErrorType) {
                    1, 2, 3, 4 -> Html.fromHtml(itemError)
                    else -> {
                        if (item.failure == 1) {
                            Html.fromHtml(itemError)
                        } else if (item.isEmpty == 1 && !AppConfig.isRetailMode()) {
                            val text =
                                (
                                    item.goodsName + "<font color='#F22828'> ${
                                        ResourceUtils.getString(
                                            R.string.is_empty_tab
                                        )
                                    } </font>"
                                )
                            Html.fromHtml(text)
                        } else item.goodsName
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        holder.mustDishText.visibility = if (item.mustDish == 1) View.VISIBLE else View.GONE
        // This field shows the SKU code.
        holder.alreadyAddText.text = item.goodsSkuCode
        holder.countText.text = item.goodsNum
        // Shows "spec/attrs" when both are present, either one alone when only one is present, and
        // "--" when neither is.
        holder.formatText.text = if (!item.goodsSpec.isNullOrEmpty()) {
            if (!item.attrNames.isNullOrEmpty()) "${item.goodsSpec}/${item.attrNames}"
            else item.goodsSpec
        } else {
            if (!item.attrNames.isNullOrEmpty()) "${item.attrNames}"
            else "--"
        }
        // Net unit price is price minus the per-unit discount. For example, 1200 − 200 gives 1000
        // cents.
        holder.priceText.text =
            DecimalUtils.centsToYuan(item.price - item.goodsDiscountAmount)
        holder.originPriceText.text = DecimalUtils.centsToYuan(item.price)
        // Visible only when the net price is exactly zero, which marks the item as gifted.
        holder.ungiftText.visibility =
            if (item.price - item.goodsDiscountAmount != 0L) View.GONE else View.VISIBLE
        // This and noDiscountText use the same rule: hidden when isDiscount is 1 or null, and
        // shown for any other value.
        holder.regularPriceText.visibility =
            if (item.isDiscount ?: 1 == 1) View.GONE else View.VISIBLE
        holder.noDiscountText.visibility =
            if (item.isDiscount ?: 1 == 1) View.GONE else View.VISIBLE
        // The struck-through original price appears only when there is a positive discount.
        if (item.goodsDiscountAmount > 0) {
            holder.originPriceText.visibility = View.VISIBLE
        } else {
            holder.originPriceText.visibility = View.GONE
        }
        // Rows with a zero net price open no popup. The position is captured when the row is
        // bound. Calling notifyDataSetChanged rebinds every row, so the highlight moves to the new
        // selection.
        holder.goodsLayout.setOnClickListener {
            if (item.price - item.goodsDiscountAmount != 0L) {
                selectedPosition = position
                notifyDataSetChanged()
                val popup = GoodsActionPopup(context, rootView, position, item)
                discountDialog = popup
                popup.listener = this@TableDishesAdapter
                popup.showAtAnchor()
            }
        }
        if (position == selectedPosition) {
            holder.itemView.setBackgroundResource(R.drawable.bg_circ_rec_mise)
        } else {
            holder.itemView.setBackgroundColor(ResourceUtils.getColor(R.color.white))
        }
        holder.ungiftText.setClickListener {
            // Tapping the ungift label calls handSelCall with false and the current quantity.
            handSelCall(false, item.goodsNum, position, item.isDish.toString())
        }
    }

    private fun bindHeaderItem(holder: ItemViewHeaderHolder, position: Int) {
        val item = goodsList[position]
        // The header text comes from item.isDishes().
        holder.dishesText.setText(item.isDishes())
        holder.barcodeText.text = AppConfig.itemLabel + "条码"
        holder.nameText.text = AppConfig.itemLabel + "名称"
        // The three print buttons pass the item's isDish with modes 1, 2 and 3. When isDish is
        // null, a tap does nothing.
        holder.backKitchenTableText.setClickListener {
            item.isDish?.apply {
                tablePrintCall.invoke(this, 1)
            }
        }
        holder.pressTableText.setClickListener {
            item.isDish?.apply {
                tablePrintCall.invoke(this, 2)
            }
        }
        holder.pressTableLabelText.setClickListener {
            item.isDish?.apply {
                tablePrintCall.invoke(this, 3)
            }
        }
        // The header layout also contains the goods row views, so the goods part is bound as well.
        bindGoodsItem(holder, position)
    }

    /**
     * Open so that the header holder can reuse these views. The !! on each lookup throws if a
     * layout lacks any of these ids.
     */
    open class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val alreadyAddText: TextView = itemView.findViewById(R.id.tv_already_add)!!
        val countText: TextView = itemView.findViewById(R.id.tv_count)!!
        val goodsNameText: TextView = itemView.findViewById(R.id.tv_goods_name)!!
        val mustDishText: TextView = itemView.findViewById(R.id.tv_must_dish)!!
        val formatText: TextView = itemView.findViewById(R.id.tv_format)!!
        val priceText: TextView = itemView.findViewById(R.id.tv_price)!!
        val originPriceText: TextView = itemView.findViewById(R.id.tv_origin_price)!!
        val goodsLayout: ConstraintLayout = itemView.findViewById(R.id.cl_goods)!!
        val ungiftText: AppCompatTextView = itemView.findViewById(R.id.text_ungift)!!
        val regularPriceText: AppCompatTextView = itemView.findViewById(R.id.text_regular_price)!!
        val noDiscountText: AppCompatTextView = itemView.findViewById(R.id.text_no_discount)!!

        init {
            // Sets the strike-through once for each holder, since the same paint is reused every
            // time the holder is rebound.
            originPriceText.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        }
    }

    /**
     * Adds the order-type label, the print buttons and the column titles on top of the goods row
     * views.
     */
    class ItemViewHeaderHolder(itemView: View) : ItemViewHolder(itemView) {
        val dishesText: AppCompatTextView = itemView.findViewById(R.id.text_order_type)!!
        val pressTableText: AppCompatTextView = itemView.findViewById(R.id.text_press_table)!!
        val pressTableLabelText: AppCompatTextView = itemView.findViewById(R.id.text_press_table_label)!!
        val backKitchenTableText: AppCompatTextView = itemView.findViewById(R.id.text_back_kitchen_table)!!
        val barcodeText: TextView = itemView.findViewById(R.id.d1)!!
        val nameText: TextView = itemView.findViewById(R.id.d3)!!
    }
}
