/*
 * Request body for adding goods to a table order; shopFlag defaults to 1.
 */
package com.hd.cash.api.request

data class AddDishesDTO(
    val channelSource: Int,
    val goodsInfoList: List<GoodsInfoList>,
    val storeNo: String,
    val serialNo: String,
    val tableName: String,
    val peopleNum: String,
    val shopFlag: Int = 1
)
