/*
 * Duty holds shift handover statistics as nullable strings that default to "", with detail lists
 * that default to null. The nested PayCashDetail and RefundCashDetail rows each turn a payType
 * code into a display label through iText. Codes "0" to "4" map to fixed labels, and any other
 * code is looked up in AppConfig.payConfigs by payCode. The two row classes repeat the same
 * mapping, so a change to one must be copied to the other.
 */
package com.hd.duty.api.response

import com.quarovo.base.AppConfig

data class Duty(
    var storeNo: String? = "",
    val openTime: String? = "",       //开始时间
    val handoverTime: String? = "",         //结束时间
    val payAmountCount: String? = "",         //支付金额统计
    val refundAmountCount: String? = "", //退款金额统计
    val payOrderCount: String? = "", //支付总笔数统计
    val refundOrderCount: String? = "", //退款总笔数统计
    val payCashDetail: List<PayCashDetail>? = null, //支付现金明细列表
    val refundCashDetail: List<RefundCashDetail>? = null, //退款现金明细列表
    val userId: String? = "",         //用户id
    val mchtNo: String? = "",         //商户id
    val mchtName: String? = "",         //商户名称
    val mchtBizType: String? = "", ///商户类型
    val mchtUserId: String? = "", ///商户用户id
    val mchtRoleType: String? = "", ///收银员角色
    val mchtUserName: String? = "", ///商户用户名称
    val storeName: String? = "", //门店名称
    val deviceSn: String? = "", //终端编号
    val cashStartTime: String? = "",//开始日期
    val cashEndTime: String? = ""//截止日期

    ) {
    /**
     * 支付明细
     */
    data class PayCashDetail(
        var payType: String? = "",         //支付类型
        var payAmount: String? = ""         //支付金额
    ) {   //0 现金，1微信,2支付宝,3云闪付,4会员余额
        /**
         * iText is recomputed on each read rather than stored, so it reflects the contents of
         * AppConfig.payConfigs at the moment it is read.
         */
        val iText: String
            get() = when (payType) {
                "0" -> "现金"
                "1" -> "微信"
                "2" -> "支付宝"
                "3" -> "云闪付"
                "4" -> "会员余额"
                else -> {
                    // The result stays at this label when no config matches, which also covers an
                    // empty or null payType unless some config carries that code.
                    var typeName = "未知"
                    // The loop does not stop at the first match, so the last matching config wins;
                    // with configs (7, A) and (7, B), payType "7" yields B.
                    for (config in AppConfig.payConfigs) {
                        if (config.payCode == payType) {
                            typeName = config.payName
                        }
                    }
                    typeName
                }
            }
    }

    /**
     * 退款明细
     */
    data class RefundCashDetail(
        var payType: String? = "",         //支付类型
        var payAmount: String? = ""         //支付金额
    ) {
        //0 现金，1微信,2支付宝,3云闪付,4会员余额
        val iText: String
            get() = when (payType) {
                "0" -> "现金"
                "1" -> "微信"
                "2" -> "支付宝"
                "3" -> "云闪付"
                "4" -> "会员余额"
                else -> {
                    // Refund rows use the same fallback and last-match-wins lookup as
                    // PayCashDetail.
                    var typeName = "未知"
                    for (config in AppConfig.payConfigs) {
                        if (config.payCode == payType) {
                            typeName = config.payName
                        }
                    }
                    typeName
                }
            }
    }
}
