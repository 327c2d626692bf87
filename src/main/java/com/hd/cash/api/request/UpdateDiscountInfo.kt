package com.hd.cash.api.request

/**
 * @Description 更新折扣商品
 */
data class UpdateDiscountInfo(
    var id: Long,
    var goodsDiscountAmount: Long,
)
