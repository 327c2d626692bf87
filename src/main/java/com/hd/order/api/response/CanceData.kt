/*
 * Holds one order cancellation record as an immutable value; being a data class, it gets equals,
 * hashCode, copy and toString built from every field.
 */
package com.hd.order.api.response

/**
 * Fields typed Any take any non-null value, so readers must check and cast them before use; the
 * Int and String fields have a fixed type.
 */
data class CanceData(
    val cancelCharge: Int,
    val cancelReason: String,
    val cancelStatus: Int,
    val createTime: Any,
    val deliveryChannel: Any,
    val deliveryFee: Any,
    val deliveryName: Any,
    val deliveryParty: Any,
    val deliveryPhone: Any,
    val deliveryTime: Any,
    val expectFetchTime: Any,
    val goodsWeight: Any,
    val id: Int,
    val mchtNo: String,
    val needFetchCode: Any,
    val orderNo: String,
    val orderPriceDetailJson: Any,
    val orderSource: Any,
    val otherReason: Any,
    val outOrderNo: Any,
    val predictDuration: Any,
    val productId: Any,
    val shopId: Any,
    val storeNo: String,
    val takeawayOrderDescription: String,
    val takeawayOrderNo: String,
    val takeawayOrderStatus: Int,
    val updateTime: Any
)
