/*
 * Describes a payment: the total amount, as a String, and the cash flag are required; mode,
 * barcode and member code are optional.
 */
package com.hd.cash.api.request

data class PayData(
    /*	交易总金额 */
    var transAmount: String,
    /* <!--是否是现金付款 -->*/
    var isCash: Boolean,
    /*<!--付款方式 -->*/
    var payMode: Int? = null,
    /*<!--条形码 -->*/
    var barCode: String? = null,
    /*<!--会员标识码 -->*/
    var memberIdentCode: String? = null

)
