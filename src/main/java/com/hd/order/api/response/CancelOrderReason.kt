/*
 * Data holder with optional charge and message texts, a required delivery channel and two reason
 * lists.
 */
package com.hd.order.api.response

data class CancelOrderReason(
    val cancelCharge: String? = null,
    val chargeMessage: String? = null,
    val bottomMessage: String? = null,
    val deliveryChannel: Int,
    val reasonAndCodeList: MutableList<ReasonAndCode>,
    val reasonList: ArrayList<String>? = null
)
