/*
 * One payment-mode total in queryPayModeStatistic's list; no field is nullable.
 */
package com.hd.statements.api.response

data class PayModeResp(
    val payMode: Int,
    val payName: String,
    val payAmount: Long
)
