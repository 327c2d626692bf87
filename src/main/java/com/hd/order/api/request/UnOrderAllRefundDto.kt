/*
 * storeNo defaults to AppConfig.storeNo, which is read each time an instance is built without one.
 */
package com.hd.order.api.request

import com.quarovo.base.AppConfig

data class UnOrderAllRefundDto(
    val orderNo: String,
    val operateType: Int,
    val operateStatus: Int,
    val payAmount: Long,
    val storeNo: String = AppConfig.storeNo
)
