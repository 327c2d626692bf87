package com.hd.setting.api.response

/**
 * 订单金额
 */
data class PayInfo(
    // 字体大小
    var fontSize: Int = 3,
    // 字体属性
    var fontStyle: Int = 0,
    // 支付方式
    var payMode: Int = 0,
    // 实收金额
    var payAmount: Int = 0,
    // 退款金额
    var refundAmount: Int = 0,
    // 必须项
    var required: String? = ""
)
