/*
 * Pages through a goods sales ranking and publishes the accumulated rows through liveData. Each
 * queryGoodsRank call fetches one page of ten from querySalesRank and resets the list on page 1,
 * otherwise appending. toChartItems gives each goods record a running rank, carried across pages
 * by rankOffset, that follows currentPage.
 */
package com.hd.statements.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quarovo.base.AppConfig
import com.hd.statements.api.response.GoodsRankResp
import com.hd.statements.bean.MoneyChartListData
import kotlinx.coroutines.launch

class MoneyChartViewModel : BaseStatementsViewModel() {
    private val dataList = arrayListOf<MoneyChartListData>()
    val liveData : MutableLiveData<ArrayList<MoneyChartListData>> = MutableLiveData()

    private var currentPage = 1

    // Rank number given to the first item of the next loaded page
    private var rankOffset = 1

    private fun toChartItems(list: List<GoodsRankResp.GoodsRank>): List<MoneyChartListData> {
        val items = arrayListOf<MoneyChartListData>()
        // The reset is keyed to the page being converted, since currentPage is incremented
        // afterwards. Three pages of 10 records are ranked 1–10, 11–20 and 21–30.
        if (currentPage == 1) rankOffset = 1
        list.forEachIndexed { index, rank ->
            items.add(
                MoneyChartListData(rankOffset + index,rank.goodsCode,rank.goodsName,rank.goodsSpecs,rank.salesVolumes,rank.salesAmount)
            )
        }
        rankOffset += list.size
        return items
    }


    fun queryGoodsRank(startTime: String, endTime: String,rankType: Int, isRefresh: Boolean) {
        if (isRefresh) {
            // A refresh only moves the page back to 1. The old rows are cleared only when that
            // page's records arrive.
            currentPage = 1
        }
        val requestBody = mapOf(
            "startTime" to startTime,
            "endTime" to endTime,
            "rankType" to "$rankType",
            "mchtNo" to AppConfig.mchtNo,
            "storeNo" to AppConfig.storeNo,
            "size" to "10",
            "current" to "$currentPage"
        )
        viewModelScope.launch {
            val goodsRank = repository.querySalesRank(requestBody)
            if (null != goodsRank && !goodsRank.records.isNullOrEmpty()) {
                if (currentPage == 1) {
                    dataList.clear()
                    dataList.addAll(toChartItems(goodsRank.records!!))
                } else {
                    dataList.addAll(toChartItems(goodsRank.records!!))
                }
                liveData.value = dataList
                currentPage++
                endRefresh()
            } else {
                // After the first page, an empty reply means no more data. The existing rows stay
                // shown, and the page counter is left where it was.
                if(currentPage == 1) {
                    emptyView()
                }
                endRefresh()
            }
        }
    }
}
