/*
 * Paged goods query for one menu; mutable menuId and current allow reuse across pages.
 */
package com.hd.management.api.request

import com.quarovo.base.AppConfig

class QueryCashierCategoryGoodsDTO(
    var menuId: Int,
    var current: Int,
    val size: Int = 10,
    val storeNo: String = AppConfig.storeNo,
    val type: String = "2"
)
