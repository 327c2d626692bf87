/*
 * Holds one store's shift-handover record. Every field is nullable with a default, totals and
 * order counts are strings, and only the handed-over amount is a Long.
 */
package com.hd.duty.api.response

class DutyRecords(
    val id: String? = null,
    val storeNo: String? = "",
    val storeName: String? = "",
    val payAmountCount: String? = "", // 收款总金额
    val refundAmountCount: String? = "",// 总出款金额
    val payOrderCount: String? = "", // 收款总订单数
    val refundOrderCount: String? = "", // 出款总订单数
    val handOverAmount: Long? = 0L,// 交款金额
    val openTime: String? = "", // 开班时间
    val handoverTime: String? = "", // 交班时间
    val createUser: String? = "", // 开单员id
    val createUserName: String? = "",// 开单员
)
