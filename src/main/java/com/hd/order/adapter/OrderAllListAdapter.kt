/*
 * Binds order summary rows and keeps one selected position, whose row is drawn with the highlight
 * background while the others are white. A row click reports its position to the registered
 * listener. The adapter itself never changes the selection, so the caller sets it through
 * setSelectedPosition.
 */
package com.hd.order.adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import com.quarovo.base.recyclerview.adapter.DataBindingRecyclerAdapter
import com.quarovo.base.utils.ResourceUtils
import com.hd.order.R
import com.hd.order.api.response.OrderListData
import com.hd.order.databinding.OrderAllListItemBinding

class OrderAllListAdapter : DataBindingRecyclerAdapter<OrderListData>() {

    private var listener: OnItemClickListener? = null
    /**
     * Defaults to 0, so the first row is highlighted before any selection is set.
     */
    private var selectedPosition = 0 // 用于跟踪选中的item
    // 在OrderAllListAdapter中定义接口
    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    // 添加设置监听器的方法
    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    override fun getLayoutId(position: Int): Int {
        return R.layout.order_all_list_item
    }

    override fun bind(binding: ViewDataBinding?, item: OrderListData, position: Int) {
        if (binding is OrderAllListItemBinding) {
            val allListItemBinding = binding
            allListItemBinding.data = item
            // The result of isShowVisibility is used directly as a View visibility constant.
            allListItemBinding.dineTypeText.visibility = (item.isShowVisibility())
            allListItemBinding.orderSubmitTypeContent.visibility = if (item.orderSubmitTypeContent.isNullOrEmpty()) View.GONE else View.VISIBLE

            // 设置item的点击事件
            allListItemBinding.rootLayout.setOnClickListener {
                // The position is captured when the row is bound, not looked up at click time.
                listener?.onItemClick(position)
            }

            // 根据选中状态设置背景
            if (position == selectedPosition) {
                allListItemBinding.rootLayout.setBackgroundResource(R.drawable.bg_circ_rec_mise) // 选中状态背景
            } else {
                allListItemBinding.rootLayout.setBackgroundColor(ResourceUtils.getColor(R.color.white)) // 非选中状态背景
            }

        }
    }

    // 获取当前选中的item位置
   open fun getSelectedPosition(): Int {
        return selectedPosition
    }

    // 设置选中的item位置
    open fun setSelectedPosition(position: Int) {
        // Only stores the value; rows redraw with it on their next bind.
        this.selectedPosition = position
    }

}
