package com.hd.management.api.request

import com.quarovo.base.AppConfig

/**
 * 修改估清商品状态
 */
data class UpdateGuQingGoodsStatusDTO(
    //门店号
    val storeNo: String = AppConfig.storeNo,
    //商户号
    val mchtNo: String = AppConfig.mchtNo,
    //商品sku编码
    val skuCode: String,
    // 估清状态
    val clearStatus: Int,
    // 商品编号
    val goodsCode: String,
    //估清的库存
    val quantity: String?,
    //明日的库存
    val nextDayQuantity: String?
)
