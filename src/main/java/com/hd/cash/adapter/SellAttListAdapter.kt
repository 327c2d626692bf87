/*
 * Shows one spec's attribute values as tappable chips. The chip at selectedPosition is drawn
 * orange and gets isSelect = true, and every other bound chip gets false, so isSelect is written
 * during bind rather than on click. A tap forwards the position to OnAttClickListener and then
 * rebinds all chips.
 */
package com.hd.cash.adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import com.quarovo.base.recyclerview.adapter.DataBindingRecyclerAdapter
import com.quarovo.base.utils.LogUtil
import com.quarovo.base.utils.ResourceUtils
import com.hd.cash.R
import com.hd.cash.api.response.GoodsSpecAttList
import com.hd.cash.databinding.ItemSellAttBinding

class SellAttListAdapter : DataBindingRecyclerAdapter<GoodsSpecAttList.AttList>() {

    private var listener: OnAttClickListener? = null
    
    /**
     * 0 shows the first chip as selected until the listener changes it.
     */
    var selectedPosition = 0

    fun setListener(listener: OnAttClickListener?) {
        this.listener = listener
    }

    companion object {
        private fun handleItemClick(
            adapter: SellAttListAdapter,
            i: Int,
            view: View,
        ) {
            // The listener runs before the rebind, so a selectedPosition it sets is what the
            // rebind paints and writes into isSelect.
            adapter.listener?.onAttClick(i)
            adapter.notifyDataSetChanged()
        }
    }

    override fun getLayoutId(position: Int): Int {
        return R.layout.item_sell_att
    }

    override fun bind(binding: ViewDataBinding?, item: GoodsSpecAttList.AttList, position: Int) {
        if (binding is ItemSellAttBinding) {
            binding.attList = item
            
            // Set click listener
            binding.specNameText.setOnClickListener {
                handleItemClick(this, position, it)
            }
            
            // Set text color based on selection
            if (position == selectedPosition) {
                item.isSelect = true
                binding.specNameText.setTextColor(ResourceUtils.getColor(R.color.text_orange))
                binding.specNameText.setBackgroundResource(R.drawable.orange_shape_solid1dp)
            } else {
                item.isSelect = false
                binding.specNameText.setTextColor(ResourceUtils.getColor(R.color.text_black))
                binding.specNameText.setBackgroundResource(R.drawable.gray_shape_solid1dp)
            }

            // Debug log of each chip's name and the selection flag just written.
            LogUtil.logDebug("${item.specName}${item.isSelect}")
        }
    }

    interface OnAttClickListener {
        fun onAttClick(position: Int)
    }
}
