/*
 * Loads the payee report for the configured merchant and store and turns its records into list
 * rows for the sales chart. queryPayeeReport runs the repository call on viewModelScope, publishes
 * a non-null response through payeeReportData, shows the empty view otherwise, then ends the
 * refresh. toChartListData is a separate pure mapping that callers apply to the report's records.
 */
package com.hd.statements.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quarovo.base.AppConfig
import com.hd.statements.api.response.PayeeReportResp
import com.hd.statements.bean.SalesChartListData
import kotlinx.coroutines.launch

class SalesChartViewModel : BaseStatementsViewModel() {
    /**
     * 营业统计
     */
    val payeeReportData = MutableLiveData<PayeeReportResp>()

    /**
     * 收款员报表查询
     */
    fun queryPayeeReport(startTime: String) {
        // Merchant and store numbers are read from AppConfig each time the query runs.
        val map = mapOf(
            "mchtNo" to AppConfig.mchtNo,
            "storeNo" to AppConfig.storeNo,
            "startTime" to startTime
        )

        viewModelScope.launch {
            repository.queryPayeeReport(map)
                ?.let(payeeReportData::setValue)
                ?: emptyView()
            // Runs after either branch, so the refresh indicator stops whether or not data
            // arrived.
            endRefresh()
        }
    }

    private fun nullToEmpty(str: String?): String {
        // Maps null to "", so a missing bound still gives a readable range.
        return if (str.isNullOrEmpty()) "" else str
    }

    /**
     * 转换列表数据
     */
    fun toChartListData(list: List<PayeeReportResp.PayeeRecordVo>?): List<SalesChartListData> {
        val resultList = mutableListOf<SalesChartListData>()
        // A null list yields an empty result; rows keep the input order.
        list?.forEach { info ->
            resultList.add(
                SalesChartListData(
                    name = info.mchtUserName,
                    total = info.totalAmount,
                    salesMoney = info.salesAmount,
                    discount = info.discountAmount,
                    refundMoney = info.refundAmount,
                    salesCount = info.salesOrderCount,
                    refundCount = info.refundOrderCount,
                    time = nullToEmpty(info.startTime) + " ~ " + nullToEmpty(info.endTime)
                )
            )
        }
        return resultList
    }
}
