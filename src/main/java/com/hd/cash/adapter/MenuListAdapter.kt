/*
 * Shows category menuName rows with exactly one selected row, drawn in white text on
 * bg_circ_rec_black; the other rows use text_black on white. A tap stores the position, calls the
 * listener, and then rebinds all rows so only the new selection is highlighted.
 */
package com.hd.cash.adapter

import androidx.databinding.ViewDataBinding
import com.quarovo.base.recyclerview.adapter.DataBindingRecyclerAdapter
import com.quarovo.base.utils.ResourceUtils
import com.quarovo.base.utils.throttleClick
import com.hd.cash.R
import com.hd.cash.api.response.CategoryInfo
import com.hd.cash.databinding.ItemRightListBinding

class MenuListAdapter : DataBindingRecyclerAdapter<CategoryInfo>() {

    private var itemClickListener: OnItemClickListener? = null
    /**
     * Starts at 0, so the first category is highlighted until another one is tapped.
     */
    var selectedPosition = 0
        private set

    override fun getLayoutId(position: Int): Int {
        return R.layout.item_right_list
    }

    override fun bind(binding: ViewDataBinding?, item: CategoryInfo, position: Int) {

        if (binding is ItemRightListBinding) {
            binding.rightText.text = item.menuName
            binding.rightText.throttleClick {
                selectedPosition = position
                itemClickListener?.onItemClick(position)
                // The listener runs before the rebind, so it sees the new selectedPosition before
                // the rows redraw.
                notifyDataSetChanged()

            }
            // Each branch resets both the text colour and the background, because a recycled row
            // may keep the other styling.
            if (position == selectedPosition) {
                binding.rightText.setTextColor(ResourceUtils.getColor(R.color.white))
                binding.rightText.setBackgroundResource(R.drawable.bg_circ_rec_black)
            } else {
                binding.rightText.setTextColor(ResourceUtils.getColor(R.color.text_black))
                binding.rightText.setBackgroundColor(ResourceUtils.getColor(R.color.white) )
            }
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        itemClickListener = listener
    }

    /**
     * Only stores the value; the caller has to refresh the list for the highlight to move.
     */
    fun updateSelectedPosition(position: Int) {
        selectedPosition = position
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
