/*
 * Fills one row per Goods with its name, quantity, unit price and line total, adding "x" and "¥"
 * prefixes. The SKU line is hidden when the SKU name is null or empty. Rows alternate between a
 * white and a light gray background.
 */
package com.hd.subscreen.adapter

import android.graphics.Color
import android.text.TextUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hd.subscreen.R
import com.hd.subscreen.bean.Goods

class ShoppingAdapter : BaseQuickAdapter<Goods, BaseViewHolder>(R.layout.adapter_goods) {

    override fun convert(holder: BaseViewHolder, item: Goods) {
        holder.setText(R.id.name, item.name)
        holder.setText(R.id.num,"x${item.num}")
        holder.setText(R.id.price, "¥${item.price}")
        holder.setText(R.id.total_price, "¥${item.total}")
        if (!TextUtils.isEmpty(item.skuName)) {
            holder.setGone(R.id.sku_text, false)
            holder.setText(R.id.sku_text, item.skuName)
        }else {
            holder.setGone(R.id.sku_text, true)
        }
        // The item's position picks the stripe: 0, 2, 4 get white and 1, 3 get gray.
        if (getItemPosition(item) % 2 == 0) {
            holder.setBackgroundColor(R.id.layout, Color.parseColor("#FFFFFF"))
        } else {
            holder.setBackgroundColor(R.id.layout, Color.parseColor("#DDDFE7"))
        }
    }
}
