package com.hd.stock.api.response

/**
 * @desc 数量设置传参
 */
class StockNumDTO(
    val position:Int, //position 0 内 1外
    val type:Int, //type 0 SKU 1 商品数量
    val value:Int, //value 当前设置的商品数量
)
