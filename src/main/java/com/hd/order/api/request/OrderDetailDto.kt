/*
 * Identifies an order and its type for a detail request.
 */
package com.hd.order.api.request

data class OrderDetailDto(
    val orderNo: String,
    val orderType: Int,
    val printFlag: Int = 0,
) {
    /**
     * Detail kinds 0 to 2, where printFlag's default of 0 equals ORDER_DETAIL.
     */
    companion object {
        const val ORDER_DETAIL = 0// 订单详情
        const val TICKET_DETAIL = 1// 小票详情
        const val LABEL_TICKET_DETAIL = 2 //标签小票
    }
}
