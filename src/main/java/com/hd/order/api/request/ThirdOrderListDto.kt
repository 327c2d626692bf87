/*
 * Queries a merchant's store; the filters default to null, and paging defaults to page 1 of size
 * 10.
 */
package com.hd.order.api.request

data class ThirdOrderListDto(
    val mchtNo: String,
    val showOrderNo: String? = null,
    val status: Int? = null,
    val current : Int = 1,
    val size : Int = 10,
    val storeNo: String,
)
