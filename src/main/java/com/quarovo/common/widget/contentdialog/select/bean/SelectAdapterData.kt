/*
 * Holds one selectable row: its id, display value and flag, a check state that reverse flips, and
 * the itemType that SelectAdapter uses to pick a layout.
 */
package com.quarovo.common.widget.contentdialog.select.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 选择的数据结构
 */
class SelectAdapterData(
    var id: String,
    var value: String,
    var existMustGoodsConfirmDelete: Boolean,
    override val itemType: Int,
    var isChecked: Boolean = false
) : MultiItemEntity {
    companion object {
        const val LAYOUT_TYPE_LIST = 1//列表类型
        const val LAYOUT_TYPE_GRID = 2//宫格列表
    }

    fun reverse() {
        isChecked = !isChecked
    }
}
