/*
 * Drives a paged goods list. The two public search methods fix an on-sale flag and delegate to
 * queryGoods, which stores the request and the page; queryGoodsResult then fetches that page,
 * appends its records to goodList and republishes it. Each update method sends one attribute
 * change through the repository. On success it either reloads page 1 with the last stored request
 * or bumps a counter that observers watch. The stored request exists only after a search, so
 * updateGoodState and updateSaleChannel must follow one.
 */
package com.hd.management.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quarovo.common.utils.DecimalUtils
import com.hd.management.api.request.QueryGoodsDTO
import com.hd.management.bean.GoodListLiveData
import com.hd.management.constant.EditState
import kotlinx.coroutines.launch

class GoodsInfoViewModel : BaseGoodsManagementViewMode() {

    var goodsId = 0
    var totalLiveData = MutableLiveData<Int>()
    var totalPages = 0

    /**
     * Grows by one per successful inventory update, so refreshCountLiveData gets a new value each
     * time.
     */
    private var refreshCount = 0
    var refreshCountLiveData = MutableLiveData<Int>()


    private lateinit var queryGoodsParams: QueryGoodsDTO
    /**
     * Next page to request; queryGoodsResult advances it only after a non-empty page.
     */
    private var page = 1
    val goodList = ArrayList<GoodListLiveData>()
    val goodListLiveData: MutableLiveData<ArrayList<GoodListLiveData>> = MutableLiveData()

    private fun queryGoods(
        goodsSearchType: String,
        keyword: String?,
        type: String?,
        brandId: String?,
        status: Int,
        pageSize: Int,
        reset: Boolean,
        onSale: String
    ) {
        // Without reset the pages follow on, e.g. after pages 1 and 2 have loaded, the next
        // request asks for page 3.
        if (reset) {
            page = 1
        }
        // onSale is parsed with toInt, so it must be numeric; the search methods pass "1" or "0".
        queryGoodsParams = QueryGoodsDTO(
            current = page,
            goodsSearchType = goodsSearchType,
            composeType = onSale.toInt(),
            status = pageSize,
            goodsName = keyword,
            goodsCode = type,
            goodsBarCode = brandId,
            sellChannel = status
        )
        viewModelScope.launch {
            queryGoodsResult()
            // endRefresh runs in the same coroutine, only after the result has been applied.
            endRefresh()
        }
    }

    private suspend fun queryGoodsResult() {
        repository.queryGoods(queryGoodsParams)?.let {
            totalLiveData.value = it.total
            // An empty first page shows the empty view; an empty later page leaves both list and
            // page unchanged, so paging stops there.
            if (it.records.isNullOrEmpty()) {
                page.takeIf { it == 1 }?.let {
                    emptyView()
                }
            } else {
                page.takeIf { it == 1 }?.let {
                    goodList.clear()
                }
                it.records?.forEach {
                    goodList.add(
                        GoodListLiveData(
                            name = it.goodsName,
                            specs = it.goodsSpecs,
                            price = DecimalUtils.centsToYuan(it.sPrice),
                            type = it.sellChannel,
                            id = it.goodsId,
                            url = it.titleImgUrl
                        )
                    )
                }
                // The same list instance is published each time, holding every page loaded since
                // the last first-page load.
                goodListLiveData.value = goodList
                page++
            }
        } ?: page.takeIf { it == 1 }?.let {
            // A null response shows the empty view on the first page and changes nothing on later
            // pages.
            emptyView()
        }
    }

    private fun incrementRefreshCount() {
        refreshCount++
        refreshCountLiveData.value = refreshCount
    }


    fun searchGoodsOn(
        goodsSearchType: String,
        keyword: String?,
        type: String?,
        brandId: String?,
        status: Int,
        pageSize: Int,
        reset: Boolean
    ) {
        queryGoods(
            goodsSearchType = goodsSearchType,
            keyword = keyword,
            type = type,
            brandId = brandId,
            status = status,
            pageSize = pageSize,
            reset = reset,
            onSale = "1"
        )
    }

    fun searchGoodsOff(
        goodsSearchType: String,
        keyword: String?,
        type: String?,
        brandId: String?,
        status: Int,
        pageSize: Int,
        reset: Boolean
    ) {
        queryGoods(
            goodsSearchType = goodsSearchType,
            keyword = keyword,
            type = type,
            brandId = brandId,
            status = status,
            pageSize = pageSize,
            reset = reset,
            onSale = "0"
        )
    }

    fun updateGoodState(status: Int) {
        mapOf("goodsId" to goodsId, "status" to status).let {
            viewModelScope.launch {
                // Only a true result triggers the reload of page 1 with the last search request;
                // this path does not call endRefresh.
                repository.updateGoodAttribute(it).takeIf { it }?.let {
                    EditState.edit()
                    page = 1
                    queryGoodsParams.current = page
                    queryGoodsResult()
                }
            }
        }
    }

    fun updateInventory(goodsBaseId: Long, inventoryFlag: String) {
        mapOf("goodsBaseId" to goodsBaseId, "inventoryFlag" to inventoryFlag).let {
            viewModelScope.launch {
                // On success the cached detail takes the new flag, and the counter tells observers
                // to refresh.
                repository.updateInventory(it).takeIf { it }?.let {
                    EditState.edit()
                    goodDetail.inventoryFlag = inventoryFlag
                    incrementRefreshCount()
                }
            }
        }
    }

    fun updateSaleChannel(saleChannel: Int, pos: Int? = 0) {
        // pos is sent as the goods id; an explicit null fails at !!, and the default is 0.
        mapOf("goodsId" to pos!!, "sellChannel" to saleChannel).let {
            viewModelScope.launch {
                repository.updateGoodAttribute(it).takeIf { it }?.let {
                    page = 1
                    queryGoodsParams.current = page
                    queryGoodsResult()
                    EditState.edit()
                }
            }
        }
    }

}
