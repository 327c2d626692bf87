/*
 * Wraps a nullable category list with an optional edit id, which may hold either marker below.
 */
package com.hd.management.bean

import com.hd.management.api.response.QueryCashierCategoryResp

class CashierCategoryRespData(val data: MutableList<QueryCashierCategoryResp>?, val editId: String? = null) {
    companion object {
        const val EDIT_ADD = "-1"
        const val EDIT_DEL = "-2"
    }
}
