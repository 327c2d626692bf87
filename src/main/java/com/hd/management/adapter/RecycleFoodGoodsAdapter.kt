/*
 * Binds sold-out goods records into striped rows showing barcode, name, spec, status, price and
 * stock, plus an optional next-day stock line.
 */
package com.hd.management.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quarovo.base.utils.MoneyUtils
import com.quarovo.base.utils.ResourceUtils
import com.hd.management.R
import com.hd.management.api.response.GuQingGoodsRecord

class RecycleFoodGoodsAdapter: BaseQuickAdapter<GuQingGoodsRecord, BaseViewHolder>(
    R.layout.gu_qing_goods_item
) {
    override fun convert(holder: BaseViewHolder, item: GuQingGoodsRecord) {
        holder.setText(R.id.text_child_bar_code, item.goodsBarCode)
        holder.setText(R.id.text_child_goods_name, item.goodsName)
        holder.setText(R.id.text_child_spec, item.goodsSpec)
        holder.setText(
            R.id.text_child_dish_states, ResourceUtils.getString(
                if (item.clearStatus == 0) {
                    R.string.normal
                } else {
                    R.string.sold_out
                },
            )
        )
        // sPrice goes through formatCents and is then prefixed with the yuan sign.
        holder.setText(R.id.text_child_price, "¥" + MoneyUtils.formatCents(item.sPrice))
        holder.setText(R.id.text_child_operating, ResourceUtils.getString(R.string.gu_qing))
        holder.setText(
            R.id.text_child_stock,
            if ("99999" == item.quantity || item.quantity.isNullOrEmpty()) ResourceUtils.getString(R.string.unlimit) else item.quantity
        )
        // The next-day line is hidden for "99999", "-1", null or empty. Its text is set either
        // way, so "5" shows the label followed by 5.
        holder.setGone(R.id.text_child_stock_next, if ("99999" == item.nextDayQuantity || "-1" == item.nextDayQuantity || item.nextDayQuantity.isNullOrEmpty()) true else false)
        holder.setText(R.id.text_child_stock_next, "次日自动恢复库存：${item.nextDayQuantity}")

        // Even positions are white and odd ones grey, the reverse of the combined-goods list.
        if (getItemPosition(item) % 2 == 0) {
            holder.setBackgroundColor(R.id.layout, Color.parseColor("#FFFFFF"))
        } else {
            holder.setBackgroundColor(R.id.layout, Color.parseColor("#F8F8F8"))
        }
    }
}
