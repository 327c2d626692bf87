/*
 * Holds one page of refund records and turns each record's raw price and status code into display
 * text, a background drawable and a text colour. The status-based methods read the mutable status
 * field on each call, so changing status changes all three results.
 */
package com.hd.order.api.response

import android.graphics.drawable.Drawable
import com.quarovo.base.utils.MoneyUtils
import com.quarovo.base.utils.ResourceUtils
import com.hd.order.R

class Refund(
    val size: Int? = null,
    val current: Int? = null,
    val pages: Int? = null,
    val total: Int? = null,
    val records: MutableList<Records>? = null
) {
    data class Records(
        val id: Long? = null,
        val orderNo: String? = null,
        val realName: String? = null,
        val mobile: String? = null,
        val goodsNum: String? = null,
        val orderPrice: String? = null,
        val applyTime: String? = null,
        val payTime: String? = null,
        val reason: String? = null,
        val dineWay: Int? = null,
        var status: Int? = null,
    ) {
        fun payMoney(): String {
            // Requires orderPrice to hold a whole number of cents: for example "1250" is parsed to
            // 1250 and passed to formatCents, while a null orderPrice throws.
            return "￥ ${MoneyUtils.formatCents(orderPrice?.toLong()!!)}"
        }

        // Refund status codes: 5 pending review, 6 pending refund, 7 refunded, 8 refused
        fun payStatus(): String {
            return when (status) {
                5 -> "待审核"
                6 -> "待退款"
                7 -> "已退款"
                8 -> "拒绝退款"
                else -> ""
            }
        }

        fun statusBg(): Drawable {
            // Only codes 7 and 8 get their own drawable; 5, 6, null and any other code share the
            // default one.
            return when (status) {
                7 -> ResourceUtils.getDrawable(R.drawable.order_status_green)
                8 -> ResourceUtils.getDrawable(R.drawable.order_status_gray)
                else-> ResourceUtils.getDrawable(R.drawable.order_status_mise)
            }
        }

        /**
         * Uses the same grouping as statusBg, so a refunded or refused record's colour matches its
         * background.
         */
        fun statusColor(): Int {
            return when (status) {
                7 ->  ResourceUtils.getColor(R.color.status_greens)
                8 -> ResourceUtils.getColor(R.color.status_gray)
                else -> ResourceUtils.getColor(R.color.orange)
            }
        }
    }
}
