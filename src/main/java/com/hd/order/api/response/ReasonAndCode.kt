/*
 * Pairs a reason text with its string code.
 */
package com.hd.order.api.response

data class ReasonAndCode(
    val reason: String,
    val reasonCode: String,
)
