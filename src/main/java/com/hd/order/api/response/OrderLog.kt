package com.hd.order.api.response

/**
 * 订单日志
 */
data class OrderLog(
    val createTime:String?,
    val id: Int?,
    val isDelete: Int?,
    val logType: Int = 0,//日志类型
    val mchtName: String?,
    val mchtNo: String?,
    val message: String?,
    val operateId: Int?,
    val operateName: String?,
    val operateType: Int?,
    val orderNo: String?,
    val orderType: Int?,
    val storeName: String?,
    val storeNo: String?,
    val logTypeStr: String

)
