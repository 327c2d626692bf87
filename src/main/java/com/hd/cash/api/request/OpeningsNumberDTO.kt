/*
 * Request body holding only the merchant number, defaulted from AppConfig.mchtNo each time an
 * instance is built.
 */
package com.hd.cash.api.request

import com.quarovo.base.AppConfig

data class OpeningsNumberDTO(
    /* 商户号 */
    val mchtNo: String = AppConfig.mchtNo

)
