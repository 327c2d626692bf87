/*
 * Carries one goods entry in a request; every field is mutable, and only goodsDiscountAmount is
 * non-null, defaulting to 0.
 */
package com.hd.cash.api.request

data class GoodsInfoList(
    var goodsSkuCode: String? = null,
    var goodsDiscountAmount:Long=0,
    var price: Long?=null,
    var goodsName: String? = null,
    var attrIds: String? = null,
    var attrNames: String? = null,
    var remark: String? = null,
    var mustDish: Int? = null
)
