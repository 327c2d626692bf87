package com.hd.order.api.response

/**
 * des: 订单Api返回
 */
data class CreateHummingbirdOrder(
    val data: CreateData,
    val errorCode: Any,
    val errorDesc: Any,
    val resultCode: String
)
