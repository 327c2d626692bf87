/*
 * Mutable goods search and paging criteria; pageSize and size default to ten, totalRows to zero,
 * and the store number comes from AppConfig.
 */
package com.hd.management.api.request

import com.quarovo.base.AppConfig

data class QueryGoodsDTO(
    var current: Int,
    var goodsSearchType: String,
    var composeType: Int,
    var status: Int?,
    var goodsName: String?,
    var goodsCode: String?,
    var goodsBarCode: String?,
    var sellChannel: Int,
    var pageSize: Int = 10,
    var size: Int = 10,
    var totalRows: Int = 0,
    var storeNo: String = AppConfig.storeNo
)
