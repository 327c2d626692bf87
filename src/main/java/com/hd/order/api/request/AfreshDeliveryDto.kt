/*
 * Carries an order number and an integer distribType as one immutable value.
 */
package com.hd.order.api.request

data class AfreshDeliveryDto(val orderNo: String, val distribType: Int)
