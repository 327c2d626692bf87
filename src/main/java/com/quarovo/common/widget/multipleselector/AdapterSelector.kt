/*
 * Binds each SelectorNode row to adapter_selector: it sets the title and shows the arrow view only
 * when the node has a non-null next list.
 */
package com.quarovo.common.widget.multipleselector

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quarovo.common.R

class AdapterSelector : BaseQuickAdapter<SelectorNode, BaseViewHolder>(R.layout.adapter_selector) {

    override fun convert(holder: BaseViewHolder, item: SelectorNode) {
        if (item.next != null) {
            holder.setGone(R.id.arrow,false)
        } else {
            holder.setGone(R.id.arrow,true)
        }
        holder.setText(R.id.title, item.title)
    }
}
