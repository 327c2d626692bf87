/*
 * Response model for one order's refund detail, holding order, buyer, store and amount fields plus
 * nested lists of goods and process steps and an optional refund record. Every field is nullable.
 * Some amounts default to 0, while others, such as payAmount, default to null. The nested
 * GoodsInfo and OrderProcess types turn raw values into display text, and RefundInfo only holds
 * data.
 */
package com.hd.order.api.response

import com.quarovo.base.utils.MoneyUtils

class RefundDetail(
        val id: String? = "",
        val orderNo: String? = null,
        val orderSource: String? = null,
        val applyTime: String? = null,
        val realName: String? = null,
        val mobile: String? = null,
        val address: String? = null,
        val status: Int? = null,
        val payMode: Int? = null,
        val payTime: String? = null,
        val payAmount: Long? = null,
        val distribAmount: Long? = 0,
        val goodsAmount: Long? = 0,
        val distribType: Int? = null,
        val couponAmount: Long? = 0,
        val discountAmount: Long? = 0,
        val diyDiscountAmount: Long? = 0,
        val storeAddress: String? = null,
        val storeTelephone: String? = null,
        val takeCode: String? = null,
        val packAmount: Long? = 0,
        val remark: String? = null,
        val dineWay: Int? = null,
        val goodsInfo: List<GoodsInfo>? = null,
        val orderProcess: List<OrderProcess>? = null,
        val refundInfo: RefundInfo? = null
) {

    data class OrderProcess(
            val applyTime: String? = null,
            var status: Int = -1,
            val userName: String? = null,
            var count: Int? = null
    ) {
        /**
         * Status codes 0 through 10 each map to a fixed label. Any other value, including the
         * default -1, falls to the else label.
         */
        fun processStatus(): String {
            return when (status) {
                0 -> "创建订单"
                1 -> "取消订单"
                2 -> "支付"
                3 -> "申请退款"
                4 -> "发货"
                5 -> "收货"
                6 -> "订单完成"
                7 -> "待审核"
                8 -> "审核通过"
                9 -> "退款中"
                10 -> "拒绝退款"
                else -> "未知"
            }
        }
    }

    data class GoodsInfo(
            val goodsName: String? = null,
            val goodsSpec: String? = null,
            val goodsPrice: String? = "0",
            val goodsNum: Int? = 0,
            val goodsTotalPrice: String? = null,
            val goodsImgUrl: String? = null,
            val composeGoods: List<ComposeGoods>? = null
    ) {
        /**
         * goodsPrice must be non-null and a whole-number string such as "1250", because it is
         * parsed with toLong and then formatted as cents.
         */
        fun money(): String {
            return MoneyUtils.formatCents(goodsPrice!!.toLong())
        }

        /**
         * Uses the same price parse as money, so it has the same precondition, and appends
         * goodsNum after an x.
         */
        fun numAndPrice(): String {
            return "￥ ${MoneyUtils.formatCents(goodsPrice!!.toLong())} x $goodsNum"
        }
    }

    data class RefundInfo(
            val applyDate: String? = null,
            val message: String? = "",
            val refundPrice: Long? = null,
            val payPrice: Long? = null

    )
}
