/*
 * Backs the general cashier screen: each public method builds a request from AppConfig store
 * values and the caller's input, launches a coroutine in viewModelScope, calls cashRepository or
 * cacheRepository, and writes the outcome into one of the MutableLiveData fields the screen
 * observes. Several calls wrap the request in the base class's showProgressDialog and
 * dismissProgressDialog. Menu goods are paged: cashViewActionHandler emits a GoodsList event into
 * a shared flow, and goodsPagingFlow switches to a fresh pager for the latest menuId.
 * queryNeededGoods rewrites a cart list that the caller owns, and only does so when the table's
 * cart reports isDish equal to 0.
 */
package com.hd.cash.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import com.quarovo.base.AppConfig
import com.quarovo.base.api.response.StatusResponse
import com.quarovo.base.paging.PagerHelper.createFlow
import com.quarovo.base.utils.LogUtil
import com.quarovo.base.utils.ResourceUtils
import com.quarovo.base.utils.ToastUtils
import com.hd.cash.R
import com.hd.cash.api.request.AddDishesDTO
import com.hd.cash.api.request.CategoryDTO
import com.hd.cash.api.request.CheckVIPCodeType
import com.hd.cash.api.request.CheckVIPDTO
import com.hd.cash.api.request.GetDishesDTO
import com.hd.cash.api.request.GetGoodsDTO
import com.hd.cash.api.request.GoodsInfoList
import com.hd.cash.api.request.QueryEssentialGoodsDTO
import com.hd.cash.api.request.RefundWithoutCodeDTO
import com.hd.cash.api.request.ScanGoodsDTO
import com.hd.cash.api.request.SearchGoodsDTO
import com.hd.cash.api.response.CategoryInfo
import com.hd.cash.api.response.DishResp
import com.hd.cash.api.response.GoodsListInfo
import com.hd.cash.api.response.GoodsSearchResult
import com.hd.cash.api.response.GoodsSpec
import com.hd.cash.api.response.GoodsSpecAttr
import com.hd.cash.api.response.GoodsSpecPrice
import com.hd.cash.api.response.GuideInfoResp
import com.hd.cash.api.response.PreVerifyResult
import com.hd.cash.api.response.Records
import com.hd.cash.api.response.SpecIdlist
import com.hd.cash.api.response.StoreStatus
import com.hd.cash.bean.GoodsSkuList
import com.hd.cash.bean.Shopping
import com.hd.cash.bean.VIPResult
import com.hd.cash.dialog.GuideSelectData
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

/**
 * 通用收银
 */
class CashViewModel : BaseCashViewModel() {

    /**
     * Set only when addDishes succeeds and the payload is a DishResp.
     */
    val dishResult = MutableLiveData<DishResp>()
    /**
     * Receives whatever refundWithoutCode's repository call returns, including failures.
     */
    val statusResult = MutableLiveData<StatusResponse<Any>>()
    /**
     * Set by getGoodsByScan on SUCCESS. A response without data sets it to null.
     */
    val shoppingItem = MutableLiveData<Shopping>()
    val searchResult = MutableLiveData<GoodsSearchResult>()
    val goodsListInfo = MutableLiveData<GoodsListInfo>()
    val categories = MutableLiveData<List<CategoryInfo>>()
    val goodsSpec = MutableLiveData<GoodsSpec>()
    val goodsSpecAttr = MutableLiveData<GoodsSpecAttr>()
    val goodsSpecPrice = MutableLiveData<GoodsSpecPrice>()
    val guides = MutableLiveData<List<GuideSelectData>>()
    /**
     * Filled by preVerifyGoods through the base class's preVerify callback.
     */
    val preVerifyResult2 = MutableLiveData<PreVerifyResult>()
    /**
     * Set by checkVIPInfo. Statuses outside the four handled ones leave it unchanged.
     */
    val vipResult = MutableLiveData<VIPResult>()


    /**
     * Has no replay buffer, so an emitted event reaches only the collectors that are active at
     * that moment.
     */
    private val cashViewAction = MutableSharedFlow<GoodsEvent>()

    /**
     * flatMapLatest cancels the previous menu's pager when a new GoodsList event arrives, and
     * cachedIn keeps the loaded pages in viewModelScope so that a new collector reuses them
     * instead of reloading.
     */
    val goodsPagingFlow = cashViewAction.filterIsInstance<GoodsEvent.GoodsList>()
        .flatMapLatest {
            getGoodsList(it.menuId)
        }.cachedIn(viewModelScope)

    /**
     * The screen calls this synchronously. emit is a suspend function, so each event is emitted
     * from its own launched coroutine.
     */
    val cashViewActionHandler: (GoodsEvent) -> Unit = {
        when (it) {
            is GoodsEvent.GoodsList -> {
                viewModelScope.launch {
                    cashViewAction.emit(it)
                }
            }
        }
    }

    /**
     * Page keys are 1-based. A null key on the first load means page 1, and each page requests
     * it.loadSize records.
     */
    private fun getGoodsList(menuId: String): Flow<PagingData<Records>> {
        return createFlow {
            val page = it.key ?: 1
            val info = cashRepository.getGoodsList(GetGoodsDTO(
                AppConfig.storeNo,
                menuId,
                page,
                it.loadSize
            ))
            // A null response gives 0 pages and an empty record list, so nextKey is null and
            // paging stops.
            val pages = info?.pages ?: 0
            // With pages = 3, page 1 gives prev null and next 2, page 2 gives 1 and 3, and page 3
            // gives 2 and null.
            PagingSource.LoadResult.Page(
                info?.records ?: arrayListOf(),
                if (page > 1) page - 1 else null,
                if (page < pages) page + 1 else null
            )
        }
    }

    /**
     * Each guide's id fills both the first and the third GuideSelectData argument.
     */
    private fun convertGuides(list: List<GuideInfoResp.Guide>): List<GuideSelectData> {
        val list2 = arrayListOf<GuideSelectData>()
        for (guide in list) {
            list2.add(GuideSelectData(guide.id, guide.name, guide.id))
        }
        return list2
    }

    // 提交加菜，每份商品单独一条
    fun addDishes(list: List<Shopping>, serialNo: String, tableName: String, peopleNum: String) {
        showProgressDialog()
        val list1 = arrayListOf<GoodsInfoList>()
        for (shopping in list) {
            // Each shopping item is expanded into goodNum identical entries: a goodNum of 3 adds
            // three GoodsInfoList rows, and a goodNum of 0 or less adds none.
            repeat(shopping.goodNum) {
                val list3 = GoodsInfoList()
                list3.goodsSkuCode = shopping.skuCode
                list3.goodsDiscountAmount = shopping.discountPrice
                list3.price = shopping.goodsPriceText
                list3.goodsName = shopping.goodsName
                list3.attrNames = shopping.attrNames
                list3.attrIds = shopping.attrIds
                list3.remark = shopping.remark
                // The boolean must flag is sent as 1 or 0.
                list3.mustDish = if (shopping.must) 1 else 0
                list1.add(list3)
            }
        }
        val dto = AddDishesDTO(
            1, list1, AppConfig.storeNo, serialNo, tableName, peopleNum
        )
        viewModelScope.launch {
            val response = cashRepository.addDishes(dto)
            // Only a payload of type DishResp updates dishResult. A successful response carrying
            // anything else is ignored.
            if (response.state == "SUCCESS") {
                val resp = response.response?.data
                if (resp is DishResp) {
                    dishResult.value = resp
                }
            } else {
                val errorCode = response.response?.errorCode ?: ""
                // Among failures, only this error code shows a toast, and only when errorDesc is
                // non-empty. Every other failure is silent.
                if ("NI-03186" == errorCode) {
                    val errorDesc = response.response?.errorDesc
                    if (!errorDesc.isNullOrEmpty()) {
                        ToastUtils.showToast(errorDesc)
                    }
                }
            }
            // Runs after both branches, so the dialog opened before launch always closes once the
            // request returns.
            dismissProgressDialog()
        }
    }

    fun checkVIPInfo() {
        val dto = CheckVIPDTO(CheckVIPCodeType.MEMBER_SALE.value)
        showProgressDialog()
        viewModelScope.launch {
            val result = cashRepository.checkUserVipService(dto)
            // The dialog closes before the result is examined, so it closes on every path,
            // including the early return.
            dismissProgressDialog()
            // Only entries with serviceCode 0 count. A null result becomes an empty list and
            // reports VIPNotAvailable.
            val list = result?.filter { it.serviceCode == 0 } ?: listOf()
            if (list.isEmpty()) {
                vipResult.value = VIPResult.VIPNotAvailable
                return@launch
            }
            // Only the first matching entry decides. NEAR_EXPIRED still counts as available.
            when (list[0].storeStatus()) {
                StoreStatus.ALREADY_MEMBER -> {
                    vipResult.value = VIPResult.VIPAvailable
                }

                StoreStatus.NEAR_EXPIRED -> {
                    vipResult.value = VIPResult.VIPAvailable
                }

                StoreStatus.EXPIRED -> {
                    vipResult.value = VIPResult.VIPExpired
                }

                StoreStatus.NOT_MEMBER -> {
                    vipResult.value = VIPResult.VIPNotAvailable
                }

                else -> {

                }
            }
        }
    }

    /**
     * No progress dialog is shown here, and a failed lookup leaves shoppingItem untouched.
     */
    fun getGoodsByScan(goodsBarCode: String) {
        val dto = ScanGoodsDTO(AppConfig.storeNo, goodsBarCode)
        viewModelScope.launch {
            val response = cashRepository.getGoodsByScan(dto)
            if (response.state == "SUCCESS") {
                shoppingItem.value = response.response?.data as Shopping?
            }
        }
    }

    fun getGoodsCategory(refresh: Boolean = false) {
        val dto = CategoryDTO(AppConfig.storeNo, AppConfig.name)
        viewModelScope.launch {
            // The lambda goes to the server when refresh is true or when the boolean it receives
            // is true, and returns null otherwise. categories takes whatever getGoodsCategoryList
            // returns.
            categories.value = cacheRepository.getGoodsCategoryList { cache ->
                if (refresh || cache) {
                    cashRepository.getGoodsCategory(dto)
                } else {
                    null
                }
            }
        }
    }

    /**
     * A one-off, non-paged fetch of a single page. Its result, null included, replaces
     * goodsListInfo.
     */
    fun getGoodsList(menuId: String, page: Int) {
        val dto = GetGoodsDTO(AppConfig.storeNo, menuId, page)
        viewModelScope.launch {
            goodsListInfo.value = cashRepository.getGoodsList(dto)
        }
    }

    /**
     * Both ids are sent as strings. A null result is dropped, so goodsSpecAttr keeps its previous
     * value.
     */
    fun getGoodsSpec(goodsId: Long, goodsBaseId: Long) {
        val params = mapOf(
            Pair("goodsId", goodsId.toString()),
            Pair("goodsBaseId", goodsBaseId.toString())
        )
        LogUtil.logDebug("getGoodsSpec: $params")
        viewModelScope.launch {
            val goodsSpecAttr = cashRepository.getGoodsSpecAttr(params)
            if (goodsSpecAttr != null) {
                this@CashViewModel.goodsSpecAttr.value = goodsSpecAttr
            }
        }
    }

    /**
     * Unlike getGoodsSpec, the id is sent as a Long and the spec ids as the list itself. A null
     * result keeps the previous price.
     */
    fun getGoodsSpecPrice(goodsId: Long, idList: ArrayList<SpecIdlist>) {
        val params = mapOf(
            Pair("goodsId", goodsId),
            Pair("specIdlist", idList)
        )
        viewModelScope.launch {
            val goodsSpecPrice = cashRepository.getGoodsSpecPrice(params)
            if (goodsSpecPrice != null) {
                this@CashViewModel.goodsSpecPrice.value = goodsSpecPrice
            }
        }
    }

    /**
     * A null response or one with empty records leaves guides unchanged, so earlier matches stay
     * visible.
     */
    fun getGuideInfo(guideName: String) {
        val params = mapOf(
            Pair("storeNo", AppConfig.storeNo),
            Pair("name", guideName)
        )
        viewModelScope.launch {
            val resp = cashRepository.getGuideInfo(params)
            if (resp != null) {
                if (!resp.records.isNullOrEmpty()) {
                    guides.value = convertGuides(resp.records)
                }
            }
        }
    }


    /**
     * Catering cash mode shows the dining title, and every other mode shows the refund-goods
     * title.
     */
    fun getModeTitle() = ResourceUtils.getString(if (AppConfig.isCashMode())
        R.string.dining_str else
        R.string.refund_goods)

    /** The counter picks goods by category: catering's counter, or retail's in 点选模式 (收银模式 setting). */
    fun isDineInMode() = AppConfig.isCashMode() || AppConfig.isRetailMode() && AppConfig.isShowOrNotSetting

    /** Retail's counter in 扫码模式: the scanned goods list. */
    fun isTakeoutMode() = AppConfig.isRetailMode() && !AppConfig.isShowOrNotSetting

    fun isTableMode() = AppConfig.isTableMode()

    // 桌台未点菜时，用必点商品填充购物车
    fun queryNeededGoods(tableId: String?, items: ArrayList<Shopping>, successCallback: () -> Unit) {
        viewModelScope.launch {
            val shopCartDto = GetDishesDTO(
                channelSource = 1,
                storeNo = AppConfig.storeNo, serialNo = tableId ?: ""
            )
            // The cart fetch and the essential-goods fetch run concurrently, and both are keyed by
            // the same tableId, which becomes an empty string when it is null.
            val shopCartResult = async {
                cashRepository.getTablesDishesList(shopCartDto)
            }
            val essentials = async {
                val dto = QueryEssentialGoodsDTO(id = tableId ?: "")
                cashRepository.queryEssentialGoods(dto)
            }
            // A null cart, or any isDish other than 0, ends the coroutine without touching items
            // or calling successCallback.
            val shopping = shopCartResult.await() ?: return@launch
            if (shopping.isDish != 0){
                return@launch
            }
            // A null essentials result also ends the coroutine without calling the callback. An
            // empty list skips the rewrite but still calls it.
            val goods = essentials.await() ?: return@launch
            if (goods.isNotEmpty()) {
                // The caller's list is cleared in place, so whatever the cart held before is
                // replaced by the required goods.
                items.clear()
                goods.forEach {
                    items.add(
                        Shopping(
                            goodsCode = it.goodsCode,
                            goodsName = it.goodsName,
                            titleImgUrl = it.titleImgUrl,
                            isSingle = it.isSingle.toString(),
                            skuCode = it.skuCode,
                            goodsSpecs = it.goodsSpecs,
                            goodNum = it.goodsNum,
                            goodsPrice = it.goodsPrice.toString(),
                            isDiscount = it.isDiscount,
                            discountPrice = it.vipPrice,
                            must = true
                        )
                    )
                }
            }
            // Runs on viewModelScope's main dispatcher, after items has been updated, so the
            // caller can refresh from the list directly.
            successCallback()
        }
    }

    /**
     * The dialog opens before the request, and statusResult is set before it closes.
     */
    fun refundWithoutCode(refundAmount: Long, goodsSkuList: ArrayList<GoodsSkuList>) {
        showProgressDialog()
        val dto = RefundWithoutCodeDTO(
            AppConfig.storeNo,
            AppConfig.name,
            refundAmount,
            goodsSkuList
        )
        viewModelScope.launch {
            statusResult.value = cashRepository.refundWithoutCode(dto)
            dismissProgressDialog()
        }
    }

    /**
     * Showing the dialog is optional, but dismissProgressDialog is called either way once the
     * search returns.
     */
    fun searchGoods(goodsName: String, page: Int, showProgress: Boolean) {
        if (showProgress) {
            showProgressDialog()
        }
        val dto = SearchGoodsDTO(AppConfig.storeNo, goodsName, page)
        viewModelScope.launch {
            searchResult.value = cashRepository.searchGoods(dto)
            dismissProgressDialog()
        }
    }

    /**
     * Copies the list into a mutable list for the base class's preVerify, and passes s through
     * unchanged.
     */
    fun preVerifyGoods(list: List<GoodsSkuList>, s: String?) {
        preVerify(list.toMutableList(), s) {
            preVerifyResult2.value = it
        }
    }
}
