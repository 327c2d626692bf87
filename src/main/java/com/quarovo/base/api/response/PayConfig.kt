/*
 * Payment configuration entry; its string flags are checked against the companion constants.
 */
package com.quarovo.base.api.response

/**
 * 付款配置
 */
data class PayConfig(
        val id: String,
        var payCode: String,
        var payName: String,
        val type: String,
        var wtDefault: String,//0不请求，1请求
        var wtDisable: String//0-有效，1-无效

) {
    /**
     * Values repeat across groups, e.g. "0" is NOT_DEFAULT, ENABLE, TYPE_CASH and TYPE_CUSTOMER,
     * so a value only has meaning alongside the field it is compared with.
     */
    companion object {
        /** 默认不请求 */
        const val NOT_DEFAULT = "0"
        /** 默认请求*/
        const val DEFAULT = "1"

        /** 有效*/
        const val ENABLE = "0"
        /** 无效*/
        const val DISABLE = "1"

        /** 余额支付 （游戏支付类型配置）*/
        const val TYPE_BALANCE = "4"
        /** 现金支付 （游戏支付类型配置）*/
        const val TYPE_CASH = "0"
        /** 二维码扫码支付 （游戏支付类型配置）*/
        const val TYPE_SCAN = "99"

        /** 正常支付游戏类型（支付渠道配置）*/
        const val TYPE_DEFAULT = "1"
        /** 通过商户扫描支付（支付渠道配置）*/
        const val TYPE_CUSTOMER = "0"
    }
}
