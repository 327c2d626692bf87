/*
 * Holds an order number and an optional shipping fee that stays null unless given.
 */
package com.hd.order.api.request

data class ThirdCallTakeWayDto(
    val orderNo: String,
    val shippingFee: Long? = null
) {
}
