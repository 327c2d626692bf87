/*
 * Mutable record: fontSize defaults to 3, fontStyle and the eight goods Int fields to 0, and
 * required to empty.
 */
package com.hd.setting.api.response

data class GoodsInfo(
    var fontSize: Int = 3,
    var fontStyle: Int = 0,
    var goodsName: Int = 0,
    var goodsPrice: Int = 0,
    var goodsNum: Int = 0,
    var composeGoods: Int = 0,
    var goodsRemark: Int = 0,
    var packAmount: Int = 0,
    var distribAmount: Int = 0,
    var goodsAmount: Int = 0,
    var required: String? = "",
)
