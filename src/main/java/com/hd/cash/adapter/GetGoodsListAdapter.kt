/*
 * Shows GetGood entries as cards, highlights one selected row, and reports row taps and delete
 * taps to listeners that the caller sets. A row tap stores its position in selectedPosition. It
 * then rebinds every row so the old highlight clears, and only after that calls the item-click
 * listener. The delete button only reports the position, so removing the item is the listener's
 * job. The order number comes from dataTime: everything before the first space is dropped and
 * colons are removed, so "x 12:30:05" shows as "单号: 123005". A dataTime with no space is kept
 * whole and only loses its colons.
 */
package com.hd.cash.adapter

import androidx.databinding.ViewDataBinding
import com.quarovo.base.AppConfig
import com.quarovo.base.recyclerview.adapter.DataBindingRecyclerAdapter
import com.quarovo.base.utils.LogUtil
import com.quarovo.base.utils.ResourceUtils
import com.quarovo.base.utils.throttleClick
import com.hd.cash.GetGoodCache
import com.hd.cash.R
import com.hd.cash.bean.GetGood
import com.hd.cash.databinding.ItemGetGoodsBinding

class GetGoodsListAdapter : DataBindingRecyclerAdapter<GetGood>() {

    private var itemClickListener: OnItemClickListener? = null
    /**
     * Starts at 0, so the first row is highlighted before any tap.
     */
    var selectedPosition = 0
        private set

    private var deleteListener: OnDeleteListener? = null

    val repository = GetGoodCache(AppConfig.appContext)


    override fun getLayoutId(position: Int): Int {
        return R.layout.item_get_goods
    }

    override fun bind(binding: ViewDataBinding?, item: GetGood, position: Int) {
        if (binding is ItemGetGoodsBinding) {
            binding.goods = item
            LogUtil.logDebug(item.dataTime)

            // The position given to the delete listener is the one captured when this row was last
            // bound.
            binding.del.throttleClick {
                deleteListener?.onDelete(position)
            }

            binding.rootLayout.throttleClick {
                selectedPosition = position
                // Rebinding all rows is what removes the previous row's highlight, because bind
                // compares each position to selectedPosition.
                notifyDataSetChanged()
                itemClickListener?.onItemClick(position)
            }

            // Both branches set a background, because a recycled row may still carry the selected
            // drawable.
            if (position == selectedPosition) {
                binding.rootLayout.setBackgroundResource(R.drawable.bg_circ_rec_mise)
            } else {
                binding.rootLayout.setBackgroundColor(ResourceUtils.getColor(R.color.white))
            }
            // 单号取数据时间中空格之后的部分，并去掉冒号
            binding.tvOrderId.text = "单号:${item.dataTime.replaceBefore(" ", "").replace(":", "")}"
            // When there is no plate number, the text is left empty rather than showing a bare
            // "号牌:" label.
            binding.tvPlateNum.text =
                if (item.plateNumber.isNullOrEmpty()) "" else "号牌:${item.plateNumber}"
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        itemClickListener = listener
    }

    fun setOnDeleteListener(listener: OnDeleteListener?) {
        deleteListener = listener
    }

    /**
     * Only stores the value and does not redraw, so the caller must notify the adapter for the
     * highlight to move.
     */
    fun updateSelectedPosition(position: Int) {
        selectedPosition = position
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    interface OnDeleteListener {
        fun onDelete(position: Int)
    }

}
