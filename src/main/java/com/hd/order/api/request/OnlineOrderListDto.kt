/*
 * Filters and paging for an online order list query within one merchant and store.
 */
package com.hd.order.api.request

data class OnlineOrderListDto(
    val mchtNo: String,
    val mchtBizType: String,
    val takeCode: String?,
    val channelTradeNo: String?,
    val storeNo: String,
    val orderNo: String?,
    val status: Int?,
    val current: Int,
    val size: Int,
    val orderType: Int = 0
)
