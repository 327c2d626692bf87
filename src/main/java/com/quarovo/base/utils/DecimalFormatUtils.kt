/*
 * Formats a number with exactly two decimals, e.g. 3.14159 to "3.14".
 */
package com.quarovo.base.utils

import java.text.DecimalFormat

fun formatTwoDecimals(num: Double): String {
    val format  = "0.00" // 指定格式
    val df = DecimalFormat(format)
    return df.format(num)
}
