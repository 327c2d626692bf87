/*
 * Body for searchGoods; the store number defaults to AppConfig and size to ten.
 */
package com.quarovo.common.widget.goodsselector.api

import com.quarovo.base.AppConfig

data class ScanGoodsDTO(
    val storeNo: String = AppConfig.storeNo,
    val goodsCode: String? = null,
    val goodsBarCode: String? = null,
    val goodsName: String? = null,
    val current: Int,
    val status: Int = 0,
    val sellChannel: String = "2",
    val size: Int = 10,
    val goodsItemId: Int? = null,
    val composeType: Int? = null,
    val goodsBaseType: String = "GOODS",
    val menuId: Int? = null
)
