/*
 * Immutable request body for printing a settlement; store, merchant and name default to AppConfig
 * values, channelSource to 1.
 */
package com.hd.cash.api.request

import com.quarovo.base.AppConfig

data class PrintSettlementDTO(
    val storeNo: String = AppConfig.storeNo,
    val mchtNo: String = AppConfig.mchtNo,
    val storeName: String = AppConfig.name,
    val channelSource: Int = 1,
    val serialNo: String,
    val tableName:String,
    val peopleNum:String,


) {
}
