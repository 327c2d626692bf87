/*
 * Requests refund details for one order, identified by a string id.
 */
package com.hd.order.api.request

data class RefundOrderDetailDto(val orderId: String)
