/*
 * Identifies a merchant business type, merchant and store for an order-status request; all three
 * values are required.
 */
package com.hd.cash.api.request

data class OrderStatusDTO(
    val mchtBizType: Int,
    /* 商户号 */
    val mchtNo: String,
    /* 门店编号 */
    val storeNo: String
)
