/*
 * Holds the price details for one SKU; clearStatus is the only parameter without a default, so
 * every caller must supply it.
 */
package com.hd.cash.api.response

class GoodsSpecPrice(
    /**
     * 价格
     */
    val price: Long? = 0L,
    /**
     * 商品条码
     */
    val skuCode: String? = "",
    /**
     * 规格属性值
     */
    val composeSpecName: String? = "",

    /**
     * 近效期
     */
    val clearStatus: Int,

    /**
     * 会员价
     */
    val vipPrice: Long? = 0L
)
