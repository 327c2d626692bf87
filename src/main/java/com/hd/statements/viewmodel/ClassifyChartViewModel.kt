/*
 * Loads a category ranking page by page and publishes the accumulated rows through liveData.
 * queryGoodsRank requests the current page, then replaces the list on page 1 or extends it on
 * later pages. toChartItems numbers rows continuously through rankOffset, so the row number and
 * currentPage advance together.
 */
package com.hd.statements.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quarovo.base.AppConfig
import com.hd.statements.api.response.CategoryRankResp
import com.hd.statements.bean.CategoryChartListData
import kotlinx.coroutines.launch

class ClassifyChartViewModel : BaseStatementsViewModel() {
    private val dataList = arrayListOf<CategoryChartListData>()
    val liveData = MutableLiveData<List<CategoryChartListData>>()

    private var currentPage = 1

    // Rank number given to the first item of the next loaded page
    private var rankOffset = 1

    private fun toChartItems(list: List<CategoryRankResp.CategoryRank>): List<CategoryChartListData> {
        val items = arrayListOf<CategoryChartListData>()
        // currentPage is still the page just fetched, because it grows only after conversion. For
        // example, page 1 with 10 records gives ranks 1–10 and leaves rankOffset at 11, so page 2
        // starts at 11.
        if (currentPage == 1) rankOffset = 1
        list.forEachIndexed { index, rank ->
            items.add(
                CategoryChartListData(
                    rankOffset + index,
                    rank.categoryName,
                    rank.salesVolumes,
                    rank.salesAmount
                )
            )
        }
        rankOffset += list.size
        return items
    }


    /**
     * isRefresh restarts at page 1. Otherwise the next unloaded page is requested, ten rows at a
     * time.
     */
    fun queryGoodsRank(startTime: String,endTime: String,rankType: Int,isRefresh: Boolean) {
        if (isRefresh) {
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
            val goodsRank = repository.queryCategoryRank(requestBody)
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
                // A null or empty reply shows the empty view only on page 1. On later pages the
                // loaded rows stay and currentPage does not advance, so the same page is requested
                // again.
                if (currentPage == 1) {
                    emptyView()
                }
                endRefresh()
            }
        }
    }
}
