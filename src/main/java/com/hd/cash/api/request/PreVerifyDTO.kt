/*
 * Immutable request body holding goods SKUs, business type and table record id, with the store
 * number defaulting to AppConfig.
 */
package com.hd.cash.api.request

import com.quarovo.base.AppConfig
import com.hd.cash.bean.GoodsSkuList

data class PreVerifyDTO(
    val goodsSkuList: List<GoodsSkuList>,
    val mchtBizType: Int,
    val storeNo: String = AppConfig.storeNo,
    val tableRecordId: String?,

) {
}
