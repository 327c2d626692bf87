/*
 * Carries goods reordering for menu menuId, pairing each goods id with its showOrder; type
 * defaults to 2.
 */
package com.hd.management.api.request

import com.quarovo.base.AppConfig

data class UpdateMenuGoodsDTO(
    val orders: List<StoreMenusGoods>,
    val storeNo: String = AppConfig.storeNo,
    val type: Int = 2,
    val menuId: String
) {
    data class StoreMenusGoods(
        val showOrder: Int,
        val id: Int
    )
}
