/*
 * Request body for closing a table; mchtNo and storeNo default to AppConfig values read when each
 * instance is built.
 */
package com.hd.cash.api.request

import com.quarovo.base.AppConfig

data class CloseTableDTO(
    val id: Int,
    val mchtNo: String = AppConfig.mchtNo,

    val storeNo: String = AppConfig.storeNo,
    val tableNo: String? = null
)
