package com.hd.duty.api.request

/**
 * 获取收银订单信息
 * storeNo 门店编号
 * mchtNo 商户号
 * mchtUserId 商户用户id
 *
 */
data class DutyOrderInfoDto(
    val storeNo: String,
    val mchtNo: String,
    val mchtUserId: String
)
