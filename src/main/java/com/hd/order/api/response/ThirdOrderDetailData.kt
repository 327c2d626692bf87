/*
 * Order detail payload: order, orderLogs and takeaway have no defaults and must be passed, though
 * takeaway may be null; the other fields default to null.
 */
package com.hd.order.api.response

data class ThirdOrderDetailData(
    val operateDesc: String? = null,
    val titleDesc: String? = null,
    val operateMenus: List<String>? = null,
    val operateStatus: String? = null,
    val order: ThirdOrder,
    val orderGoods: List<OrderGood>? = null,
    val orderLogs: List<OrderLog>,
    val takeaway: Takeaway?
)
