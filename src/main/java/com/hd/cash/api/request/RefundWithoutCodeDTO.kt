package com.hd.cash.api.request

import com.hd.cash.bean.GoodsSkuList

// 无码商品加入退款队列
data class RefundWithoutCodeDTO(
        val storeNo: String,
        val storeName: String,
        val payAmount: Long,
        val goodsSkuList: List<GoodsSkuList>,
        val orderType: Int = 1,
        val orderSource: Int = 1,
        val distribType: Int = 0, // 配送类型( 0: 自提(pos关联)1: 普通快递  3: 同城配送)
        val payType: Int = 1, // 支付方式  1为实时退 2为线下退
        val freeOrder: Int = 1//是否免单 (0: 非免单 1: 免单),
)
