/*
 * Carries new sort values per goods id, scoped to AppConfig's store by default.
 */
package com.hd.management.api.request

import com.quarovo.base.AppConfig

data class UpdateGoodsClassifySortDTO(
    val goodsItems: List<GoodsItems>,
    val storeNo: String = AppConfig.storeNo
) {
    data class GoodsItems(
        val id: Long,
        val sort: Int
    )
}
