/*
 * Request naming a merchant, its business type and one store; every field is required.
 */
package com.hd.order.api.request

data class UnprocessedOrderDto(
    val mchtBizType:Int,
    val mchtNo:String,
    val storeNo:String,
)
