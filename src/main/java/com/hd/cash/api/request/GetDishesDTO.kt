/*
 * Request holding channel source, store number and serial number; shopFlag defaults to 1.
 */
package com.hd.cash.api.request

data class GetDishesDTO(
    val channelSource: Int,
    val storeNo: String,
    val serialNo: String,
    val shopFlag: Int = 1
)
