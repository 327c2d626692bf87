/*
 * Holds one payment record for an order; payMode is the only field that must be supplied.
 */
package com.quarovo.common.bean

data class OrderPayRecords(val orderNo: String? = null, val payMode: Int, val payAmount: Long? = null, val payStatus: Long? = null
                           , val tradeType: Int? = null, val tradeNo: String? = null
                           , val payName: String? = null, val payTime: String? = null)
