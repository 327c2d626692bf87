/*
 * Turns the store's per-payment-mode amounts for a time range into chart slices.
 * queryPayModeStatistic fetches the list with store settings from AppConfig. toPayModeChartData
 * then colors each slice, sums the amounts into totalAmount and sorts the slices largest first.
 * The caller reads that total right after conversion to pick between the empty view and publishing
 * chartLiveData, and the refresh is ended on every path.
 */
package com.hd.statements.viewmodel

import android.graphics.Color
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quarovo.base.AppConfig
import com.hd.statements.api.response.PayModeResp
import com.hd.statements.api.response.PayModeStatisticResp
import com.hd.statements.bean.PayAnalysisChartData
import kotlinx.coroutines.launch

class PayAnalysisChartModel : BaseStatementsViewModel() {
    val chartLiveData: MutableLiveData<List<PayAnalysisChartData>> = MutableLiveData()

    private var totalAmount: Long = 0

    /**
     * Palette of 15 colors, applied by position to the payment modes in response order.
     */
    private val colors: List<Int> = arrayListOf(
        Color.parseColor("#f3574f"),
        Color.parseColor("#67d285"),
        Color.parseColor("#fe718a"),
        Color.parseColor("#008577"),
        Color.parseColor("#6DD400"),
        Color.parseColor("#ff8200"),
        Color.parseColor("#5087fd"),
        Color.parseColor("#fbd94f"),
        Color.parseColor("#964efc"),
        Color.parseColor("#7585a2"),
        Color.parseColor("#83d0ef"),
        Color.parseColor("#b4b7ba"),
        Color.parseColor("#46A9A8"),
        Color.parseColor("#26ff914a"),
        Color.parseColor("#c7d9fd")
    )

    /**
     * Repeats the palette enough times to cover size, always yielding more than size entries. With
     * 15 colors, size 10 gives multiples 0 and 15 entries, while size 20 gives multiples 1. The
     * loop 0..1 runs twice and yields 30 entries, so colors[index] stays in range.
     */
    private fun buildColors(size: Int): List<Int> {
        val multiples = size / colors.size
        println("getColors: $multiples")
        val items = arrayListOf<Int>()
        if (multiples > 0) {
            for (i in 0..multiples) {
                items.addAll(colors)
            }
        } else {
            items.addAll(colors)
        }
        println("getColors: colors:${items.size}")
        return items
    }

    private fun toStatisticChartData(payModeStatisticData: PayModeStatisticResp): List<PayAnalysisChartData> {
        val chartData = arrayListOf<PayAnalysisChartData>()
        totalAmount = 0
        chartData.add(
            PayAnalysisChartData("支付宝", payModeStatisticData.alipayAmount)
        )
        chartData.add(
            PayAnalysisChartData("会员余额", payModeStatisticData.balanceAmount)
        )
        chartData.add(
            PayAnalysisChartData("现金", payModeStatisticData.cashAmount)
        )
        chartData.add(PayAnalysisChartData("其他", payModeStatisticData.otherAmount))
        chartData.add(
            PayAnalysisChartData("银联", payModeStatisticData.unionpayAmount)
        )
        chartData.add(
            PayAnalysisChartData("微信", payModeStatisticData.wechatAmount)
        )
        chartData.forEach { chart ->
            totalAmount += chart.payMoney
        }
        if (chartData.size > 1) {
            chartData.sortWith(compareByDescending { it.payMoney })
        }
        return chartData
    }

    private fun toPayModeChartData(list: List<PayModeResp>): List<PayAnalysisChartData> {
        val mData = arrayListOf<PayAnalysisChartData>()
        // totalAmount is reset on every conversion, so it reflects only the latest response.
        totalAmount = 0
        val colors = buildColors(list.size)
        list.forEachIndexed { index,payModeData ->
            totalAmount += payModeData.payAmount
            val item = PayAnalysisChartData(payModeData.payName, payModeData.payAmount)
            // The color is assigned before sorting, so each mode keeps the color of its position
            // in the response, not its rank.
            item.color = colors[index]
            mData.add(item)
        }
        if (mData.size > 1) {
            mData.sortWith(compareByDescending { it.payMoney })
        }
        return mData
    }

    /**
     * 查询支付统计
     */
    fun queryPayModeStatistic(startTime: String, endTime: String, orderType: Int) {
        val params = mapOf(
            "mchtNo" to AppConfig.mchtNo,
            "storeNo" to AppConfig.storeNo,
            "orderType" to orderType.toString(),
            "startTime" to startTime,
            "endTime" to endTime
        )
        viewModelScope.launch {
            val payMode = repository.queryPayModeStatistic(params)
            if(null != payMode) {
                val chartData = toPayModeChartData(payMode)
                // An empty list, or one whose amounts sum to zero or less, shows the empty view
                // instead of the chart. In that case chartLiveData keeps its previous value.
                if (totalAmount <= 0) {
                    emptyView()
                } else {
                    chartLiveData.value = chartData
                    notEmptyView()
                }
            }else{
                emptyView()
            }
            endRefresh()

        }
    }
}
