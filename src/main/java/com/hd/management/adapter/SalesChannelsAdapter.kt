/*
 * Shows sales-channel choices and marks the row whose position equals the shared
 * AsteriskConfig.level, so the selection is held outside the adapter.
 */
package com.hd.management.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hd.management.R
import com.hd.management.widget.AsteriskConfig

class SalesChannelsAdapter : BaseQuickAdapter<String, BaseViewHolder>(
    R.layout.sales_channels_item
) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.text_channels_child, item)
        if (holder.adapterPosition == AsteriskConfig.level){
            holder.setBackgroundResource(R.id.text_channels_child, R.drawable.button_select_bg)
            holder.setGone(R.id.select_img, false)
        }else{
            holder.setBackgroundResource(R.id.text_channels_child, R.drawable.button_bg)
            holder.setGone(R.id.select_img, true)

        }
    }
    /**
     * Writes the shared level, then redraws every row, because the previously selected position is
     * not kept.
     */
    fun setSelectedPosition(position: Int) {
        AsteriskConfig.level = position
        notifyDataSetChanged()
    }
}
