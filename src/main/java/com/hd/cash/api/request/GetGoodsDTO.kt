/*
 * Paged request for one menu's goods in a store; 30 per page unless set.
 */
package com.hd.cash.api.request

data class GetGoodsDTO(
    val storeNo: String,
    val menuId: String,
    val current: Int,
    val size: Int = 30,
    val type: Int = 2
)
