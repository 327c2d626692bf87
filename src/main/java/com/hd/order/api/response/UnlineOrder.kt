/*
 * Models a paged list of offline orders and turns each order's raw fields into display values. The
 * outer class carries the paging counters and the record list. Each record maps its numeric status
 * code to a label, a background drawable and a text color through ResourceUtils, and formats
 * payAmount as a currency string. The three status helpers all read the same mutable status field,
 * so they stay in step if it is reassigned.
 */
package com.hd.order.api.response

import android.graphics.drawable.Drawable
import com.quarovo.base.utils.MoneyUtils
import com.quarovo.base.utils.ResourceUtils
import com.hd.order.R

/**
 * Paged response wrapper whose fields are all nullable and default to null, so callers must handle
 * a missing records list as well as an empty one.
 */
class UnlineOrder(
    val size :Int? = null,
    val current :Int? = null,
    val pages :Int? = null,
    val total :Int? = null,
    val records: List<Records>? = null
){
    /**
     * 线下订单
     */
    data class Records(
        val id: Int? = null,
        val storeName: String? = "",
        val goodsNum: String? = "0",
        val orderNo: String? = "",
        val receiveName: String? = "",
        val receivePhone: String? = "",
        val orderAmount: String? = "",
        val discount: String? = "",
        val payAmount: String = "0",
        val createTime: String? = "",
        var status: Int? = null, // 0 未支付 1待出餐 2配送中 3已完成 4已取消 5待支付 6退款待审核 7退款成功 8退款拒绝 10超时未接单
        val payMode: String? = "",
        val orderSource: String? = "",
        // 是否是扫码下单
        val qrOrder: Int? = null,
    ){

        /**
         * Returns orderNo as is; the status field is not read here.
         */
        fun orderStatues(): String? {
            return orderNo
        }

        /**
         * payAmount is parsed with toLong, so an empty or decimal string such as "12.5" throws
         * NumberFormatException; "1250" is passed to formatCents as 1250L and prefixed with "￥ ".
         */
        fun payMoney(): String {
            return "￥ ${MoneyUtils.formatCents(payAmount.toLong())}"
        }
        /**
         * Handles codes 11 and 12 as well as those in the status field's comment; null, 9 or any
         * code above 12 falls to the unknown label.
         */
        fun payStatus(): String {
            return when (status) {
                0 -> ResourceUtils.getString(R.string.pending_payment)
                1 -> ResourceUtils.getString(R.string.to_delivered)
                2 -> ResourceUtils.getString(R.string.shipped)
                3 -> ResourceUtils.getString(R.string.completed)
                4 -> ResourceUtils.getString(R.string.cancelled)
                5 -> ResourceUtils.getString(R.string.pending)
                6 -> ResourceUtils.getString(R.string.pending_refund)
                7 -> ResourceUtils.getString(R.string.refunded)
                8 -> ResourceUtils.getString(R.string.refusal_refund)
                10 -> ResourceUtils.getString(R.string.merchant_missed_orders)
                11 -> ResourceUtils.getString(R.string.refuse_take_orders)
                12 -> ResourceUtils.getString(R.string.to_mentioned)
                else -> ResourceUtils.getString(R.string.unknown)
            }
        }

        /**
         * Only codes 2, 3, 4 and 12 get a non-gray background; every other code, including null,
         * gets order_status_gray.
         */
        fun statusBg(): Drawable {
            return when (status) {
                0 -> ResourceUtils.getDrawable(R.drawable.order_status_gray)
                1 -> ResourceUtils.getDrawable(R.drawable.order_status_gray)
                2 -> ResourceUtils.getDrawable(R.drawable.order_status_blue)
                3 -> ResourceUtils.getDrawable(R.drawable.order_status_green)
                4 -> ResourceUtils.getDrawable(R.drawable.gray_search_shape_corners2dp)
                5 -> ResourceUtils.getDrawable(R.drawable.order_status_gray)
                6 -> ResourceUtils.getDrawable(R.drawable.order_status_gray)
                7 -> ResourceUtils.getDrawable(R.drawable.order_status_gray)
                8 -> ResourceUtils.getDrawable(R.drawable.order_status_gray)
                10 -> ResourceUtils.getDrawable(R.drawable.order_status_gray)
                11 -> ResourceUtils.getDrawable(R.drawable.order_status_gray)
                12 -> ResourceUtils.getDrawable(R.drawable.order_status_mise)
                else -> ResourceUtils.getDrawable(R.drawable.order_status_gray)
            }
        }

        /**
         * Follows the same code split as statusBg, except that code 4 keeps the gray text color
         * while its background differs.
         */
        fun statusColor(): Int {
            return when (status) {
                0 -> ResourceUtils.getColor(R.color.status_gray)
                1 -> ResourceUtils.getColor(R.color.status_gray)
                2 -> ResourceUtils.getColor(R.color.status_blue)
                3 -> ResourceUtils.getColor(R.color.status_greens)
                4 -> ResourceUtils.getColor(R.color.status_gray)
                5 -> ResourceUtils.getColor(R.color.status_gray)
                6 -> ResourceUtils.getColor(R.color.status_gray)
                7 -> ResourceUtils.getColor(R.color.status_gray)
                8 -> ResourceUtils.getColor(R.color.status_gray)
                10 -> ResourceUtils.getColor(R.color.status_gray)
                11 -> ResourceUtils.getColor(R.color.status_gray)
                12 -> ResourceUtils.getColor(R.color.orange)
                else -> ResourceUtils.getColor(R.color.status_gray)
            }
        }
    }
}
