package com.hd.order.api.response

/**
 * des: 订单Api返回的数据
 */
data class CreateData(
    val cancelCharge: Any,
    val cancelReason: Any,
    val cancelStatus: Int,
    val createTime: String,
    val deliveryChannel: Int,
    val deliveryFee: Int,
    val deliveryName: Any,
    val deliveryParty: Any,
    val deliveryPhone: Any,
    val deliveryTime: Any,
    val expectFetchTime: Any,
    val goodsWeight: String,
    val id: Int,
    val mchtNo: String,
    val needFetchCode: String,
    val orderNo: String,
    val orderPriceDetailJson: String,
    val orderSource: String,
    val otherReason: Any,
    val outOrderNo: String,
    val predictDuration: String,
    val productId: String,
    val shopId: String,
    val storeNo: String,
    val takeawayOrderDescription: String,
    val takeawayOrderNo: String,
    val takeawayOrderStatus: Int,
    val updateTime: Any
)
