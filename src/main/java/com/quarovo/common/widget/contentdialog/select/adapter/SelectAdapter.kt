/*
 * Binds SelectAdapterData rows to one of two item layouts, chosen by each row's itemType and
 * registered in init. Every bind redraws the check state, so the refreshes from
 * SelectContentAdapter show the current flags.
 */
package com.quarovo.common.widget.contentdialog.select.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quarovo.common.R
import com.quarovo.common.widget.contentdialog.select.bean.SelectAdapterData

class SelectAdapter : BaseMultiItemQuickAdapter<SelectAdapterData, BaseViewHolder>() {

    init {
        addItemType(SelectAdapterData.LAYOUT_TYPE_GRID, R.layout.adapter_grid_select)
        addItemType(SelectAdapterData.LAYOUT_TYPE_LIST, R.layout.adapter_list_select)
    }

    override fun convert(
        holder: BaseViewHolder,
        item: SelectAdapterData
    ) {
        holder.setText(R.id.select_text, item.value)

        // A grid cell shows the tick image and the selected background only when checked. A list
        // row instead swaps between the checked and unchecked icons.
        when (holder.itemViewType) {
            SelectAdapterData.LAYOUT_TYPE_GRID -> {
                if (item.isChecked) {
                    holder.setGone(R.id.select_img, false)
                    holder.setBackgroundResource(R.id.select_text, R.drawable.bg_dialog_selected)
                } else {
                    holder.setGone(R.id.select_img, true)
                    holder.setBackgroundResource(
                        R.id.select_text,
                        R.drawable.bg_dialog_un_selected
                    )
                }
            }
            SelectAdapterData.LAYOUT_TYPE_LIST -> {
                if (item.isChecked) {
                    holder.setBackgroundResource(R.id.select_img, R.mipmap.checked_icon)
                } else {
                    holder.setBackgroundResource(R.id.select_img, R.mipmap.unchecked_icon)
                }
            }
        }
    }
}
