/*
 * Shows each string of a combined-goods detail list as one row's text, with no other state or
 * logic.
 */
package com.hd.management.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hd.management.R

class ComposeGoodsDetailAdapter: BaseQuickAdapter<String, BaseViewHolder>(
    R.layout.compose_goods_detail_item
) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.text_compose_child, item)
    }
}
