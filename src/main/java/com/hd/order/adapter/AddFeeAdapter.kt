/*
 * Shows fee numbers as chips and draws the row at the stored selected position highlighted and the
 * rest plain. The selection is read only while a row is bound.
 */
package com.hd.order.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quarovo.base.utils.ResourceUtils
import com.hd.order.R

class AddFeeAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.add_fee_item) {

    /**
     * Starts at -1, which matches no row, so nothing is highlighted until a position is set.
     */
    private var selectedPosition = -1  // 用于跟踪选中的item

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Items must be Number instances; any other type makes this cast throw.
        bindFeeNumber(holder, (item as Number).toInt())

    }

    protected fun bindFeeNumber(holder: BaseViewHolder, number: Int) {
        if (selectedPosition == holder.adapterPosition) {
            holder.setBackgroundResource(R.id.text_fee_number, R.drawable.reset_bg_orgin)
            holder.setTextColor(R.id.text_fee_number, ResourceUtils.getColor(R.color.white))

        } else {
            holder.setBackgroundResource(R.id.text_fee_number, R.drawable.reset_bg)
            holder.setTextColor(R.id.text_fee_number, ResourceUtils.getColor(R.color.color_3B3D3F))

        }

        holder.setText(R.id.text_fee_number, number.toString())
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    /**
     * Only stores the value; rows change their look the next time they are bound.
     */
    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
    }
}
