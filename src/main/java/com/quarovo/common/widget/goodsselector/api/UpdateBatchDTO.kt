/*
 * Body for updateBatch; mchtNo defaults to AppConfig, while goodsBaseIdList and inventoryFlag must
 * always be supplied.
 */
package com.quarovo.common.widget.goodsselector.api

import com.quarovo.base.AppConfig

data class UpdateBatchDTO (
    val mchtNo: String = AppConfig.mchtNo,
    val goodsBaseIdList: List<String>,
    val actionType: Int = 2,
    val composeType: Int = 0,
    val inventoryFlag: Int
)
