/*
 * Has the same three required identifier strings as CancelOrderReasonDto, but as a separate type.
 */
package com.hd.order.api.request

data class CheckOrderFeesDto(val mchtNo: String, val storeNo: String, val orderNo: String)
