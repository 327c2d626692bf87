/*
 * Verification result for an order, keyed by a numeric id, with a status and message.
 */
package com.hd.order.api.request

data class OrderVerifyDto(val orderId: Long, val status: Int, val message: String)
