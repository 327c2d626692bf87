package com.hd.cash.api.response

/**
 * @Description 会员基本信息
 */
data class BaseVipInfo(
    val headImageUrl: String, // 头像
    val levelIdentityName: String, // 名称
    val balance: String, // 余额
    val totalCoupons: String, // 优惠券
    val totalMembercards: String, // 储值卡
    val totalTimesServices: String, // 次卡
    val bonus: String, // 积分
)
