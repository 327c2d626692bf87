/*
 * mchtNo and storeNo default to the AppConfig values read at each construction.
 */
package com.hd.order.api.request

import com.quarovo.base.AppConfig

/**
 * The defaulted fields come first, so a caller that skips them must pass orderNo and isConfirm by
 * name.
 */
data class ConfirmOrderCancel(
        val mchtNo: String = AppConfig.mchtNo,
        val storeNo: String = AppConfig.storeNo,
        val orderNo: String,
        val isConfirm: Int
)
