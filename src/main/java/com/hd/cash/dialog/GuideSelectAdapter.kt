/*
 * Lists GuideSelectData rows and highlights one of them. The selected row gets orange name and
 * code text on a light background, and every other row gets grey text on white. selectPosition
 * redraws only the newly selected row and the previously selected one, and convert picks the
 * colours by comparing each row's position with selectedPosition.
 */
package com.hd.cash.dialog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quarovo.base.utils.ResourceUtils
import com.hd.cash.R

class GuideSelectAdapter : BaseQuickAdapter<GuideSelectData, BaseViewHolder>(R.layout.adapter_guids_select){

    //选中的下标
    private var selectedPosition = 0
    //上一个选中的下标
    private var lastSelectedPosition = 0

    /**
     * 选中[position]
     */
    fun selectPosition(position: Int) {
        // Selecting the row that is already selected changes nothing. Otherwise both rows are
        // redrawn so convert moves the highlight, and then the new index becomes the previous one.
        // Row 0 starts selected.
        selectedPosition = position
        if (selectedPosition != lastSelectedPosition) {
            notifyItemChanged(position)
            notifyItemChanged(lastSelectedPosition)

            lastSelectedPosition = selectedPosition
        }
    }

    override fun convert(holder: BaseViewHolder, item: GuideSelectData) {
        holder.setText(R.id.name, item.name)
        holder.setText(R.id.code, item.code.toString())
        if (selectedPosition == getItemPosition(item)){
            holder.setTextColor(R.id.name, ResourceUtils.getColor(R.color.orange))
            holder.setTextColor(R.id.code, ResourceUtils.getColor(R.color.orange))
            holder.setBackgroundColor(R.id.layout, ResourceUtils.getColor(R.color.color_FAFAFA))
        }else{
            holder.setTextColor(R.id.name, ResourceUtils.getColor(R.color.color_C0C4CC))
            holder.setTextColor(R.id.code, ResourceUtils.getColor(R.color.color_C0C4CC))
            holder.setBackgroundColor(R.id.layout, ResourceUtils.getColor(R.color.white))
        }
    }
}
