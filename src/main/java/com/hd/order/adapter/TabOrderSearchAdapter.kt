/*
 * Shows a list of search strings, one per row, each written unchanged into the row's
 * text_search_item view.
 */
package com.hd.order.adapter

import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hd.order.R

class TabOrderSearchAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.tab_order_search_item) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.getView<AppCompatTextView>(R.id.text_search_item).text = item
    }
}
