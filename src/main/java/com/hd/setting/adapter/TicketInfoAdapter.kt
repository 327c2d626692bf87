/*
 * Renders each ticket section as a row with a title, a font-size picker and a nested four-column
 * grid of its items. Which picker buttons are visible follows fontStyle, and which one is
 * highlighted follows fontSize, using the same codes as the font binding (3 small, 2 middle, 1
 * large). Clicking a size or toggling a nested item changes the bound TicketInfo in place. The row
 * position and the item then go to the optional listener, and that row is redrawn.
 */
package com.hd.setting.adapter

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.quarovo.base.utils.throttleClick as click
import com.hd.setting.R
import com.hd.setting.bean.Ticket
import com.hd.setting.databinding.TicketInfoBinding

class TicketInfoAdapter(private val listener: ((Int, Ticket.TicketInfo) -> Any)?) :
    BaseQuickAdapter<Ticket.TicketInfo, BaseDataBindingHolder<TicketInfoBinding>>(R.layout.ticket_info) {
    override fun convert(holder: BaseDataBindingHolder<TicketInfoBinding>, item: Ticket.TicketInfo) {
        holder.dataBinding?.apply {
            tvTitle.text = item.name
            // fontStyle 2 hides the middle button, 4 hides the large one and 3 shows all three;
            // any other value keeps whatever visibility the recycled views last had.
            when (item.fontStyle) {
                2 -> {
                    tvFontSmall.visibility = View.VISIBLE
                    tvFontMiddle.visibility = View.GONE
                    tvFontLarge.visibility = View.VISIBLE
                }
                3 -> {
                    tvFontSmall.visibility = View.VISIBLE
                    tvFontMiddle.visibility = View.VISIBLE
                    tvFontLarge.visibility = View.VISIBLE
                }
                4 -> {
                    tvFontSmall.visibility = View.VISIBLE
                    tvFontMiddle.visibility = View.VISIBLE
                    tvFontLarge.visibility = View.GONE
                }
            }
            // Only the button matching fontSize gets the selected background and white text, and
            // the other two are reset on every bind because holders are reused.
            when (item.fontSize) {
                3 -> {
                    tvFontSmall.setTextColor(context.resources.getColor(R.color.white))
                    tvFontMiddle.setTextColor(context.resources.getColor(R.color.text_gray))
                    tvFontLarge.setTextColor(context.resources.getColor(R.color.text_gray))

                    tvFontSmall.background = context.getDrawable(R.drawable.font_style_sel)
                    tvFontMiddle.background = context.getDrawable(R.drawable.font_style_nor)
                    tvFontLarge.background = context.getDrawable(R.drawable.font_style_nor)
                }
                2 -> {
                    tvFontSmall.setTextColor(context.resources.getColor(R.color.text_gray))
                    tvFontMiddle.setTextColor(context.resources.getColor(R.color.white))
                    tvFontLarge.setTextColor(context.resources.getColor(R.color.text_gray))

                    tvFontSmall.background = context.getDrawable(R.drawable.font_style_nor)
                    tvFontMiddle.background = context.getDrawable(R.drawable.font_style_sel)
                    tvFontLarge.background = context.getDrawable(R.drawable.font_style_nor)
                }
                1 -> {
                    tvFontSmall.setTextColor(context.resources.getColor(R.color.text_gray))
                    tvFontMiddle.setTextColor(context.resources.getColor(R.color.text_gray))
                    tvFontLarge.setTextColor(context.resources.getColor(R.color.white))

                    tvFontSmall.background = context.getDrawable(R.drawable.font_style_nor)
                    tvFontMiddle.background = context.getDrawable(R.drawable.font_style_nor)
                    tvFontLarge.background = context.getDrawable(R.drawable.font_style_sel)
                }
            }
            // A new nested adapter is built on every bind. Its callback writes the toggled item
            // back into item.items at its index before notifying, so the section the listener
            // receives already holds the change.
            val adapter = TicketItemAdapter(item.items) { index, info ->
                item.items[index] = info
                invokeListener(holder.layoutPosition, item)
            }
            rvItem.adapter = adapter
            rvItem.layoutManager = GridLayoutManager(context, 4)

            // Each size button stores its code and triggers a rebind through invokeListener, so
            // the when-block above restyles the buttons from the new value.
            tvFontSmall.click {
                // font size small
                item.fontSize = 3
                invokeListener(holder.layoutPosition, item)
            }
            tvFontMiddle.click {
                // font size middle
                item.fontSize = 2
                invokeListener(holder.layoutPosition, item)
            }
            tvFontLarge.click {
                // font size large
                item.fontSize = 1
                invokeListener(holder.layoutPosition, item)
            }
        }
    }

    /**
     * The listener runs before notifyItemChanged, so it sees the changed item, and the rebind then
     * restyles the row from that state.
     */
    private fun invokeListener(index: Int, info: Ticket.TicketInfo) {
        listener?.invoke(index, info)
        notifyItemChanged(index)
    }
}
