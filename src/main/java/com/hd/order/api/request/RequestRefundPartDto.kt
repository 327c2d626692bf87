/*
 * Carries a merchant number, an order number, a mutable ArrayList of SKU entries and a read-only
 * list of pay entries.
 */
package com.hd.order.api.request

import com.hd.order.api.response.BasePayRequestVoList
import com.hd.order.api.response.RefundgoodsSkuList

data class RequestRefundPartDto(
    val mchtNo: String,
    val orderNo: String,
    val goodsSkuList: ArrayList<RefundgoodsSkuList>,
    val basePayRequestVoList: List<BasePayRequestVoList>
)
