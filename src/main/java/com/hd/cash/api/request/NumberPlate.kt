/*
 * Request body holding only the merchant number, defaulted from AppConfig.mchtNo each time an
 * instance is built.
 */
package com.hd.cash.api.request

import com.quarovo.base.AppConfig

data class NumberPlate(
    val mchtNo: String = AppConfig.mchtNo
)
