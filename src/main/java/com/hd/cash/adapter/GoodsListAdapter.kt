/*
 * Binds Records as goods cards and reports row taps by position to a single listener. On each bind
 * it sets the data-binding variable and flushes it, then overrides the status label. The label is
 * visible when the goods is outside sale time (outside retail mode), when isGuQingVisible is set,
 * or when isEmpty is 1; otherwise it is hidden. The original price is always drawn struck through.
 */
package com.hd.cash.adapter

import android.graphics.Paint
import android.view.View
import androidx.databinding.ViewDataBinding
import com.quarovo.base.AppConfig
import com.quarovo.base.recyclerview.adapter.DataBindingRecyclerAdapter
import com.quarovo.base.utils.ResourceUtils
import com.quarovo.base.utils.throttleClick
import com.hd.cash.R
import com.hd.cash.api.response.Records
import com.hd.cash.databinding.ItemGoodsPageBinding

class GoodsListAdapter : DataBindingRecyclerAdapter<Records>() {

    private var itemClickListener: OnItemClickListener? = null


    override fun getLayoutId(position: Int): Int {
        return R.layout.item_goods_page
    }

    override fun bind(binding: ViewDataBinding?, item: Records, position: Int) {
        if (binding is ItemGoodsPageBinding) {
            binding.records = item
            // the records' bindings run now, so the status set below is the one that shows
            binding.executePendingBindings()
            binding.rootLayout.throttleClick {
                itemClickListener?.onItemClick(position)
            }
            // 不在销售时间也显示售罄,不可用
            val isEmpty = (!item.isOnSaleTime && !AppConfig.isRetailMode())
                    || item.isGuQingVisible || item.isEmpty==1

            binding.tvStatus.visibility = if (isEmpty) View.VISIBLE else View.GONE
            // The first matching case wins. Outside sale time in non-retail mode gives
            // good_not_on_sale_time. Otherwise isGuQingVisible, or isEmpty 1 in retail mode, gives
            // is_empty_img. Anything else gives good_not_available. For example, non-retail mode,
            // on sale, isGuQingVisible false and isEmpty 1 shows the label with
            // good_not_available.
            binding.tvStatus.text =
                if (!item.isOnSaleTime && !AppConfig.isRetailMode()) ResourceUtils.getString(R.string.good_not_on_sale_time)
                else if (item.isGuQingVisible || (item.isEmpty==1 && AppConfig.isRetailMode())) ResourceUtils.getString(R.string.is_empty_img)
                else ResourceUtils.getString(R.string.good_not_available)
            // Assigning flags replaces every paint flag, so anti-aliasing is added back alongside
            // the strike-through.
            binding.tvOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        itemClickListener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }


}
