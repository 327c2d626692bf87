/*
 * Immutable pair of a required order number and integer type.
 */
package com.quarovo.common.bean

data class ReceiptDetailDTO(
    val orderNo: String,
    val orderType: Int,
)
