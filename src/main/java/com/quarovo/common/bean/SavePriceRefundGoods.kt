/*
 * A mutable holder for one price-refund goods line of an order: prices, SKU, refund count and
 * merchant number.
 */
package com.quarovo.common.bean

data class SavePriceRefundGoods(
    var id: Int? = null,
    var priceRefundGoods: Long? = null,
    var goodsPrice: Long? = null,
    var goodsSkuCode: String? = null,
    var goodsRefundNum: Int? = 0,
    var orderNo: String? = null,
    var iboxMchtNo: String? = null,
)
