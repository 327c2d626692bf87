/*
 * Payment request fields, all nullable except mchtNo, which defaults to AppConfig.mchtNo when each
 * instance is built.
 */
package com.quarovo.common.bean

import com.quarovo.base.AppConfig

data class BasePayRequestVoList(
    var origTradeNo: String? = null,
    var orderNo: String? = null,
    var isCash: Boolean? = null,
    var timestamp: String? = null,
    var mchtNo: String = AppConfig.mchtNo,
    var payMode: Int? = null,
    var transAmount: Long? = null
)
