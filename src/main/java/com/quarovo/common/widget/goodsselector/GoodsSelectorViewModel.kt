/*
 * Loads pages of goods for a goods selector and turns server records into GoodsSelectorData,
 * publishing each page through goodsSelectorData as a ListData that says whether to append and
 * whether more pages exist. searchGoods builds a request from the scan type and text via
 * createScanDTO and picks the endpoint by SearchType. It advances pageIndex only after a page
 * comes back with records, so the next call without isRefresh fetches the following page. Category
 * trees are also converted into SelectorNode trees, and batch inventory-flag updates are sent
 * while a progress dialog is shown.
 */
package com.quarovo.common.widget.goodsselector

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quarovo.base.api.response.QueryCategoryResp
import com.quarovo.base.viewmodel.BaseViewModel
import com.quarovo.base.viewmodel.bean.ListData
import com.quarovo.common.helper.StringHelper
import com.quarovo.common.utils.DecimalUtils
import com.quarovo.common.widget.goodsselector.GoodsSelector.SearchType
import com.quarovo.common.widget.goodsselector.api.GoodsSearchResp
import com.quarovo.common.widget.goodsselector.api.GoodsSelectorRepository
import com.quarovo.common.widget.goodsselector.api.ScanGoodsDTO
import com.quarovo.common.widget.goodsselector.api.UpdateBatchDTO
import com.quarovo.common.widget.goodsselector.bean.GoodsSelectorData
import com.quarovo.common.widget.goodsselector.bean.GoodsSku
import com.quarovo.common.widget.multipleselector.SelectorNode
import kotlinx.coroutines.launch

class GoodsSelectorViewModel : BaseViewModel() {
    val goodsSelectorData: MutableLiveData<ListData<GoodsSelectorData>> = MutableLiveData()

    var lastSearchType: SearchType? = null

    private var apiRepository: GoodsSelectorRepository = GoodsSelectorRepository.instance

    /**
     * Next page to request, starting at 1; reset by searchGoods with isRefresh true and moved
     * forward only when a non-empty page arrives.
     */
    private var pageIndex = 1

    private fun createScanDTO(
        scanType: String, scanContent: String?,
        composeType: Int?, goodsItemId: Int? = -1,
        menuId: Int? = null
    ): ScanGoodsDTO? {
        val pageIndex = pageIndex
        // No search text together with the default goodsItemId of -1 means an unfiltered page; a
        // null goodsItemId does not count as -1 and falls through to the type checks.
        if (scanContent.isNullOrEmpty() && goodsItemId == -1) {
            return ScanGoodsDTO(current = pageIndex, composeType = composeType, menuId = menuId)
        }
        // The first substring found in scanType decides the field: 名称 fills goodsName, 条码
        // goodsBarCode, 编码 goodsCode, and 分类 goodsCode plus goodsItemId. Any other type returns
        // null, and searchGoods then sends no request and publishes nothing.
        if (scanType.contains("名称")) {
            return ScanGoodsDTO(goodsName = scanContent, current = pageIndex, composeType = composeType, menuId = menuId)
        } else if (scanType.contains("条码")) {
            return ScanGoodsDTO(goodsBarCode = scanContent, current = pageIndex, composeType = composeType, menuId = menuId)
        } else if (scanType.contains("编码")) {
            return ScanGoodsDTO(goodsCode = scanContent, current = pageIndex, composeType = composeType, menuId = menuId)
        } else if (scanType.contains("分类")) {
            return ScanGoodsDTO(
                goodsCode = scanContent, goodsItemId = goodsItemId, current = pageIndex,
                composeType = composeType, menuId = menuId
            )
        }

        return null
    }

    private fun toGoodsSelectorData(
        data: MutableList<GoodsSearchResp.Records>,
        isShowSku: Boolean
    ): MutableList<GoodsSelectorData> {
        val goodsSelectorDataList = mutableListOf<GoodsSelectorData>()

        for (patient in data) {
            val skuList = mutableListOf<GoodsSku>()
            // Only records with two or more sell specs get one sku per spec, with spec names
            // joined by two spaces (a trailing pair included) and a missing price taken as 0. A
            // null or one-entry list yields a single sku from the record's own skuCode, with no
            // spec text and price 0.
            if (patient.goodsSellSpeclist?.size ?: 0 > 1) {
                for (buyOneGivenOneFree in patient.goodsSellSpeclist!!) {
                    val specNameString = StringBuilder()
                    buyOneGivenOneFree.list?.forEach {
                        specNameString.append("${it.specName}  ")
                    }
                    skuList.add(
                        GoodsSku(
                            StringHelper.orDefault(buyOneGivenOneFree.skuCode, ""),
                            specNameString.toString(),
                            buyOneGivenOneFree.price ?: 0L
                        )
                    )
                }
            } else {
                skuList.add(GoodsSku(StringHelper.orDefault(patient.skuCode, ""), "", 0L))
            }
            // Whichever sku was added last is marked checked.
            skuList.last().isChecked = true
            val itemNameStrBuilder = StringBuilder()
            // Item names are joined with "/" and barcodes with "; ", with no separator after the
            // last entry: ["A", "B"] gives "A/B".
            patient.itemNameList?.forEachIndexed { index, s ->
                if (index == patient.itemNameList!!.size - 1) {
                    itemNameStrBuilder.append(s)
                } else {
                    itemNameStrBuilder.append("${s}/")
                }
            }
            val barCodeStrBuilder = StringBuilder()
            patient.goodsBarCodeList?.forEachIndexed { index, s ->
                if (index == patient.goodsBarCodeList!!.size - 1) {
                    barCodeStrBuilder.append(s)
                } else {
                    barCodeStrBuilder.append("${s}; ")
                }
            }
            goodsSelectorDataList.add(
                GoodsSelectorData(
                    StringHelper.orDefault(patient.goodsBaseId, ""),
                    StringHelper.orDefault(patient.goodsCode, ""),
                    StringHelper.orDefault(barCodeStrBuilder.toString(), ""),
                    StringHelper.orDefault(patient.goodsName, ""),
                    StringHelper.orDefault(patient.goodsSpecs, ""),
                    itemNameStrBuilder.toString(),
                    "¥" + DecimalUtils.centsToYuan(patient.sPrice ?: 0L),
                    skuList, isShowSku, patient.hasMenu, false, patient.inventoryFlag
                ).apply {
                    sourceData = patient
                }
            )
        }

        return goodsSelectorDataList
    }

    fun searchGoods(
        scanType: String, scanContent: String?, composeType: Int?,
        isRefresh: Boolean = false, isShowSku: Boolean = true, searchType: SearchType,
        goodsItemId: Int? = -1, menuId: Int? = null
    ) {
        if (isRefresh) {
            pageIndex = 1
        }
        lastSearchType = searchType
        // The page is captured before launching, so the response is judged against the page it
        // asked for even if pageIndex changes meanwhile.
        val requestedPage = pageIndex
        createScanDTO(scanType, scanContent, composeType, goodsItemId, menuId)?.let {
            viewModelScope.launch {
                val resp = when (searchType) {
                    SearchType.COMPOSE -> apiRepository.searchGoods("api/merchantapi/goods/base/v1/page", it)
                    SearchType.CATEGORY -> apiRepository.searchGoods("api/merchantapi/goods/v1/page", it)
                }
                val die = ListData<GoodsSelectorData>()
                if (resp != null && !resp.records.isNullOrEmpty()) {
                    // Page 1 replaces the list and later pages append; with resp.pages = 3, page 2
                    // reports hasMore true and page 3 false, after which pageIndex becomes 4.
                    die.isAdd = requestedPage != 1
                    die.data = toGoodsSelectorData(resp.records.toMutableList(), isShowSku)
                    die.hasMore = requestedPage < resp.pages
                    goodsSelectorData.value = die

                    pageIndex = requestedPage + 1
                } else {
                    // An empty first page publishes null, while an empty later page publishes an
                    // append with no data and hasMore false, leaving pageIndex unchanged.
                    if (requestedPage == 1) {
                        goodsSelectorData.value = null
                    } else {
                        die.isAdd = true
                        die.data = null
                        die.hasMore = false
                        goodsSelectorData.value = die
                    }
                }
            }
        }
    }

    private fun toCategorySelectorNode(src: List<QueryCategoryResp.Children>?): List<SelectorNode>? {
        // Null or empty input returns null, which is what marks a leaf: its next stays null rather
        // than an empty list.
        if (src.isNullOrEmpty() || src.isEmpty()) {
            return null
        }
        val die = mutableListOf<SelectorNode>()
        src.mapTo(die) { item ->
            SelectorNode().also {
                it.id = "${item.id}"
                it.title = item.itemName
                it.next = toCategorySelectorNode(item.children)
            }
        }
        return die
    }

    fun toCategorySelectorNodeList(src: List<QueryCategoryResp.Children>): List<SelectorNode> {
        // src must be non-empty, because an empty list makes the helper return null and the !!
        // then throws.
        return toCategorySelectorNode(src)!!
    }

    fun updateBatch(mGoodsBaseIdList: List<String>, inventoryFlag: Int) {
        // The dialog is dismissed once updateBatch returns; its result is not read.
        showProgressDialog()
        val die = UpdateBatchDTO(goodsBaseIdList = mGoodsBaseIdList, inventoryFlag = inventoryFlag)
        viewModelScope.launch {
            apiRepository.updateBatch("api/merchantapi/goods/base/v1/update_batch", die)

            dismissProgressDialog()
        }
    }
}
