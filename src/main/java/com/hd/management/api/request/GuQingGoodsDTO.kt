/*
 * Paged search request whose three text filters and clearStatus may each be null; the store number
 * defaults.
 */
package com.hd.management.api.request

import com.quarovo.base.AppConfig

data class GuQingGoodsDTO(
    val current: Int,
    val goodsBarCode: String?,
    val goodsCode: String?,
    val goodsName: String?,
    val storeNo: String = AppConfig.storeNo,
    val clearStatus: Int?
)
