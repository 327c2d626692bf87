/*
 * Renders a mixed stock list of info rows, warning rows and record rows, alternating row
 * backgrounds by position. Min and max text for info and warning rows is delegated to the
 * StockHeaderStrategy passed in, together with the click listener. Taps on an info row's min or
 * max go to the OnStockClickListener, which must be set through setListener before any info or
 * warning row is bound.
 */
package com.hd.stock.adapter

import android.graphics.Color
import android.text.Html
import android.view.View
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hd.stock.R
import com.hd.stock.bean.StockData
import com.hd.stock.bean.StockInfoData
import com.hd.stock.bean.StockRecordData
import com.hd.stock.databinding.AdapterStockInfoBinding
import com.hd.stock.databinding.AdapterStockRecordBinding
import com.hd.stock.databinding.AdapterStockWarnBinding
import com.hd.stock.header.StockHeaderStrategy

class StockAdapter(
    private val controller: StockHeaderStrategy
) : BaseMultiItemQuickAdapter<StockData, BaseViewHolder>(null) {
    /**
     * lateinit: binding an info or warning row before setListener throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: OnStockClickListener
    private var lastBackgroundColor = 0 // 记录最后一次背景颜色
    private val evenColor = Color.parseColor("#FFFFFF") // 偶数行颜色
    private val oddColor = Color.parseColor("#F8F8F8") // 奇数行颜色

    init {
        // These type ids must match the item type each StockData reports, or convert binds nothing
        // for it.
        addItemType(1, R.layout.adapter_stock_info)
        addItemType(2, R.layout.adapter_stock_warn)
        addItemType(3, R.layout.adapter_stock_record)
    }

    override fun convert(holder: BaseViewHolder, item: StockData) {
        when (holder.itemViewType) {
            // The argument named mode receives the item's adapter position, which is passed on to
            // the strategy and listener.
            1 -> bindInfo(holder, item.info, getItemPosition(item))
            2 -> bindWarn(holder, item.info, getItemPosition(item))
            3 -> bindRecord(holder, item.record)
        }

        // Position 0 gets white and position 1 gets #F8F8F8; every row layout needs a view with id
        // layout for this to apply.
        val backgroundColor = if (getItemPosition(item) % 2 == 0) evenColor else oddColor
        lastBackgroundColor = backgroundColor
        holder.setBackgroundColor(R.id.layout, backgroundColor)
    }

    private fun bindInfo(holder: BaseViewHolder, data: StockInfoData?, mode: Int) {
        if (data == null) return
        // DataBindingUtil.bind returns the binding already attached to a recycled view, or null if
        // the layout is not a data binding layout, in which case the row is left unbound.
        InfoBindingHolder(holder.itemView).binding?.let { binding ->
            binding.stockInfo = data

            // Flag "1" shows the no-store marker and dashes instead of strategy text.
            if ("1" == data.inventoryFlag) {
                binding.isNoneStore.visibility = View.VISIBLE
                binding.min.text = "——"
                binding.max.text = "——"
            } else {
                binding.isNoneStore.visibility = View.INVISIBLE
                controller.setMinText(context, listener, binding.min, data, mode)
                controller.setMaxText(context, listener, binding.max, data, mode)
            }

            // Listeners are attached on every bind, so each click rechecks the flag and ignores
            // taps on flagged rows.
            binding.max.setOnClickListener { view ->
                if ("1" == data.inventoryFlag) return@setOnClickListener
                listener.onMaxClick(data, mode)
            }

            binding.min.setOnClickListener { view ->
                if ("1" == data.inventoryFlag) return@setOnClickListener
                listener.onMinClick(data, mode)
            }
        }
    }

    private fun bindRecord(holder: BaseViewHolder, data: StockRecordData?) {
        if (data == null) return
        RecordBindingHolder(holder.itemView).binding?.let { binding ->
            binding.stockRecord = data
            // Quantity and remaining stock are inserted as %s and rendered in orange through the
            // HTML font tags.
            binding.recordText.text = Html.fromHtml(
                String.format(
                    "数量：<font color='#FF8200'>%s</font> 剩余：<font color='#FF8200'>%s</font>",
                    data.quantity, data.stockQuantity,
                )
            )
        }
    }

    private fun bindWarn(holder: BaseViewHolder, data: StockInfoData?, mode: Int) {
        if (data == null) return
        WarnBindingHolder(holder.itemView).binding?.let { binding ->
            binding.stockInfo = data
            // Warning rows always use the strategy text; inventoryFlag is not checked here.
            controller.setMinText(context, listener, binding.minText, data, mode)
            controller.setMaxText(context, listener, binding.maxText, data, mode)
        }
    }

    class InfoBindingHolder(view: View) {
        val binding: AdapterStockInfoBinding? = DataBindingUtil.bind(view)
    }

    class WarnBindingHolder(view: View) {
        val binding: AdapterStockWarnBinding? = DataBindingUtil.bind(view)
    }

    class RecordBindingHolder(view: View) {
        val binding: AdapterStockRecordBinding? = DataBindingUtil.bind(view)
    }

    fun setListener(listener: OnStockClickListener) {
        this.listener = listener
    }

    interface OnStockClickListener {
        fun onMaxClick(data: StockInfoData, mode: Int)
        fun onMinClick(data: StockInfoData, mode: Int)
    }
}
