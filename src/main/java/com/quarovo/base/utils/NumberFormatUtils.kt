/*
 * Formats a numeric string with a DecimalFormat pattern such as DEFAULT_FORMAT, so "3.14159" gives
 * "3.14". A non-numeric value comes back unchanged.
 */
package com.quarovo.base.utils

import java.math.BigDecimal
import java.text.DecimalFormat

const val DEFAULT_FORMAT = "0.00"

fun formatNumber(value: String?, formatStr: String?): String? {
    var tempStr = value
    try {
        val df = DecimalFormat(formatStr)
        val bd = BigDecimal(value)
        val format = df.format(bd.toDouble())
        tempStr = format
    } catch (e: NumberFormatException) {
        e.printStackTrace()
    }
    return tempStr
}
