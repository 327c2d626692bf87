/*
 * Holds one goods row for the paging adapter and applies the same display rules as
 * GoodsListAdapter's bind. It sets the record, flushes the bindings, then sets the status label
 * and the struck-through original price. A tap calls the block with the holder's position and the
 * bound record.
 */
package com.hd.cash.adapter

import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quarovo.base.AppConfig
import com.quarovo.base.utils.ResourceUtils
import com.quarovo.base.utils.throttleClick
import com.hd.cash.R
import com.hd.cash.api.response.Records
import com.hd.cash.databinding.ItemGoodsPageBinding

class GoodsPagingViewHolder(
    val binding: ItemGoodsPageBinding,
    private val block: ((position: Int, records: Records) -> Unit)
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * A null record skips everything, so the row keeps whatever it showed before.
     */
    fun bind(records: Records?) {
        records?.let {
            binding.records = it
            // the records' bindings run now, so the status set below is the one that shows
            binding.executePendingBindings()
            // Here position is the ViewHolder property, read at the moment of the tap rather than
            // captured at bind time.
            binding.rootLayout.throttleClick { _ ->
                block.invoke(position, it)
            }

            // 不在销售时间也显示售罄,不可用
            val isEmpty = (!it.isOnSaleTime && !AppConfig.isRetailMode())
                    || it.isGuQingVisible || it.isEmpty==1

            // The label shows when any one holds: not on sale time outside retail mode,
            // isGuQingVisible, or isEmpty equal to 1.
            binding.tvStatus.visibility = if (isEmpty) View.VISIBLE else View.GONE
            // Retail mode with isEmpty 1 gives is_empty_img. Non-retail mode with only isEmpty 1
            // gives good_not_available.
            binding.tvStatus.text =
                if (!it.isOnSaleTime && !AppConfig.isRetailMode()) ResourceUtils.getString(R.string.good_not_on_sale_time)
                else if (it.isGuQingVisible || (it.isEmpty==1 && AppConfig.isRetailMode())) ResourceUtils.getString(R.string.is_empty_img)
                else ResourceUtils.getString(R.string.good_not_available)
            binding.tvOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        }

    }
}
