package com.quarovo.common.bean

/**
 * goodsPrice is in fen, so 1250 means 12.50 yuan.
 */
data class RefundgoodsSkuList(
        var id: Int? = null,//订单ID
        var goodsSkuCode: String? = null,//string 菜品SKU编码
        var goodsPrice: Long? = null,//number($int64) 菜品价格 单位：分
        var goodsRefundNum: Int? = null,//integer($int32) 退款菜品数量
)
