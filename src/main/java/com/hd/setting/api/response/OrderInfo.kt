/*
 * All fields have defaults; stallName comes after required, which matters for positional
 * construction.
 */
package com.hd.setting.api.response

data class OrderInfo(
    var fontSize: Int = 3,
    var fontStyle: Int = 0,
    var orderNo: Int = 0,
    var createTime: Int = 0,
    var cashierName: Int = 0,
    var required: String? = "",
    var stallName: Int = 0,
)
