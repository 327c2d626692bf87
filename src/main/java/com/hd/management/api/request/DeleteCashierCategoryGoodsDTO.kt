/*
 * Request body naming one goods code to remove from one menu entry.
 */
package com.hd.management.api.request

import com.quarovo.base.AppConfig

class DeleteCashierCategoryGoodsDTO(
    val id: Int ,
    val menuId: Int,
    val storeNo: String = AppConfig.storeNo,
    val type: String = "2",
    val goodsCode: String
)
