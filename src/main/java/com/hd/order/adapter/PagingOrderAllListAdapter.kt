/*
 * Feeds paged order summaries into OrderPagingViewHolder rows and gives every holder the same
 * click callback. Diffing treats two entries as the same row when their orderNo matches. It
 * redraws that row only when the entries are not equal by ==.
 */
package com.hd.order.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.hd.order.R
import com.hd.order.databinding.OrderAllListItemBinding
import com.hd.order.api.response.OrderListData

class PagingOrderAllListAdapter(
    private val block: (Int) -> Unit // 点击事件的回调
) : PagingDataAdapter<OrderListData, OrderPagingViewHolder>(ITEM_CALLBACK) {

    // 检查数据是否变化的回调
    companion object {
        private val ITEM_CALLBACK = object : DiffUtil.ItemCallback<OrderListData>() {
            override fun areItemsTheSame(oldItem: OrderListData, newItem: OrderListData): Boolean {
                return oldItem.orderNo == newItem.orderNo // 使用 orderNo 作为唯一标识符
            }

            override fun areContentsTheSame(oldItem: OrderListData, newItem: OrderListData): Boolean {
                return oldItem == newItem // 适用于比较两个对象是否相同
            }
        }

        /**
         * Exposes the same callback instance this adapter uses, for code that needs identical
         * diffing.
         */
        fun getItemCallback() :  DiffUtil.ItemCallback<OrderListData> {
            return ITEM_CALLBACK
        }
    }

    override fun onBindViewHolder(holder: OrderPagingViewHolder, position: Int) {
        // getItem can return null for a position that is not loaded yet; the holder then skips
        // binding.
        holder.bind(position, getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderPagingViewHolder {
        val binding = DataBindingUtil.inflate<OrderAllListItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.order_all_list_item,
            parent,
            false
        )
        return OrderPagingViewHolder(binding, block) // 返回携带点击事件的 ViewHolder
    }
}
