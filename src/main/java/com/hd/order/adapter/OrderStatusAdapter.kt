/*
 * Binds order log entries into status rows and hides a row's divider when its position equals the
 * entry's count.
 */
package com.hd.order.adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import com.quarovo.base.recyclerview.adapter.DataBindingRecyclerAdapter
import com.hd.order.R
import com.hd.order.api.response.OrderLogs
import com.hd.order.databinding.ItemOrderStatusBinding

class OrderStatusAdapter : DataBindingRecyclerAdapter<OrderLogs>() {

    override fun getLayoutId(position: Int): Int {
        return R.layout.item_order_status
    }

    override fun bind(binding: ViewDataBinding?, item: OrderLogs, position: Int) {
        if (binding is ItemOrderStatusBinding) {
            val itemOrderStatusBinding = binding
            itemOrderStatusBinding.orderLogs = item
            // A null count always shows the divider; with count 4, only the row at position 4
            // hides its divider.
            if (item.count != null && position == item.count) {
                itemOrderStatusBinding.divider.visibility = View.GONE
            } else {
                itemOrderStatusBinding.divider.visibility = View.VISIBLE
            }
        }
    }
}
