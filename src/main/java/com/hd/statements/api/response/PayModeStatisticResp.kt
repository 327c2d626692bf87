/*
 * Per-channel amount breakdown; only orderType is nullable, and the six amounts are non-null
 * Longs.
 */
package com.hd.statements.api.response

class PayModeStatisticResp(
    var orderType: Int?,
    var cashAmount: Long,
    var wechatAmount: Long,
    var alipayAmount: Long,
    var unionpayAmount: Long,
    var balanceAmount: Long,
    var otherAmount: Long,
)
