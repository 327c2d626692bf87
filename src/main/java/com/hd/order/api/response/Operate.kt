/*
 * Carries the outcome of an operation on one order, with a message.
 */
package com.hd.order.api.response

class Operate(
    val orderNo: String? = "",
    val operateStatus: Int? = null,
    val message: String? = ""
)
