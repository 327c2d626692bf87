package com.hd.cash.api.request

/**
 * @Description 同步商品库存
 */
data class StockGoodsDTO(
    val storeNoList: List<String>,
    val goodsItemId: Long,
    val goodsName: String,
    val current: Int,
    val size: Int = 8,
)
