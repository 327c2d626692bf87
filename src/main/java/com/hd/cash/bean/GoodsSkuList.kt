/*
 * Mutable holder for one SKU line, where every field has a default.
 */
package com.hd.cash.bean

/**
 * goodsDiscountAmount alone is non-null and starts at 0L, unlike the nullable Long prices.
 */
data class GoodsSkuList(
    var goodsName: String? = null,
    var goodsSpec: String? = null,
    var attrIds: String? = null,
    var attrNames: String? = null,
    var goodsSkuCode: String? = null,
    var goodsNum: Int? = null,
    var goodsPrice: Long? = null,
    var goodsDiscountAmount: Long = 0L,
    var remark: String? = null,
    var isDiscount: Int? = null,
    var vipPrice: Long? = null,
    var price: Long? = null
)
