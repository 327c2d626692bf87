/*
 * Binds one SKU chip: a selected or unselected icon chosen from isChecked, and a label made of the
 * SKU value followed by ¥ and the price converted by DecimalUtils.centsToYuan.
 */
package com.quarovo.common.widget.goodsselector.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quarovo.common.R
import com.quarovo.common.utils.DecimalUtils
import com.quarovo.common.widget.goodsselector.bean.GoodsSku

//商品多规格选择适配器
class GoodsSkuSelectorAdapter : BaseQuickAdapter<GoodsSku, BaseViewHolder>(
    R.layout.adapter_goods_sku_selector
) {
    override fun convert(holder: BaseViewHolder, item: GoodsSku) {
        if (item.isChecked) {
            holder.setImageResource(R.id.select, R.mipmap.goods_sku_select)
        } else {
            holder.setImageResource(R.id.select, R.mipmap.goods_sku_not_select)
        }
        // An empty value blanks the whole label, so no price is shown for that SKU.
        if (item.value.isNotEmpty())
            holder.setText(R.id.sku, item.value + "¥" + DecimalUtils.centsToYuan(item.price))
        else holder.setText(R.id.sku, "")
    }
}
