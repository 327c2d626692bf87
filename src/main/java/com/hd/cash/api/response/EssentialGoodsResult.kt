/*
 * Holds one goods item in mutable fields that all have defaults, so it can be built with no
 * arguments; flag fields are Ints, and goodsPrice defaults to -1, unlike vipPrice's 0.
 */
package com.hd.cash.api.response

data class EssentialGoodsResult(
    var skuCode: String = "",
    var goodsNum: Int = 0,
    var goodsName: String = "",
    var goodsSpecs: String = "",
    var goodsPrice: Long = -1L,
    var goodsCode: String = "",
    var isSingle: Int = 1,
    var isAddPrice: Int = 0,
    var isEmpty: Int = 0,
    var clearStatus: Int = 1,
    var isDiscount: Int = 0,
    var vipPrice: Long = 0L,
    var titleImgUrl: String = ""
)
