/*
 * Models one page of table records: paging counts plus a list of rows, each deriving its text
 * color from its people count.
 */
package com.hd.cash.api.response

import com.quarovo.base.utils.ResourceUtils
import com.hd.cash.R

class TablePage(
    val size: Int? = 0,
    val current: Int? = 0,
    val pages: Int? = 0,
    val total: Int? = 0,
    var records: List<Records>? = null
) {

    data class Records(
        var tableRecordId: Long? = null,
        val tableAreaId: Long? = null,
        val tableId: Long? = null,
        val tableNo: String? = "",
        val peopleNum: Int = 0,
        val goodsAmount: String? = "",
        var tableOpenTime: String? = "",
        val changeTableDesc: String? = "",
        val orderNum: Int = 0
    ) {
        /**
         * Resolved on each read: a people count of 0 gives text_black, and any other count gives
         * white.
         */
        val textColor: Int
            get() {
                val color =
                    if (peopleNum == 0) R.color.text_black else R.color.white
                return ResourceUtils.getColor(color)
            }

        /**
         * Declared in the body, so equals, hashCode and copy ignore it.
         */
        var diningTime: String = ""
    }
}
