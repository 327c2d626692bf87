/*
 * Lists goods search results. A throttled row tap is forwarded to SearchItemClickListener with the
 * row position, and the row whose index equals selectedPosition is highlighted. The adapter never
 * changes selectedPosition itself, so the listener has to set it for the highlight to move.
 */
package com.hd.cash.adapter

import androidx.databinding.ViewDataBinding
import com.quarovo.base.recyclerview.adapter.DataBindingRecyclerAdapter
import com.quarovo.base.utils.ResourceUtils
import com.quarovo.base.utils.throttleClick
import com.hd.cash.R
import com.hd.cash.api.response.GoodsSearchResult
import com.hd.cash.databinding.ItemSearchBinding

class SearchListAdapter : DataBindingRecyclerAdapter<GoodsSearchResult.Records>() {

    private var listener: SearchItemClickListener? = null
    /**
     * -1 highlights no row.
     */
    var selectedPosition = -1

    fun setListener(listener: SearchItemClickListener?) {
        this.listener = listener
    }
    
    interface SearchItemClickListener {
        fun onItemClick(position: Int)
    }

    override fun getLayoutId(position: Int): Int = R.layout.item_search

    override fun bind(
        binding: ViewDataBinding?,
        item: GoodsSearchResult.Records,
        position: Int
    ) {
        if (binding is ItemSearchBinding) {
            binding.records = item
            
            // Throttled click on the item container
            binding.rootLayout.throttleClick {
                // The rebind runs after the callback, so a selectedPosition set inside it is
                // painted right away.
                listener?.onItemClick(position)
                notifyDataSetChanged()
            }
            
            // Handle selection state
            if (position == selectedPosition) {
                binding.rootLayout.setBackgroundResource(R.drawable.bg_circ_rec_mise)
            } else {
                binding.rootLayout.setBackgroundColor(ResourceUtils.getColor(R.color.white))
            }
        }
    }
}
