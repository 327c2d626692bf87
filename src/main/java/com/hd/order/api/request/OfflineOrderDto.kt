/*
 * Paged offline order query for one store, where status and orderNo may be left null.
 */
package com.hd.order.api.request

data class OfflineOrderDto(
    val orderType: Int,
    val storeNo: String,
    val status: Int? = null,
    val channelTradeNo: String?,
    val orderNo: String? = null,
    val current: Int,
    val size: Int
)
