package com.quarovo.common.service.log.event

import com.quarovo.common.service.log.LogEvent

/**
 * Names the checkout screens use for kinds of [LogEvent]: a gift is a discount of the whole price,
 * taking a hung order back goes to checkout, dropping a hung order cancels it.
 */
fun GiftLogEvent(goodId: String, name: String, price: Long) = LogEvent.GoodDiscountCut(goodId, name, price)

fun OrderSubmitLogEvent(orderId: String) = LogEvent.CheckoutState(orderId, LogEvent.CheckoutState.CheckoutAction.CHECK_OUT)

fun OrderIdLogEvent(orderId: String) = LogEvent.OrderCancel(orderId)
