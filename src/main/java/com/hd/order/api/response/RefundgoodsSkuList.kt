/*
 * Mutable holder for one refunded SKU line; every field defaults to null.
 */
package com.hd.order.api.response

data class RefundgoodsSkuList(
    var id: Int? = null,
    var goodsSkuCode: String? = null, // 商品skuCode
    var goodsPrice: Long? = null, // 商品金额
    var goodsRefundNum: Int? = null // 退货数量
)
