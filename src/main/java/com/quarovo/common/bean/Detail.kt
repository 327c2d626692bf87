/*
 * Bundles one order with optional goods, payment-record and log lists.
 */
package com.quarovo.common.bean

class Detail(
    val orderDetail: Order,
    var orderGoodsDetailList: List<OrderGoods>? = null,
    val orderPayRecordDetailList: List<OrderPayRecords>? = null,
    val orderLogDetailList: List<OrderLogs>? = null
)
