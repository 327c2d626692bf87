/*
 * Wraps ThirdOrderDetailData with a resultCode; errorCode and errorDesc are typed Any, so any
 * value fits.
 */
package com.hd.order.api.response

data class ThirdOrderDetails(
    val data: ThirdOrderDetailData,
    val errorCode: Any,
    val errorDesc: Any,
    val resultCode: String
)
