/*
 * Groups one order with its optional goods, payment and log lists.
 */
package com.hd.order.api.response

/**
 * Only the goods list can be reassigned; omitted lists are null.
 */
class Detail(
    val orderDetail: Order,
    var orderGoodsDetailList: List<OrderGoods>? = null,
    val orderPayRecordDetailList: List<OrderPayRecords>? = null,
    val orderLogDetailList: List<OrderLogs>? = null,
)
