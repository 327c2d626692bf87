/*
 * Binds one order summary row for the paging list and sends row clicks to the given callback. Each
 * holder keeps its own clicked position, starting at 0. It compares that value with the bound
 * position to choose the highlight or the white background.
 */
package com.hd.order.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quarovo.base.utils.ResourceUtils
import com.hd.order.R
import com.hd.order.api.response.OrderListData
import com.hd.order.databinding.OrderAllListItemBinding

class OrderPagingViewHolder constructor(
    private val binding: OrderAllListItemBinding,
    private val block: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    // 维护一个点击的位置
    private var clickedPosition = 0

    /**
     * A null item, such as a paging placeholder, leaves the row's views as they were.
     */
    fun bind(position: Int, item: OrderListData?) {
        item?.apply {
            binding.data = this
            binding.dineTypeText.visibility = (this.isShowVisibility())
            binding.orderSubmitTypeContent.visibility = if (this.orderSubmitTypeContent.isNullOrEmpty()) View.GONE else View.VISIBLE

            // 设置item的点击事件
            binding.rootLayout.setOnClickListener { view: View ->
                // 更新选中的item位置
                clickedPosition = position
                // 分发item点击事件
                block(position)
            }
            // The clicked position set in the listener takes effect only when this holder is bound
            // again.
            if (clickedPosition == position) {
                binding.rootLayout.setBackgroundResource(R.drawable.bg_circ_rec_mise) // 选中状态背景
            } else {
                binding.rootLayout.setBackgroundColor(ResourceUtils.getColor(R.color.white)) // 非选中状态背景
            }
        }
    }
}
