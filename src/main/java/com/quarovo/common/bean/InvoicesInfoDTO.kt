/*
 * An immutable invoice record holding the amount and every identifier as strings.
 */
package com.quarovo.common.bean

data class InvoicesInfoDTO(
    val mchtNo: String,
    val storeNo: String,
    val invoiceSource: String,
    val recordSource: String,
    val orderNo: String,
    val amount: String,
    val boxSn: String
)
