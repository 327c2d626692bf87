/*
 * Lists MsgBean messages and marks each one read (已读) or unread (未读) from isRead, in color_777A7D
 * or color_F22828. A row tap passes the position and item to the optional callback. It then
 * rebinds all rows, so a read flag changed by the callback is redrawn.
 */
package com.hd.cash.adapter

import androidx.databinding.ViewDataBinding
import com.quarovo.base.recyclerview.adapter.DataBindingRecyclerAdapter
import com.quarovo.base.utils.ResourceUtils
import com.hd.cash.R
import com.hd.cash.api.response.MsgResult
import com.hd.cash.databinding.ItemMsgBinding

class MsgListAdapter(
    private val clickListener: ((position: Int, itemData: MsgResult.MsgBean) -> Unit)?
) : DataBindingRecyclerAdapter<MsgResult.MsgBean>() {
    override fun getLayoutId(position: Int): Int {
        return R.layout.item_msg
    }

    override fun bind(binding: ViewDataBinding?, item: MsgResult.MsgBean, position: Int) {
        if (binding is ItemMsgBinding) {
            binding.msgBean = item
            // Only isRead equal to 1 counts as read; 0 or any other value shows as unread.
            binding.statusText.text = if (item.isRead == 1) "已读" else "未读"
            binding.statusText.setTextColor(
                ResourceUtils.getColor(
                    if (item.isRead == 1) {
                        R.color.color_777A7D
                    } else {
                        R.color.color_F22828
                    }
                )
            )
            // A plain click listener, so repeated taps are not throttled the way the other
            // adapters' rows are.
            binding.rootLayout.setOnClickListener {
                clickListener?.invoke(position, item)
                notifyDataSetChanged()
            }
        }
    }
}
