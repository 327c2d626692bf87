/*
 * Renders one option chip of a product attribute: its name, with an orange background and orange
 * text when the item's isSelect flag is set, and a grey background with black text otherwise.
 */
package com.hd.cash.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quarovo.base.utils.ResourceUtils
import com.hd.cash.R
import com.hd.cash.api.response.GoodsAttList.AttList

/**
 * 商品规格属性item适配器
 */
class AttributesItemAdapter : BaseQuickAdapter<AttList, BaseViewHolder>(R.layout.attributes_item_layout) {

    override fun convert(holder: BaseViewHolder, item: AttList) {
        // Both branches set background and text colour, so a recycled holder never keeps the
        // previous item's highlight.
        if (item.isSelect) {
            holder.setBackgroundResource(R.id.text_att_item, R.drawable.orange_shape_solid1dp)
            holder.setTextColor(R.id.text_att_item, ResourceUtils.getColor(R.color.text_orange))
        } else {
            holder.setBackgroundResource(R.id.text_att_item, R.drawable.gray_shape_solid1dp)
            holder.setTextColor(R.id.text_att_item, ResourceUtils.getColor(R.color.text_black))
        }
        holder.setText(R.id.text_att_item, item.attrName)
    }
}
