/*
 * Reports an operation on an order with its status, optional paid amount and pickup code.
 */
package com.hd.order.api.request

import com.quarovo.base.AppConfig

/**
 * When storeNo is omitted, it takes AppConfig.storeNo as read at the moment of construction.
 */
class OrderOperateStatusAmountDto(
    val orderNo: String,
    val operateType: Int,

    val operateStatus: Int,

    val payAmount: Long?,

    /*取餐码*/
    val takeCoe: String?,

    /*门店id*/
    val storeNo: String = AppConfig.storeNo,
)
