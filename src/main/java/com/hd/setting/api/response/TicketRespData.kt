/*
 * Bundles nullable receipt sections; merchant and store numbers default to AppConfig values read
 * at construction.
 */
package com.hd.setting.api.response

import com.quarovo.base.AppConfig

/**
 * The eleven section fields lack defaults, so every caller must supply them, null included.
 */
data class TicketRespData(
    var mchtNo: String? = AppConfig.mchtNo,
    var storeNo: String? = AppConfig.storeNo,
    var receiptType: Int?=0,
    val topInfo: TopInfo?,
    val tableInfo: TableInfo?,
    val customerTakeInfo: CustomerTakeInfo?,
    val orderInfo: OrderInfo?,
    val goodsInfo: GoodsInfo?,
    val payInfo: PayInfo?,
    val customerInfo: CustomerInfo?,
    val remarkInfo: RemarkInfo?,
    var dineInfo: DineInfo?,
    var tailInfo: TailInfo?,
    var otherInfo: OtherInfo?
)
