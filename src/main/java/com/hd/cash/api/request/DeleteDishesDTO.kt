/*
 * Request body for removing goods, given as Ids, from a table order; peopleNum may be null and
 * shopFlag defaults to 1.
 */
package com.hd.cash.api.request

data class DeleteDishesDTO(
    val channelSource: Int,
    val storeNo: String,
    val serialNo: String,
    val goodsInfoList: List<Ids>,
    val tableName: String,
    val peopleNum: String?,
    val shopFlag: Int = 1
)
