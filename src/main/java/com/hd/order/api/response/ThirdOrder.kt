/*
 * Holds one order record as an immutable value, whose data class equality, hashing, toString and
 * copy cover every constructor property.
 */
package com.hd.order.api.response

/**
 * Only goodsAmount, packAmount and totalOriginalAmount (default 0) and invoiceTitle, taxpayerId,
 * mealFlag and prepareCompletedTime (default null) may be omitted, using named arguments since
 * statusDesc has no default. distribAmount, distribType, payAmount and totalCouponAmount are
 * non-null Int, while cancelTime and finishTime are Any?, so readers must check their type.
 */
data class ThirdOrder(
    val appointTime: String?,
    val cancelRemark: String?,
    val cancelTime: Any?,
    val createTime: String?,
    val distribAmount: Int,
    val distribType: Int,
    val finishTime: Any?,
    val goodsAmount: Int? = 0,
    val id: Int?,
    val isDelete: Int?,
    val mchtName: String?,
    val mchtNo: String?,
    val orderIndex: String?,
    val orderNo: String?,
    val orderType: Int?,
    val packAmount: Int? = 0,
    val payAmount: Int, //实付金额
    val payMode: Int?,
    val payTime: String?,
    val payType: Int?,
    val receiveAddress: String?,
    val receiveName: String?,
    val receivePhone: String?,
    val recordVersion: Double?,
    val remark: String?,
    val showOrderNo: String?,
    val status: Int?,
    val storeName: String?,
    val storeNo: String?,
    val takeCode: String?,
    val thirdCreateTime: String?,
    val thirdSource: Int?,
    val totalCouponAmount: Int, //优惠券优惠金额
    val totalOriginalAmount: Int? = 0, //订单金额
    val updateTime: String?,
    val updateUser: Int?,
    val updateUserName: String?,
    val userId: Int?,
    val invoiceTitle: String? = null, // 发票抬头
    val taxpayerId: String? = null, // 纳税人识别号
    val mealFlag: Int? = null, //餐标类型
    val prepareCompletedTime: String? = null, //延时发起筹备时间
    val statusDesc: String?
)
