/*
 * Holds one page of online orders: size, current, pages and total describe the page, while records
 * lists the orders. Both levels implement Serializable, so a whole page or a single record can be
 * passed on as serialized data.
 */
package com.hd.order.api.response

import java.io.Serializable

class OnlineOrder(
    val size: Int? = null,
    val current: Int? = null,
    val pages: Int? = null,
    val total: Int? = null,
    val records: List<Records>? = null
) : Serializable {

    /**
     * Only distribType has no default, so every record must be built with it; status and the two
     * logistics fields are var and can change after creation.
     */
    data class Records(
        val id: Int? = null,
        val storeName: String? = "",
        val goodsNum: String?="0",
        val orderNo: String? = "",
        val receiveName: String? = "",
        val receivePhone: String? = "",
        val orderAmount: String? = "",
        val discount: String? = "",
        val payAmount: String = "",
        val createTime: String? = "",
        var status: Int? = null,
        var logisticsCompany: Int? = null,
        var logisticsStatus: Int? = null,
        val payMode: String? = "",
        val orderSource: String? = "",
        val preOrderType: Int? = null,
        val distribType: Int,
        val dineWay: Int? = null,
    ):Serializable
}
