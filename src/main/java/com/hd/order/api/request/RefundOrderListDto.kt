/*
 * Paged refund order query for one store, where status and orderNo are optional.
 */
package com.hd.order.api.request

data class RefundOrderListDto(
    val storeNo: String,
    val status: Int? = null,
    val orderNo: String? = null,
    val current: Int,
    val size: Int
)
