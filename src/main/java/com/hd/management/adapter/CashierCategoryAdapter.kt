/*
 * Shows category rows from SelectData in a draggable list. It highlights the selected row and
 * shows that row's control group only when the adapter was built with isOperating true. Callers
 * change the highlight through setSelectedPosition, which redraws every row, and read it back
 * through getSelectedPosition.
 */
package com.hd.management.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quarovo.common.widget.contentdialog.select.bean.SelectData
import com.hd.management.R

class CashierCategoryAdapter(private val isOperating: Boolean) :
    BaseQuickAdapter<SelectData, BaseViewHolder>(R.layout.adapter_cashier_category), DraggableModule {

    /**
     * Starts at the first row and is not checked against the data size.
     */
    private var selectedPosition = 0

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: SelectData) {
        holder.setText(R.id.categoryText, item.text)
        if (isOperating) {
            // The sort mark is hidden only when isSort is false, so true or null shows it. Without
            // isOperating, the view keeps its layout default.
            holder.setGone(R.id.img_cash_group_sort_mark, item.isSort == false)
        }
        // Sort rows hide the control group and get a white background.
        if (item.isSort == true) {
            holder.setGone(R.id.controlGroup, true)
            holder.setBackgroundColor(R.id.layout, Color.WHITE)
        } else {
            if (getItemPosition(item) == selectedPosition) {
                holder.setGone(R.id.controlGroup, !isOperating)
                holder.setBackgroundColor(R.id.layout,   Color.parseColor("#F8ECDF"))
            } else {
                holder.setGone(R.id.controlGroup, true)
                holder.setBackgroundColor(R.id.layout, Color.WHITE)
            }
        }
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }
}
