/*
 * Top-section settings; orderIndex has no default and must be given, while every other field
 * defaults.
 */
package com.hd.setting.api.response

data class TopInfo(
    var fontSize: Int = 3,
    var fontStyle: Int = 0,
    var orderIndex: Int,
    var orderType: Int = 0,
    var receiptNumber: Int =0,
    var storeName: Int = 0,
    var appointTime: Int = 0,
    var required: String? = ""
)
