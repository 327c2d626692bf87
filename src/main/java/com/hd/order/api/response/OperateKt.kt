/*
 * Turns order source codes into localized display names through ResourceUtils. The JvmName
 * annotation names the generated class OperateKt, so Java callers reach both top-level functions
 * as static methods of that class.
 */
@file:JvmName("OperateKt")

package com.hd.order.api.response

import com.quarovo.base.utils.ResourceUtils
import com.hd.order.R

// Maps an order source code to its display name.
fun orderResourceName(orderSource: String?): String {
    // Matching is by exact string, so "01", " 1" or null falls to the unknown label; codes 0 and
    // 8, 2 and 3, and 12 and 13 each share one label.
    return when (orderSource) {
        "0" -> ResourceUtils.getString(R.string.hd_hsh)
        "1" -> ResourceUtils.getString(R.string.erp_pay_order)
        "2" -> ResourceUtils.getString(R.string.app_pay_order)
        "3" -> ResourceUtils.getString(R.string.app_pay_order)
        "4" -> ResourceUtils.getString(R.string.live_pay_order)
        "5" -> ResourceUtils.getString(R.string.m823_pay_order)
        "6" -> ResourceUtils.getString(R.string.hpos_pay_order)
        "7" -> ResourceUtils.getString(R.string.m821_pay_order)
        "8" -> ResourceUtils.getString(R.string.hd_hsh)
        "9" -> ResourceUtils.getString(R.string.pc_pay_order)
        "10" -> ResourceUtils.getString(R.string.dragonfly_pay_order)
        "11" -> ResourceUtils.getString(R.string.m820_pay_order)
        "12" -> ResourceUtils.getString(R.string.business_small_programe)
        "13" -> ResourceUtils.getString(R.string.business_small_programe)
        else -> {
            ResourceUtils.getString(R.string.unknown_order)
        }
    }
}

// Maps a third-party platform source code to its display name.
fun thirdOrderResourceName(mThirdSource: Int?): String {
    // A null or any value outside 1 to 4, such as 0 or 5, yields the unknown-order label.
    return when (mThirdSource) {
        1 -> ResourceUtils.getString(R.string.mei_tuan_sale)
        2 -> ResourceUtils.getString(R.string.e_liao_ma_retail)
        3 -> ResourceUtils.getString(R.string.mei_tuan_food)
        4 -> ResourceUtils.getString(R.string.e_liao_ma_food)
        else -> {
            ResourceUtils.getString(R.string.unknown_order)
        }
    }
}
