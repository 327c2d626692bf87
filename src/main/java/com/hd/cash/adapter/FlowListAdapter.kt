/*
 * Shows FlowItem entries in flow_item rows and reports taps on a row's flowView to the optional
 * callback, passing the row position and its item.
 */
package com.hd.cash.adapter

import androidx.databinding.ViewDataBinding
import com.quarovo.base.recyclerview.adapter.DataBindingRecyclerAdapter
import com.quarovo.common.bean.FlowItem
import com.quarovo.common.databinding.FlowItemBinding
import com.hd.cash.R

class FlowListAdapter(private val callback: ((position: Int, goods: FlowItem) -> Unit)?) : DataBindingRecyclerAdapter<FlowItem>() {
    override fun getLayoutId(position: Int): Int {
        return R.layout.flow_item
    }

    override fun bind(binding: ViewDataBinding?, item: FlowItem, position: Int) {
        if (binding is FlowItemBinding) {
            binding.item = item
            binding.flowView.setOnClickListener {
                callback?.invoke(position, item)
                // Rebinding every row after the callback lets each row show any change the
                // callback made to the items.
                notifyDataSetChanged()
            }
        }
    }

}
