/*
 * Carries one order log entry, with every field optional, and turns the operator name into a
 * labelled string plus a View visibility constant.
 */
package com.quarovo.common.bean

import android.text.TextUtils
import android.view.View

data class OrderLogs(val logType: Long? = null, val message: String? = null,
                     val createTime: String? = null, val operateName: String? = null,
                     val deliveryPhone: String? = null, var count: Int? = null,
                     val cancelReason: String? = null) {
    fun name(): String {
        return "操作人：$operateName"

    }

    fun nameIsVisibility(): Int {
        // A null or empty operator name gives GONE.
        return if (TextUtils.isEmpty(operateName))
            View.GONE else View.VISIBLE
    }
}
