/*
 * Pairs a payment type with its amount, plus a display color and percentage text.
 */
package com.hd.statements.bean

class PayAnalysisChartData(
    val payType: String,
    val payMoney: Long
) {
    /**
     * 颜色
     */
    var color: Int = 0
    /**
     * 百分比
     */
    var percentage: String = ""
}
