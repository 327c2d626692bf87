package com.quarovo.common.widget.contentdialog.select.bean

/**
 * 选择数据
 */
class SelectData(
    var id: String,
    var text: String,
    var existMustGoodsConfirmDelete: Boolean,
    var isChecked: Boolean = false, // 选中状态
    var isSort: Boolean? = false
)
