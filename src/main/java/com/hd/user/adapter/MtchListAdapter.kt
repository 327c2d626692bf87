/*
 * Shows each MchtInfo's mchtName in an item_mtch row and reports taps on the row's mtchLayout to
 * an optional listener, passing the position the row was bound at.
 */
package com.hd.user.adapter

import androidx.databinding.ViewDataBinding
import com.quarovo.base.recyclerview.adapter.DataBindingRecyclerAdapter
import com.hd.user.R
import com.hd.user.api.response.MchtInfo
import com.hd.user.databinding.ItemMtchBinding

class MtchListAdapter : DataBindingRecyclerAdapter<MchtInfo>() {

    private var itemClickListener: OnItemClickListener? = null
    override fun getLayoutId(position: Int): Int = R.layout.item_mtch
    private var count = 0

    override fun bind(binding: ViewDataBinding?, item: MchtInfo, position: Int) {
        when (binding) {
            is ItemMtchBinding -> {
                binding.mtchTv.setText(item.mchtName)
                // The listener field is read when the tap happens, so a listener set after binding
                // still gets taps, and while it is null a tap does nothing.
                binding.mtchLayout.setOnClickListener { view ->
                    itemClickListener?.onItemClick(position)
                }
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    fun setItemClickListener(listener: OnItemClickListener?) {
        this.itemClickListener = listener
    }
}
