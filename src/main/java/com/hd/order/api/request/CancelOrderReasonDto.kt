/*
 * Holds the required mchtNo, storeNo and orderNo strings, none of which may be null.
 */
package com.hd.order.api.request

data class CancelOrderReasonDto(
        val mchtNo: String, val storeNo: String, val orderNo: String
)
