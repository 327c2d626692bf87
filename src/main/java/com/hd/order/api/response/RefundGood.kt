/*
 * Data holder for one refund line: item id, refund price and refund quantity.
 */
package com.hd.order.api.response

data class RefundGood(
    var id: String,
    var priceRefundGoods: Long,
    var goodsRefundNum: Int
)
