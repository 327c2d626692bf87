/*
 * Shows a section's ticket items as toggleable chips; a tap flips an item's status between 1 and 0
 * and reports it through selectionListener.
 */
package com.hd.setting.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.quarovo.base.utils.ToastUtils
import com.quarovo.base.utils.throttleClick as click
import com.hd.setting.R
import com.hd.setting.bean.Ticket
import com.hd.setting.databinding.TicketItemBinding

class TicketItemAdapter(
    data: MutableList<Ticket.TicketItem>,
    private val selectionListener: (Int, Ticket.TicketItem) -> Any
) : BaseQuickAdapter<Ticket.TicketItem, BaseDataBindingHolder<TicketItemBinding>>(R.layout.ticket_item, data) {
    override fun convert(holder: BaseDataBindingHolder<TicketItemBinding>, item: Ticket.TicketItem) {
        holder.dataBinding?.apply {
            tvItemTitle.text = item.name
            // Status 1 gets the selected look, with its own background and no delete icon when the
            // item is mandatory; status 0 gets the plain look; other values keep the recycled
            // view's styling.
            when (item.status) {
                1 -> {
                    // selected
                    tvItemTitle.background = context.getDrawable(if (item.mustSel) R.drawable.item_bg_must else R.drawable.item_bg_sel)
                    tvItemTitle.setTextColor(context.resources.getColor(R.color.black))
                    ivItemDel.visibility = if (item.mustSel) View.GONE else View.VISIBLE
                }
                0 -> {
                    // not selected
                    tvItemTitle.background = context.getDrawable(R.drawable.item_bg_nor)
                    tvItemTitle.setTextColor(context.resources.getColor(R.color.text_gray))
                    ivItemDel.visibility = View.GONE
                }
            }

            tvItemTitle.click {
                // Mandatory items can't be toggled and show a toast instead; other items flip
                // status, report the new state and then redraw the whole list.
                if (!item.mustSel) {
                    item.status = if (item.status == 1) 0 else 1
                    selectionListener(holder.layoutPosition, item)
                    notifyDataSetChanged()
                } else {
                    ToastUtils.showToast("${item.name}为必选项")
                }
            }
        }
    }
}
