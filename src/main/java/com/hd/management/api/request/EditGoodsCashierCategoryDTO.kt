/*
 * Request body linking menu ids to goods codes; store fields default from AppConfig at
 * construction.
 */
package com.hd.management.api.request

import com.quarovo.base.AppConfig

class EditGoodsCashierCategoryDTO (
    val menus: List<Long>,
    var goods: List<String>?=null,
    val type: Int = 2,
    val storeName: String = AppConfig.name,
    val storeNo: String = AppConfig.storeNo
)
