/*
 * Carries a store's open state; merchant and store numbers default to AppConfig values when built.
 */
package com.hd.management.api.request

import com.quarovo.base.AppConfig

data class SysConfigStoreStatesDTO(
        // 商户号
        val mchtNo: String = AppConfig.mchtNo,
        // 门店合并号
        val storeNo: String = AppConfig.storeNo,
        val type: Int? = null,
        // 是否营业
        val isOpen: Int? = null
)
