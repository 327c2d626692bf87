/*
 * Shows each StoreInfo's name in an item_store row and reports taps to an optional listener,
 * passing the position the row was bound at.
 */
package com.hd.user.adapter

import androidx.databinding.ViewDataBinding
import com.quarovo.base.recyclerview.adapter.DataBindingRecyclerAdapter
import com.hd.user.R
import com.hd.user.api.response.StoreInfo
import com.hd.user.databinding.ItemStoreBinding

class StoreListAdapter : DataBindingRecyclerAdapter<StoreInfo>() {

    private var itemClickListener: OnItemClickListener? = null
    override fun getLayoutId(position: Int): Int = R.layout.item_store
    private var count = 0

    override fun bind(binding: ViewDataBinding?, item: StoreInfo, position: Int) {
        when (binding) {
            is ItemStoreBinding -> {
                binding.storeTv.setText(item.name)
                // Only the storeTv text view is clickable, and the listener is read at tap time,
                // so a null listener means the tap is ignored.
                binding.storeTv.setOnClickListener { v -> itemClickListener?.onItemClick(position) }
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
