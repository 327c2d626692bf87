package com.hd.order.api.request

/**
 * 拒绝订单
 */

data class RejectOrderDto(
    val orderNo : String,
    val reason: String
) {
}
