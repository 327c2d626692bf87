/*
 * Carries an order number with a reason as text plus an integer reason code.
 */
package com.hd.order.api.request

data class ThirdMerchantCancelDto(
    val orderNo: String,
    val reason: String,
    val reasonCode: Int
)
