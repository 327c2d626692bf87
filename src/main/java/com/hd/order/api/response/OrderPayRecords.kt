package com.hd.order.api.response

/**
 * payMode is a non-null Int; every other field may be null.
 */
data class OrderPayRecords(
    val orderNo: String? = null,//订单号
    val payMode: Int,//支付方式
    val payAmount: Long? = null,//支付金额
    val payStatus: Long? = null,//支付状态
    val tradeType: Int? = null,//交易类型
    val tradeNo: String? = null,//交易单号
    val payName: String? = null,//支付方式
    val payTime: String? = null//支付时间
)
