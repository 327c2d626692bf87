/*
 * Holds one order log entry and derives the operator label and its view visibility.
 */
package com.hd.order.api.response

import android.text.TextUtils
import android.view.View

data class OrderLogs(
    val logType: Long? = null,
    val message: String? = null,
    val createTime: String? = null,
    val operateName: String? = null,//操作人姓名
    val deliveryPhone:String? = null,//配送电话
    var count: Int? = null,//数量
    val cancelReason:String? = null,//取消原因
){
    fun name():String{
        return "操作人：${operateName}"
    }

    /**
     * Null or empty operateName gives GONE, because name() would otherwise show the text null.
     */
    fun nameIsVisibility():Int{
        return if (TextUtils.isEmpty(operateName)) View.GONE else View.VISIBLE
    }
}
