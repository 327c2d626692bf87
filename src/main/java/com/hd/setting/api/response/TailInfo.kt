/*
 * Tail-section settings: font size, font style and four text values, each defaulted.
 */
package com.hd.setting.api.response

data class TailInfo(
    var fontSize: Int = 3,
    var fontStyle: Int = 0,
    var num1: String = "",
    var num2: String = "",
    var num3: String = "",
    var num4: String = ""
)
