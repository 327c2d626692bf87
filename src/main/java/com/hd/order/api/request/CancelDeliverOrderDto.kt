/*
 * Groups mchtNo, storeNo and orderNo with a required cancelReason.
 */
package com.hd.order.api.request

data class CancelDeliverOrderDto(
        val mchtNo: String,
        val storeNo: String,
        val orderNo: String,
        val cancelReason: String,
        val otherReason: String? = null,
        val cancelCharge: String? = null,
        val cancelReasonCode: String? = null
)
