/*
 * Carries store menu reordering, pairing each menu id with its menuOrder; type defaults to 2.
 */
package com.hd.management.api.request

import com.quarovo.base.AppConfig

data class UpdateMenuOrderDTO(
    val storeMenus: List<StoreMenus>,
    val storeNo: String = AppConfig.storeNo,
    val type: Int = 2
) {
    data class StoreMenus(
        val menuOrder: Int,
        val id: Int
    )
}
