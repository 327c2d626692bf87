/*
 * Only groups query type codes 0 to 3 and a "-1" NOT_CUST value as constants; instances hold no
 * data.
 */
package com.hd.cash.api.response

/**
 * 会员信息
 */
class VipInfo {

    companion object {
        const val QUERY_TYPE_FULL_DISCOUNT = 0
        const val QUERY_TYPE_VIP = 1
        const val QUERY_TYPE_COUPONS = 2
        const val QUERY_TYPE_DISCOUNT = 3
        const val NOT_CUST = "-1"
    }
}
