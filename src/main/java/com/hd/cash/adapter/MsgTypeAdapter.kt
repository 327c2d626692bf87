/*
 * Shows message-type tabs, each with its bound MsgTypeBean plus an icon and colours that depend on
 * selection. The selection is private, starts at 0, and changes only when a row is tapped. A tap
 * stores the position, calls the optional callback, and rebinds every row. Type 1 uses the
 * icon_order_msg icons and every other type uses the icon_stock_msg icons, each with a selected
 * variant and an unselected "1" variant.
 */
package com.hd.cash.adapter

import android.annotation.SuppressLint
import androidx.databinding.ViewDataBinding
import com.quarovo.base.recyclerview.adapter.DataBindingRecyclerAdapter
import com.quarovo.base.utils.ResourceUtils
import com.hd.cash.R
import com.hd.cash.api.response.MsgResult
import com.hd.cash.databinding.ItemMsgTypeBinding

class MsgTypeAdapter(
    private val clickListener: ((position: Int, itemData: MsgResult.MsgTypeBean) -> Unit)?
) : DataBindingRecyclerAdapter<MsgResult.MsgTypeBean>() {

    /**
     * There is no setter, so the first tab is always selected until the user taps another one.
     */
    private var selectedPosition = 0

    override fun getLayoutId(position: Int): Int {
        return R.layout.item_msg_type
    }

    /**
     * Silences lint's ResourceAsColor check; the colours here are resolved through
     * ResourceUtils.getColor.
     */
    @SuppressLint("ResourceAsColor")
    override fun bind(binding: ViewDataBinding?, item: MsgResult.MsgTypeBean, position: Int) {
        if (binding is ItemMsgTypeBinding) {
            binding.msgTypeBean = item
            binding.rootLayout.setOnClickListener {
                selectedPosition = position
                clickListener?.invoke(position, item)
                notifyDataSetChanged()
            }
            if (selectedPosition == position) {
                // Any type other than 1, including an unknown one, gets the stock icon.
                when (item.type) {
                    1 -> {
                        binding.icon.setImageResource(R.mipmap.icon_order_msg)
                    }

                    else -> {
                        binding.icon.setImageResource(R.mipmap.icon_stock_msg)
                    }
                }
                // The selected tab is drawn with white text on orange.
                binding.nameText.setTextColor(ResourceUtils.getColor(R.color.white))
                binding.rootLayout.setBackgroundColor(ResourceUtils.getColor(R.color.orange))
            } else {
                // The unselected branch sets the icon, the text colour and the background, so a
                // recycled tab drops its selected look.
                when (item.type) {
                    1 -> {
                        binding.icon.setImageResource(R.mipmap.icon_order_msg1)
                    }

                    else -> {
                        binding.icon.setImageResource(R.mipmap.icon_stock_msg1)
                    }
                }
                binding.nameText.setTextColor(ResourceUtils.getColor(R.color.color_606266))
                binding.rootLayout.setBackgroundColor(ResourceUtils.getColor(R.color.white))
            }
        }
    }
}
