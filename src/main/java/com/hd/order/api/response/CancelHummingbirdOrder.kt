/*
 * Pairs a CanceData payload with a string result code and untyped error fields.
 */
package com.hd.order.api.response

data class CancelHummingbirdOrder(
    val data: CanceData,
    val errorCode: Any,
    val errorDesc: Any,
    val resultCode: String
)
