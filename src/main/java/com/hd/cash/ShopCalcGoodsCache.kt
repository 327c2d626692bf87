package com.hd.cash

import com.hd.cash.api.response.ShopCalcGoodsResp

object ShopCalcGoodsCache {
    /**
     * A single holder for the whole process, null until something is assigned.
     */
    var shopCalcGoods: ShopCalcGoodsResp? = null
}
