package com.hd.setting.api.response

/**
 * 订单备注
 */
data class RemarkInfo(
    // 字体大小
    var fontSize: Int = 3,
    // 字体属性
    var fontStyle: Int = 0,
    // 备注
    var remark: Int = 0,
    // 必须项
    var required: String? = ""
)
