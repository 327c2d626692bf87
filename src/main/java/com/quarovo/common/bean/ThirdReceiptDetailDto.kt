package com.quarovo.common.bean

/**
 * 三方订单小票详情请求参数
 */
data class ThirdReceiptDetailDto(val orderNo: String)
