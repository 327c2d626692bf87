package com.hd.management.api.request

import com.quarovo.base.AppConfig

//分类
class CashierCategory(
    val menus:List<Long>,
    val goods:List<String>? = null,
    val type:Int = 2,
    val storeName: String = AppConfig.name,
    val storeNo: String = AppConfig.storeNo
)
