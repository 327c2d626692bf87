/*
 * Shows each string in the more-operations list as a row's text, keeping no selection or other
 * state.
 */
package com.hd.management.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hd.management.R

class MoreOperatingAdapter: BaseQuickAdapter<String, BaseViewHolder>(R.layout.more_operating_item) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.text_operating_event, item)
    }
}
