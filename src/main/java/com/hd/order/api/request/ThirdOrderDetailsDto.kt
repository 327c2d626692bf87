/*
 * Wraps a single order number as an immutable request value.
 */
package com.hd.order.api.request

data class ThirdOrderDetailsDto(
    val orderNo: String
)
