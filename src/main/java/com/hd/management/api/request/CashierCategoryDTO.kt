package com.hd.management.api.request

import com.quarovo.base.AppConfig

//收银机分类
class CashierCategoryDTO(
    val id:Int? = null,
    val menuName:String? = null,
    val storeName: String = AppConfig.name,
    val storeNo: String = AppConfig.storeNo,
    val type:String = "2",
)
