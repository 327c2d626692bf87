/*
 * Mutable payment record whose fields all start null, apart from the merchant number.
 */
package com.hd.order.api.response

import com.quarovo.base.AppConfig

/**
 * mchtNo defaults to AppConfig.mchtNo, which is read again each time an instance is built without
 * one.
 */
data class BasePayRequestVoList(
    var origTradeNo: String? = null,
    var orderNo: String? = null,
    var isCash: Boolean? = null,
    var timestamp: String? = null,
    var mchtNo: String = AppConfig.mchtNo,
    var payMode: Int? = null,
    var transAmount: Long? = null,
)
