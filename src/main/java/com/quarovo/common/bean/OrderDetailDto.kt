/*
 * Requests order details, with printFlag choosing the kind of detail returned.
 */
package com.quarovo.common.bean

data class OrderDetailDto(
    val orderNo: String,
    val orderType: Int,
    val printFlag: Int = 0,/*1-票据详情，2-打印机标签详情 ,0-订单详情*/
) {
    /**
     * Values for printFlag; when it is left out, the default 0 matches ORDER_DETAIL.
     */
    companion object {
        const val ORDER_DETAIL = 0
        const val TICKET_DETAIL = 1
        const val LABEL_TICKET_DETAIL = 2
    }
}
