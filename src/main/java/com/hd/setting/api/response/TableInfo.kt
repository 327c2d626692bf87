package com.hd.setting.api.response

/**
 * 餐桌号码
 */
data class TableInfo(
    // 字体大小
    var fontSize: Int = 3,
    // 字体属性
    var fontStyle: Int = 0,
    // 餐桌号码
    var tableNo: Int = 0,
    // 必填项
    var required: String? = ""
)
