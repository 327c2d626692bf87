/*
 * Shows the cash register's cart lines in one of two layouts picked by type: scan rows with price,
 * quantity, error tags and add/minus/delete controls, or compact right-side rows that only track
 * selection. Companion click handlers change the item list or a Shopping's goodNum. They then call
 * changeListener.onDataChanged and notifyDataSetChanged, so the owner can recompute getTotalCount,
 * getTotalPrice, getTotalDiscountPrice and getTotalSaving. Tapping a scan row opens
 * DiscountDialog2 with this adapter as its listener, and the dialog hands the row position back to
 * onConfirm or onDelete. selectedPosition is the shared state that bind uses to draw the
 * highlighted background.
 */
package com.hd.cash.adapter

import android.content.Context
import android.graphics.Paint
import android.text.Html
import android.text.TextUtils
import android.view.View
import androidx.databinding.ViewDataBinding
import com.quarovo.base.AppConfig
import com.quarovo.base.recyclerview.adapter.DataBindingRecyclerAdapter
import com.quarovo.base.utils.ResourceUtils
import com.quarovo.base.utils.ToastUtils
import com.quarovo.common.service.log.AnalyticsLogger
import com.quarovo.common.service.log.LogEvent
import com.quarovo.common.utils.DecimalUtils
import com.hd.cash.R
import com.hd.cash.ShopCalcGoodsCache
import com.hd.cash.bean.Shopping
import com.hd.cash.databinding.ItemRightGoodsBinding
import com.hd.cash.databinding.ItemScanGoodsBinding
import com.hd.cash.widget.dialog.DiscountDialog2

/**
 * Only TYPE_RIGHT gets the right layout; any other type inflates item_scan_goods, but bind fills a
 * scan binding only when type equals TYPE_SCAN.
 */
class ScanGoodsListAdapter(private var context: Context, val type: Int) : DataBindingRecyclerAdapter<Shopping>(), DiscountDialog2.DiscountListener {

    /**
     * -1 highlights no row; each click handler sets it to the tapped position, and bind compares
     * it with each row's position.
     */
    private var selectedPosition = -1
    private var itemListener: OnItemRemoveListener? = null
    /**
     * Called after items are removed or quantities and discounts change, so the owner can refresh
     * totals from the getters below.
     */
    var changeListener: OnDataChangeListener? = null

    fun setItemListener(listener: OnItemRemoveListener?) {
        itemListener = listener
    }

    companion object {
        const val TYPE_SCAN = 1
        const val TYPE_RIGHT = 2

        /**
         * A full rebind moves the highlight to row h. The dialog is created with h and reports
         * back through onConfirm/onDelete with that same index, so h must still point at this item
         * when the dialog closes.
         */
        private fun handleItemClick(
            adapter: ScanGoodsListAdapter, 
            h: Int,
            item: Shopping,
            view: View,
        ) {
            adapter.selectedPosition = h
            adapter.notifyDataSetChanged()
            
            // Dialog data built from the tapped item
            val goodsData = DiscountDialog2.GoodsDialogData.fromShopping(item)
            // Quantity is editable only for goods with a SKU code
            goodsData.canEditAmount = !item.skuCode.isNullOrEmpty()
            
            // Show the discount dialog for this position
            val dialog = DiscountDialog2(adapter.context, h, goodsData)
            dialog.setListener(adapter)
            dialog.show()
        }

        /**
         * Only moves the highlight; right-side rows open no dialog and change no data.
         */
        private fun handleRightItemClick(adapter: ScanGoodsListAdapter, h: Int, view: View) {
            adapter.selectedPosition = h
            adapter.notifyDataSetChanged()
        }

        /**
         * i is the position captured when the row was bound; the full notifyDataSetChanged rebinds
         * every row, so later clicks capture the shifted indices.
         */
        private fun handleDelete(adapter: ScanGoodsListAdapter, i: Int, view: View) {
            adapter.getItems().removeAt(i)
            adapter.changeListener?.onDataChanged()
            adapter.notifyDataSetChanged()
        }

        /**
         * Increments only while goodNum is below 999 and the item has a SKU code; otherwise a
         * toast is shown and nothing changes. For example, 998 becomes 999, and refreshItemViews
         * then swaps in icon_unadd.
         */
        private fun handleAddClick(
            item: Shopping, 
            adapter: ScanGoodsListAdapter, 
            binding: ViewDataBinding, 
            view: View,
        ) {
            if (item.goodNum < 999) {
                if (item.skuCode.isNullOrEmpty().not()) {
                    // The old count is kept so the analytics event records both the before and
                    // after values.
                    val goodNum = item.goodNum
                    item.goodNum++
                    adapter.changeListener?.onDataChanged()
                    adapter.notifyDataSetChanged()
                    
                    // Analytics: Goods number changed
                    AnalyticsLogger.log(LogEvent.GoodsNumChanged(
                        item.id.toString(),
                        item.goodsName.toString(),
                        goodNum,
                        item.goodNum
                    ))
                } else {
                    ToastUtils.showToast(R.string.add_limit)
                }
            } else {
                ToastUtils.showToast(R.string.add_limit)
            }
            // Runs on every path, including a refused add, so the add icon and the stock warning
            // match the current count.
            adapter.refreshItemViews(item, binding as ItemScanGoodsBinding)
        }

        /**
         * A count of 1 or less removes row i rather than reaching zero; otherwise it decrements.
         * For example, 2 goes to 1 and stays, and the next tap removes the row.
         */
        private fun handleMinusClick(
            item: Shopping, 
            adapter: ScanGoodsListAdapter, 
            i: Int, 
            binding: ViewDataBinding, 
            view: View
        ) {
            if (item.goodNum <= 1) {
                adapter.getItems().removeAt(i)
                
                // Analytics: Goods removed
                AnalyticsLogger.log(LogEvent.GoodsRemoved(
                    item.goodsBarCode.toString(),
                    item.currentPrice,
                    item.goodsName.toString(),
                    item.id.toString()
                ))
            } else {
                val goodNum = item.goodNum
                item.goodNum--
                
                // Analytics: Goods number changed
                AnalyticsLogger.log(LogEvent.GoodsNumChanged(
                    item.id.toString(),
                    item.goodsName.toString(),
                    goodNum,
                    item.goodNum
                ))
            }
            adapter.refreshItemViews(item, binding as ItemScanGoodsBinding)
            adapter.changeListener?.onDataChanged()
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Returns HTML for Html.fromHtml. Error types 1 and 4 append a red note with goodsStockNumber
     * formatted into more_buy, types 2 and 3 append a red expired note, and any other type returns
     * the plain goodsName.
     */
    private fun buildGoodsName(data: Shopping): String? {
        return if (data.goodsErrorType == 1 || data.goodsErrorType == 4) {
            String.format(
                "%s",
                data.goodsName +
                        "<font color='#F22828'>(" +
                        AppConfig.appContext.getString(
                            R.string.more_buy,
                            data.goodsStockNumber
                        ) + ")</font>"
            )
        } else if (data.goodsErrorType == 2 || data.goodsErrorType == 3) {
            String.format(
                "%s",
                data.goodsName + "<font color='#F22828'>(" +
                        AppConfig.appContext.getString(
                            R.string.goods_has_expired
                        ) + ")</font>"
            )
        } else {
            data.goodsName
        }
    }

    /**
     * Keeps the name and add icon in step with goodNum without a full rebind. For types 1 and 4,
     * the red stock note stays only when the stock is all digits and the count exceeds it. For
     * example, stock "5" with goodNum 6 shows the note, while goodNum 5 shows the plain name.
     */
    private fun refreshItemViews(
        data: Shopping, 
        binding: ItemScanGoodsBinding
    ) {
        if (data.goodsErrorType == 1 || data.goodsErrorType == 4) {
            data.goodsStockNumber?.let {
                // A stock value that does not parse as an Int falls back to Int.MAX_VALUE, so no
                // count can exceed it and the plain name is shown.
                binding.codeText.text = if (TextUtils.isDigitsOnly(it) && (data.goodNum > (it.toIntOrNull() ?: Int.MAX_VALUE))) {
                    Html.fromHtml(buildGoodsName(data))
                } else {
                    data.goodsName
                }
            }
        }
        // Uses the same two conditions under which handleAddClick refuses, so the greyed icon
        // marks exactly the taps that would only toast.
        if (data.skuCode.isNullOrEmpty() || data.goodNum >= 999) {
            binding.iconImage.setImageResource(R.mipmap.icon_unadd)
        } else {
            binding.iconImage.setImageResource(R.mipmap.icon_add)
        }
    }

    override fun getLayoutId(position: Int): Int {
        return if (type == TYPE_RIGHT) {
            com.hd.cash.R.layout.item_right_goods
        } else {
            com.hd.cash.R.layout.item_scan_goods
        }
    }

    /**
     * Views are recycled, so every branch sets each view's text, visibility and background again
     * instead of relying on defaults.
     */
    override fun bind(binding: ViewDataBinding?, item: Shopping, position: Int) {
        if (type == TYPE_SCAN) {
            if (binding is ItemScanGoodsBinding) {
                binding.goods = item
                // stockText is the unit price after discount; currentPrice 1500 and discountPrice
                // 300 give centsToYuan(1200).
                binding.titleText.text = item.goodNum.toString()
                binding.stockText.text = "¥${
                    DecimalUtils.centsToYuan(
                        item.currentPrice - item.discountPrice
                    )
                }"
                
                // Member price display needs shop calculation data and a VIP price
                val shopCalcGoods = ShopCalcGoodsCache.shopCalcGoods
                val vipPrice = item.vipPrice
                
                if (shopCalcGoods != null && vipPrice != null) {
                    // With a positive VIP price, discounted goods without a discount price show sPrice
                    if (vipPrice != null && vipPrice > 0) {
                        // A discount-flagged item with no per-unit discount shows the thumbnail
                        // marker and its sPrice, parsed as cents.
                        val vipPriceBoolean = item.isDiscount == 1
                        if (vipPriceBoolean && item.discountPrice == 0L) {
                            binding.thumbnailImage.visibility = View.VISIBLE
                            // Show sPrice when thumbnail is visible
                            item.sPrice?.let { sPrice ->
                                val sPriceValue = sPrice.toLong()
                                binding.quantityText.text = "¥${
                                    DecimalUtils.centsToYuan(
                                        sPriceValue
                                    )
                                }"
                            }
                        } else {
                            binding.thumbnailImage.visibility = View.GONE
                            // Show the original price
                            binding.quantityText.text = "¥${
                                DecimalUtils.centsToYuan(
                                    item.currentPrice
                                )
                            }"
                        }
                    } else {
                        binding.thumbnailImage.visibility = View.GONE
                        // Show the original price
                        binding.quantityText.text = "¥${
                            DecimalUtils.centsToYuan(
                                item.currentPrice
                            )
                        }"
                    }
                } else {
                    binding.thumbnailImage.visibility = View.GONE
                    // Show the original price
                    binding.quantityText.text = "¥${
                        DecimalUtils.centsToYuan(
                            item.currentPrice
                        )
                    }"
                }
                
                // Sets the paint flags to exactly strike-through plus anti-alias, so quantityText
                // always reads as a crossed-out reference price, whichever price it holds.
                binding.quantityText.paint.flags = (Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG)
                // Expired rows (types 2 and 3) show only the delete button and hide the quantity
                // and add/minus controls, so they can be removed but not changed.
                binding.actionButton.visibility = if (item.goodsErrorType == 2 || item.goodsErrorType == 3) View.VISIBLE else View.GONE
                binding.arrowImage.visibility = if (item.goodsErrorType == 2 || item.goodsErrorType == 3) View.GONE else View.VISIBLE
                binding.titleText.visibility = if (item.goodsErrorType == 2 || item.goodsErrorType == 3) View.GONE else View.VISIBLE
                binding.iconImage.visibility = if (item.goodsErrorType == 2 || item.goodsErrorType == 3) View.GONE else View.VISIBLE
                // This may be overwritten by refreshItemViews at the end of bind for types 1 and
                // 4, whose count check decides the final name.
                binding.codeText.text = Html.fromHtml(buildGoodsName(item))
                
                // Original price shows with the thumbnail or when a discount price is set
                if (binding.thumbnailImage.visibility == View.VISIBLE) {
                    // Show when thumbnail is visible (show sPrice)
                    binding.quantityText.visibility = View.VISIBLE
                } else {
                    // Otherwise only when a discount price is set
                    binding.quantityText.visibility = if (item.discountPrice == 0L) View.GONE else View.VISIBLE
                }
                
                // Line total is goodNum times the discounted unit price; 3 × (1500 − 300) gives
                // 3600 cents.
                binding.statusText.text = "¥${
                    DecimalUtils.centsToYuan(
                        item.goodNum * ((item.currentPrice) - item.discountPrice)
                    )
                }"
                
                // Handle selection state for border
                if (selectedPosition == position) {
                    binding.root.setBackgroundResource(R.drawable.bg_circ_rec_blue)
                } else {
                    binding.root.setBackgroundColor(ResourceUtils.getColor(R.color.white))
                }
                
                // Set click listeners
                binding.actionButton.setOnClickListener {
                    handleDelete(this@ScanGoodsListAdapter, position, it)
                }
                binding.root.setOnClickListener {
                    handleItemClick(this@ScanGoodsListAdapter, position, item, it)
                }
                binding.iconImage.setOnClickListener {
                    handleAddClick(item, this@ScanGoodsListAdapter, binding, it)
                }
                binding.arrowImage.setOnClickListener {
                    handleMinusClick(item, this@ScanGoodsListAdapter, position, binding, it)
                }

                // Runs last so its count-based name and icon choice overrides the values set
                // above.
                refreshItemViews(item, binding)
            }
        } else if (binding is ItemRightGoodsBinding) {
            binding.goods = item
            // The right-side row shows the plain unit price with no discount subtracted.
            val value = item.currentPrice
            binding.valueText.text = item.goodNum.toString()
            binding.labelText.text = DecimalUtils.centsToYuan(value)

            // Click listener for item selection
            binding.rootLayout.setOnClickListener {
                handleRightItemClick(this, position, it)
            }
            
            // Visual feedback for selected item
            if (selectedPosition == position) {
                binding.rootLayout.setBackgroundResource(R.drawable.bg_circ_rec_mise)
            } else {
                binding.rootLayout.setBackgroundColor(ResourceUtils.getColor(R.color.white))
            }
        }

    }

    /**
     * Called by DiscountDialog2. The upper-bound check ignores a position that lies past the end
     * because the list shrank while the dialog was open.
     */
    override fun onDelete(position: Int) {
        if (position < getItems().size) {
            val item = getItem(position)
            getItems().removeAt(position)
            notifyDataSetChanged()
            changeListener?.onDataChanged()
            
            // Analytics: Goods removed
            AnalyticsLogger.log(LogEvent.GoodsRemoved(
                item.goodsBarCode.toString(),
                item.currentPrice,
                item.goodsName.toString(),
                item.id.toString()
            ))
        }
    }

    /**
     * Overwrites the quantity and per-unit discount with the dialog's values and rebinds only that
     * row, so the highlight on other rows is left as it was.
     */
    override fun onConfirm(position: Int, goods: DiscountDialog2.GoodsDialogData) {
        if (position < getItems().size) {
            // Update the item data with new values
            val item = getItem(position)
            val goodNum = item.goodNum
            item.goodNum = goods.goodsNum
            item.discountPrice = goods.goodsDiscountPrice
            
            // Refresh the adapter to show updated data
            notifyItemChanged(position)
            changeListener?.onDataChanged()
            
            // Analytics: Goods number changed
            AnalyticsLogger.log(LogEvent.GoodsNumChanged(
                item.id.toString(),
                item.goodsName.toString(),
                goodNum,
                item.goodNum
            ))
        }
    }

    /**
     * Sum of goodNum over all rows; 0 for an empty list.
     */
    fun getTotalCount(): Int {
        var total = 0
        getItems().forEach {
            total += it.goodNum
        }
        return total
    }

    /**
     * Gross total in cents before discounts; rows 1500×2 and 800×1 give 3800.
     */
    fun getTotalPrice(): Long {
        var total = 0L
        getItems().forEach {
            total += (it.currentPrice * it.goodNum)
        }
        return total
    }

    /**
     * Gross total minus the discount total, for example 3800 − 600 = 3200; it is recomputed from
     * both getters on each call.
     */
    fun getTotalSaving(): Long {
        return getTotalPrice() - getTotalDiscountPrice()
    }

    /**
     * discountPrice is per unit, so it is multiplied by goodNum, matching the line total shown in
     * bind.
     */
    fun getTotalDiscountPrice(): Long {
        var total = 0L
        getItems().forEach {
            total += (it.discountPrice * it.goodNum)
        }
        return total
    }

    interface OnDataChangeListener {
        fun onDataChanged()
    }

    interface OnItemRemoveListener {
        fun onItemRemoved(position: Int)
    }


}
