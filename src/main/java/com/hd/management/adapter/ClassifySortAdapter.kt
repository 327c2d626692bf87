/*
 * Lists categories in a draggable sort list. Only rows whose parentId is "0" get their name set,
 * so other rows keep whatever text the recycled view last held.
 */
package com.hd.management.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hd.management.R
import com.hd.management.bean.CategoryLiveData

class ClassifySortAdapter:
    BaseQuickAdapter<CategoryLiveData, BaseViewHolder>(R.layout.classify_sort_item), DraggableModule {

    override fun convert(holder: BaseViewHolder, item: CategoryLiveData) {
        if (item.parentId == "0") {
            holder.setText(R.id.name_sort, item.name)
        }
    }
}
