/*
 * Store-keyed order request with optional status and order-number filters, plus required current
 * and size integers.
 */
package com.hd.order.api.request

data class UnderlineOrderDto(
    val storeNo:String,
    val status:Int? = null,
    val channelTradeNo:String?,
    val orderNo:String? = null,
    val current:Int,
    val size:Int,
)
