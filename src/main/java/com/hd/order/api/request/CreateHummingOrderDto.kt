/*
 * Pairs the three identifier strings with an integer deliveryChannel, and every field is required.
 */
package com.hd.order.api.request

data class CreateHummingOrderDto(
        val mchtNo: String,
        val storeNo: String,
        val orderNo: String,
        val deliveryChannel: Int
)
