/*
 * Lists the parts of a combo item, one line each. Each line is built from the compose_des_str
 * string with the part name, a bracketed spec/attribute suffix and the count.
 */
package com.hd.order.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quarovo.base.AppConfig
import com.hd.order.R
import com.hd.order.api.response.ComposeGoods

class ComposeGoodsAdapter : BaseQuickAdapter<ComposeGoods, BaseViewHolder>(R.layout.compose_goods_item) {
    override fun convert(holder: BaseViewHolder, item: ComposeGoods) {
		holder.setText(R.id.text_child_compose, AppConfig.appContext.getString(R.string.compose_des_str,
			item.goodsName,
			if (item.attrNames.isNullOrEmpty()) {
				// With no attribute names, the brackets hold only the specs, and the suffix is
				// empty when the specs are empty too.
				if (item.goodsSpecs.isNullOrEmpty()) {
					""
				} else {
					"(${item.goodsSpecs})"
				}
			} else {
				"(${item.goodsSpecs}${item.attrNames})"
			},
			item.composeCount))
	}
}
