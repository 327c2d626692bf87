/*
 * Pairs an order number with a tip amount held as a Long.
 */
package com.hd.order.api.request

data class ThirdAddFee(
    val orderNo: String,
    val tipAmount: Long
)
