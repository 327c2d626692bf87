/*
 * Immutable result of a scan verification, with an optional message, a status code and an order
 * number.
 */
package com.quarovo.base.bean

data class ScanVerificationBean(
    val message: String? = null,
    val operateStatus : Int,
    val orderNo : String
)
