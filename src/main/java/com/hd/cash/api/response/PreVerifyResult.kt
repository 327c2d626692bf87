/*
 * Immutable result pairing an order number with a required list of Records.
 */
package com.hd.cash.api.response

data class PreVerifyResult(
    val orderNo: String,
    val checkGoodsSkuCodeList: List<Records>
)
