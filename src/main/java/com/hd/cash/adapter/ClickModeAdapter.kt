/*
 * Backs a RecyclerView of cart rows, one Shopping item per row, and lets the row widgets change
 * quantities, delete rows, open a discount or refund-count dialog and edit remarks. Quantity
 * changes go through addGoodNum, reduceGoodNum, onConfirm and onDelete, which change the item,
 * notify the RecyclerView and log an analytics event. Most of them also tell the
 * OnCartChangedListener, so the host can reread the totals from getTotalPrice and its siblings.
 * bind draws a row in one of two layouts chosen by mode, and its click handlers capture the row
 * position at bind time, so each removal also rebinds the rows after it. A separate shoppingList,
 * filled by setShoppingList, is used only to sum quantities per SKU against a stock limit.
 */
package com.hd.cash.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import com.quarovo.base.AppConfig
import com.quarovo.base.recyclerview.adapter.DataBindingRecyclerAdapter
import com.quarovo.base.utils.ResourceUtils
import com.quarovo.base.utils.ToastUtils
import com.quarovo.base.utils.click
import com.quarovo.common.service.log.AnalyticsLogger
import com.quarovo.common.service.log.LogEvent
import com.quarovo.common.utils.DecimalUtils
import com.hd.cash.R
import com.hd.cash.bean.Shopping
import com.hd.cash.databinding.ItemShopingBinding
import com.hd.cash.widget.dialog.DiscountDialog2
import com.hd.cash.widget.dialog.RefundCountDialog

/**
 * The adapter registers itself as the dialog listener, so dialog results come back through
 * onConfirm and onDelete with the position the dialog was opened for; addRemarkCallBack receives
 * the position when a row's reduceIcon is tapped.
 */
class ClickModeAdapter(private var context: Context, private val addRemarkCallBack: (position: Int) -> Unit) : DataBindingRecyclerAdapter<Shopping>(),
    DiscountDialog2.DiscountListener {

    /**
     * bind treats 0 as the normal cart layout and every other value as the refund layout; the row
     * click opens RefundCountDialog only when the value equals 1.
     */
    private var mode: Int = 0 //1 是退款条目
    /**
     * Null until setListener is called; every call site uses ?. so an unset listener just skips
     * the cart refresh.
     */
    private var listener: OnCartChangedListener? = null
    /**
     * Kept apart from the adapter's own items and read only by updateButtons.
     */
    private val shoppingList: MutableList<Shopping> = mutableListOf()

    /**
     * Reread through getItems() on each access, so the bound checks and removals below work on the
     * adapter's current item list.
     */
    private val data: ArrayList<Shopping> get() = getItems()

    override fun getLayoutId(position: Int) = R.layout.item_shoping

    /**
     * Refuses to go past 999 or to add an item without a skuCode, and shows the limit toast
     * instead. Outside retail mode, a row below its minimum sell quantity jumps straight to that
     * minimum: with minSellQuantity 5 and goodNum 1 the result is 5, not 2. At or above the
     * minimum it adds one.
     */
    fun addGoodNum(position: Int) {
        if (position >= data.size) return
        val shopping = getItem(position)
        val lastGoodNum = shopping.goodNum
        if (shopping.goodNum >= 999 || shopping.skuCode.isNullOrEmpty()) {
            ToastUtils.showToast(context.getString(R.string.add_limit))
        } else {
            shopping.goodNum = if (shopping.minSellQuantity > 0 && shopping.goodNum < shopping.minSellQuantity && !AppConfig.isRetailMode()) {
                shopping.minSellQuantity
            } else {
                shopping.goodNum + 1
            }
            listener?.onCartChanged()
            notifyItemChanged(position)
            AnalyticsLogger.log(LogEvent.GoodsNumChanged(shopping.id.toString(), shopping.goodsName.toString(), lastGoodNum, shopping.goodNum))
        }
    }

    /**
     * Adds count in one step but clamps at 999: goodNum 995 plus 10 adds only 4. Unlike
     * addGoodNum, it neither calls the cart listener nor logs an analytics event.
     */
    fun addGoodNumBy(position: Int, count: Int) {
        if (position >= data.size) return
        val shopping = getItem(position)
        if (shopping.goodNum >= 999 || shopping.skuCode.isNullOrEmpty()) {
            ToastUtils.showToast(context.getString(R.string.add_limit))
        } else {
            val isExceed = shopping.goodNum + count > 999
            val countBy = if (isExceed) 999 - shopping.goodNum else count
            shopping.goodNum += countBy
            notifyItemChanged(position)
        }
    }

    /**
     * Removes the row instead of going below 1. Outside retail mode it also removes the row when
     * goodNum is at or under a positive minSellQuantity: with a minimum of 5, a goodNum of 5
     * removes the row and a goodNum of 6 drops to 5. The cart listener is not called here; the
     * iconImage click handler calls it afterwards.
     */
    fun reduceGoodNum(position: Int) {
        if (position >= data.size) return
        val shopping = getItem(position)
        val lastGoodNum = shopping.goodNum
        if (shopping.goodNum <= 1 || (shopping.minSellQuantity > 0 && shopping.goodNum <= shopping.minSellQuantity && !AppConfig.isRetailMode())) {
            data.removeAt(position)
            notifyItemRemoved(position)
            // Rebinding every later row refreshes the positions captured by their click listeners,
            // which shift down by one after the removal.
            notifyItemRangeChanged(position, itemCount - position)
            AnalyticsLogger.log(LogEvent.GoodsRemoved(shopping.goodsBarCode.toString(), shopping.currentPrice, shopping.goodsName.toString(), shopping.id.toString()))
        } else {
            shopping.goodNum -= 1
            notifyItemChanged(position)
            AnalyticsLogger.log(LogEvent.GoodsNumChanged(shopping.id.toString(), shopping.goodsName.toString(), lastGoodNum, shopping.goodNum))
        }
    }

    /**
     * Called back by the dialog to drop the row it was opened for; the size check ignores a
     * position past the end of the list.
     */
    override fun onDelete(position: Int) {
        if (position >= data.size) return
        val shopping = getItem(position)
        data.removeAt(position)
        notifyItemRemoved(position)
        notifyItemRangeChanged(position, itemCount - position)
        listener?.onCartChanged()
        AnalyticsLogger.log(LogEvent.GoodsRemoved(shopping.goodsBarCode.toString(), shopping.currentPrice, shopping.goodsName.toString(), shopping.id.toString()))
    }

    /**
     * Takes the dialog's quantity and per-unit discount as they are, without the 999 cap or
     * minimum checks of addGoodNum.
     */
    override fun onConfirm(position: Int, goodsDialogData: DiscountDialog2.GoodsDialogData) {
        if (position >= data.size) return
        val shopping = getItem(position)
        val lastGoodNum = shopping.goodNum
        shopping.goodNum = goodsDialogData.goodsNum
        shopping.discountPrice = goodsDialogData.goodsDiscountPrice
        notifyItemChanged(position)
        listener?.onCartChanged()
        AnalyticsLogger.log(LogEvent.GoodsNumChanged(shopping.id.toString(), shopping.goodsName.toString(), lastGoodNum, shopping.goodNum))
    }

    /**
     * In cents. Each row adds (currentPrice + attrPrices) * goodNum. A price of 1200, attrPrices
     * of 300 and a quantity of 2 give 3000.
     */
    fun getTotalPrice(): Long {
        var price = 0L
        data.map {
            price += (it.currentPrice * it.goodNum)

            price += (it.attrPrices * it.goodNum)
        }
        return price
    }

    /**
     * Sums goodNum over all rows, so two rows of 3 and 2 give 5.
     */
    fun getTotalGoodNum(): Int {
        var total = 0
        data.map {
            total += it.goodNum
        }
        return total
    }

    /**
     * discountPrice is per unit, so it is multiplied by goodNum: 200 off on a row of 2 adds 400.
     */
    fun getTotalDiscountPrice(): Long {
        var price = 0L
        data.map {
            price += (it.discountPrice * it.goodNum)

        }
        return price
    }

    /**
     * Undiscounted total from getTotalPrice minus the total discount: 3000 and 400 give 2600.
     */
    fun getTotalSavings(): Long {
        return getTotalPrice() - getTotalDiscountPrice()
    }

    /**
     * Draws the row and rewires its click listeners on each bind, so the listeners capture the
     * current position. Mode 0 shows price, error labels and remark; any other mode shows a
     * negative unit price and the quantity.
     */
    @SuppressLint("SetTextI18n")
    override fun bind(binding: ViewDataBinding?, item: Shopping, position: Int) {
        binding as ItemShopingBinding
        binding.shopping = item
        if (item.isSingle?.contains("1") == true) {
            item.specName = item.specName
        }
        // Only an exactly empty imgUrl falls back to titleImgUrl; a null one is left as is.
        if (item.imgUrl == "") {
            item.imgUrl = item.titleImgUrl
        }
        if (mode == 0) {
            binding.originalPriceText.isVisible = true
            binding.amountLabelText.isVisible = true
            binding.labelText5.isVisible = false
            binding.labelText4.isVisible = false
            binding.totalPriceText.text = item.goodNum.toString()
            // Unit price after discount, attribute prices included: 1200 + 300 - 100 cents shows
            // the yuan value of 1400 cents.
            binding.originalPriceText.text = "¥" + DecimalUtils.centsToYuan(item.currentPrice+item.attrPrices-item.discountPrice)

            // The struck-through amount is goodsOriginalPrice plus attribute prices; it is shown
            // only when isShowOriginalPrice is set, which overrides the visibility set at the top
            // of this branch.
            binding.amountLabelText.text = "¥" + DecimalUtils.centsToYuan(item.goodsOriginalPrice + item.attrPrices)
            binding.deleteIcon.isVisible = item.isShowVipPrice()
            binding.amountLabelText.isVisible = item.isShowOriginalPrice
            binding.amountLabelText.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            // Error types 1, 2, 3 and 5 replace the price controls with the remove button; 0, 4
            // and null keep the price controls.
            val isDisable = hasGoodsError(item)
            binding.removeButton.isGone = !isDisable
            binding.priceLayout.isGone = isDisable
            // Type 4 gets no label here, only the stock message below; type 2 in retail mode gets
            // the same stock message.
            binding.labelText1.isVisible = item.goodsErrorType == 1 || item.goodsErrorType == 2 || item.goodsErrorType == 3 || item.goodsErrorType == 5
            binding.labelText1.text = when (item.goodsErrorType) {
                1 -> ResourceUtils.getString(R.string.expired)
                2, 3 -> ResourceUtils.getString(R.string.is_empty_img)
                5 -> ResourceUtils.getString(R.string.good_not_on_sale_time)
                else -> ResourceUtils.getString(R.string.good_not_available)
            }
            binding.contentLayout.isVisible = !item.remark.isNullOrEmpty()
            binding.labelText3.text = item.remark
            binding.reduceIcon.isGone = AppConfig.isRetailMode()

            // labelText2 carries the stock or expiry message; for types 2 and 4, updateButtons may
            // then override its visibility from the per-SKU total.
            when (item.goodsErrorType) {
                1 -> {
                    binding.labelText2.isVisible = true
                    binding.labelText2.text = ResourceUtils.getString(R.string.goods_has_expired)
                }

                2 -> {
                    if (AppConfig.isRetailMode()) {
                        binding.labelText2.isVisible = !item.goodsStockNumber.isNullOrEmpty()
                        binding.labelText2.text = context.getString(R.string.more_buy, item.goodsStockNumber.toString())
                    } else {
                        binding.labelText2.isVisible = true
                        binding.labelText2.text = ResourceUtils.getString(R.string.goods_has_expired)
                    }
                }

                4 -> {
                    binding.labelText2.isVisible = !item.goodsStockNumber.isNullOrEmpty()
                    binding.labelText2.text = context.getString(R.string.more_buy, item.goodsStockNumber.toString())
                }

                5 -> {
                    binding.labelText2.isVisible = false
                }

                else -> {
                    binding.labelText2.isVisible = false
                }
            }
            bindClickListeners(binding, item, position)
            updateButtons(item, binding)
        } else {
            // The refund layout hides the remark and its edit control, shows the unit price as a
            // negative amount and puts the quantity in both totalPriceText and labelText4.
            binding.originalPriceText.isVisible = false
            binding.amountLabelText.isVisible = false
            binding.labelText2.isVisible = false
            binding.contentLayout.isVisible = false
            binding.reduceIcon.isVisible = false
            binding.labelText5.isVisible = true
            binding.labelText4.isVisible = true
            binding.labelText5.text = "-¥" + DecimalUtils.centsToYuan(item.currentPrice)
            binding.totalPriceText.text = item.goodNum.toString()
            binding.labelText4.text = item.goodNum.toString()
            bindClickListeners(binding, item, position)
        }
    }

    interface OnCartChangedListener {
        fun onCartChanged()
    }

    fun setListener(listener: OnCartChangedListener) {
        this.listener = listener
    }

    fun setMode(mode: Int) {
        this.mode = mode
    }

    private fun bindClickListeners(binding: ItemShopingBinding, shopping: Shopping, position: Int) {
        // goodsImage acts as the add control and iconImage as the reduce control; updateButtons
        // refreshes the add icon and the stock label right after each tap.
        binding.goodsImage.setOnClickListener {
            addGoodNum(position)
            updateButtons(shopping, binding)
        }

        binding.iconImage.setOnClickListener {
            reduceGoodNum(position)
            updateButtons(shopping, binding)
            listener?.onCartChanged()
        }

        // The dialog gets data built by fromShopping; quantity editing is allowed only when the
        // item has a skuCode.
        binding.root.setOnClickListener {
            if (mode == 1) {
                val dialog = RefundCountDialog(
                    context, position, DiscountDialog2.GoodsDialogData.fromShopping(shopping).apply {
                        canEditAmount = !shopping.skuCode.isNullOrEmpty()
                    }
                )
                dialog.setCountListener(this)
                dialog.show()
            } else {
                val dialog = DiscountDialog2(context, position, DiscountDialog2.GoodsDialogData.fromShopping(shopping).apply {
                    canEditAmount = !shopping.skuCode.isNullOrEmpty()
                })
                dialog.setListener(this)
                dialog.show()
            }
        }

        // The remove button is visible only for rows with goods errors; this handler does not log,
        // and it notifies the RecyclerView even when the position is already past the end.
        binding.removeButton.setOnClickListener {
            if (position < data.size) {
                data.removeAt(position)
            }
            listener?.onCartChanged()
            notifyItemRemoved(position)
            notifyItemRangeChanged(position, itemCount - position)
        }
        binding.reduceIcon.setOnClickListener {
            addRemarkCallBack.invoke(position)
        }

        // Clears the remark and redraws the row, which hides the remark area because contentLayout
        // is shown only for a non-empty remark.
        binding.addIcon.click {
            data[position].remark = ""
            notifyItemChanged(position)
        }
    }

    /**
     * Null, 0 and 4 count as no error; every other value, unknown ones included, counts as an
     * error.
     */
    private fun hasGoodsError(shopping: Shopping): Boolean {
        if (shopping.goodsErrorType == null) return false
        if (shopping.goodsErrorType == 0 || shopping.goodsErrorType == 4) return false
        return true
    }

    private fun updateButtons(shopping: Shopping, binding: ItemShopingBinding) {
        // Sums goodNum over every row in shoppingList with this skuCode and shows the stock
        // message only when that sum exceeds goodsStockNumber; a null or non-numeric stock counts
        // as 0. Rows of 3 and 2 against a stock of "4" give 5 > 4, so the label shows.
        if (shopping.goodsErrorType == 2 || shopping.goodsErrorType == 4) { //活动库存限
            var num = 0
            shoppingList.forEach {
                if (shopping.skuCode == it.skuCode) {
                    num += it.goodNum
                }
            }
            binding.labelText2.isVisible = num > (shopping.goodsStockNumber?.toIntOrNull() ?: 0)
        }
        // The add icon looks enabled only when addGoodNum would accept a tap, that is when a
        // skuCode is present and goodNum is under 999.
        val isAdd = !shopping.skuCode.isNullOrEmpty() && shopping.goodNum < 999
        if (isAdd) {
            binding.goodsImage.setBackgroundResource(R.mipmap.icon_add)
        } else {
            binding.goodsImage.setBackgroundResource(R.mipmap.icon_unadd)
        }
    }

    /**
     * Replaces the contents rather than the reference, so later changes to the caller's list are
     * not seen, though the elements are the same objects.
     */
    fun setShoppingList(list: List<Shopping>) {
        shoppingList.clear()
        shoppingList.addAll(list)
    }

}
