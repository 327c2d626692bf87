package com.hd.cash.api.request

/** 交换桌台请求 */
data class ExchangeTableDTO(
    val storeNo: String,
    val mchtNo: String,
    val fromTableId: Long,
    val tableId: Long
)
