/*
 * Request body that adds goods codes to one menu, with store fields defaulting from AppConfig.
 */
package com.hd.management.api.request

import com.quarovo.base.AppConfig

class AddCashierCategoryGoodsDTO(
    var goods:List<String>,
    var menuId:Int,
    val storeName: String = AppConfig.name,
    val storeNo: String = AppConfig.storeNo,
    val type:String = "2",
)
