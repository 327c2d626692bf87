/*
 * Mutable record of a refunded goods line tied to an order and a merchant.
 */
package com.hd.order.api.response

data class SavePriceRefundGoods(
    var id: Int? = null,
    var priceRefundGoods: Long? = null,
    var goodsPrice: Long? = null, // 商品金额
    var goodsSkuCode: String? = null, // 商品skuCode
    var goodsRefundNum: Int? = 0, // 退货数量
    var orderNo: String? = null, // 营运系统订单号
    var iboxMchtNo: String? = null // 商户号
)
