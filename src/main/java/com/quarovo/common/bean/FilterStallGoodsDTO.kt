/*
 * Carries a goods filter request. The store and merchant numbers default to AppConfig values, read
 * each time an instance is built.
 */
package com.quarovo.common.bean

import com.quarovo.base.AppConfig

data class FilterStallGoodsDTO(
    val id: String,
    val goodsMenuType: Int,
    val goodsCodeList: List<String>,
    val storeNo: String = AppConfig.storeNo,
    val mchtNo: String = AppConfig.mchtNo
)
