package com.hd.cash.api.request

/** 优惠计算请求 */
data class DiscountDTO(
    val mchtNo: String,              // 商户号
    val storeNo: String,             // 收银门店号
    val transAmount: String,         //(String)交易金额
    val afterGoodsDiscountAmount:String,          //(String)商品优惠后金额
    val expectRealAmount: String?,     // 期望实收金额
    val customDiscountAmount: String?,   // 人为折扣金额

    val recognitionCode: String?,    // 用户支付码
    val startPay: String = "0",     // 是否启用支付轮询
    val payMethod: String?,          // 支付方式
    val figure: String? = null,
    val figureType: String? = null,
    val nonPrivilegeAmount: String? = null // （String）不参与优惠金额
)
