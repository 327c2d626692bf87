/*
 * Holds one order record from an API response as an immutable data class. Cancel, finish and pay
 * times are typed Any, so callers must check their runtime type before use. Only operateStatus and
 * operateDesc may be null.
 */
package com.hd.order.api.response

/**
 * Every property is declared in the primary constructor, so the generated equals, hashCode,
 * toString, copy and componentN functions cover all fields.
 */
data class Record(
    val appointTime: String,
    val cancelRemark: String,
    val cancelTime: Any,
    val createTime: String,
    val distribAmount: Int,
    val distribType: Int,
    val finishTime: Any,
    val goodsAmount: Int,
    val id: Int,
    val isDelete: Int,
    val mchtName: String,
    val mchtNo: String,
    val orderIndex: String,
    val orderNo: String,
    val orderType: Int,
    val packAmount: Int,
    val payAmount: Int,
    val payMode: Int,
    val payTime: Any,
    val payType: Int,
    val receiveAddress: String,
    val receiveName: String,
    val receivePhone: String,
    val recordVersion: Double,
    val remark: String,
    val showOrderNo: String,
    val status: Int,
    val storeName: String,
    val storeNo: String,
    val takeCode: String,
    val thirdCreateTime: String,
    val thirdSource: Int,
    val totalCouponAmount: Int,
    val updateTime: String,
    val updateUser: Int,
    val updateUserName: String,
    val userId: Int,
    val operateStatus: String?,//订单操作时的过渡状态值
    val operateDesc: String?,//订单操作时的操作描述
    val statusDesc:String,
)
