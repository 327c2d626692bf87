/*
 * Non-null response holding an error description, an integer flag and a Long shipping fee.
 */
package com.hd.order.api.response

data class CallLogisticsData(
    val errorDesc:String,
    val flag:Int,
    val shippingFee:Long
)
