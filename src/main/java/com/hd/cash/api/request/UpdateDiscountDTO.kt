package com.hd.cash.api.request

/**
 * @Description 更新折扣价格
 */
data class UpdateDiscountDTO(
    var channelSource: Int,
    var storeNo: String,
    var serialNo: String,
    var goodsInfoList: List<UpdateDiscountInfo>,
    val shopFlag: Int = 1
)
