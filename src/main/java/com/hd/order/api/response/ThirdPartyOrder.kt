/*
 * Wraps ThirdPartyData with a resultCode; errorCode and errorDesc are typed Any, so any value
 * fits.
 */
package com.hd.order.api.response

data class ThirdPartyOrder(
    val data: ThirdPartyData,
    val errorCode: Any,
    val errorDesc: Any,
    val resultCode: String,
    )
