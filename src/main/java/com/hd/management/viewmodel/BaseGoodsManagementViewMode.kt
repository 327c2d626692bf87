/*
 * Loads goods-management data from the repository on viewModelScope and publishes it through
 * LiveData: ordering (cashier) categories, goods categories and a single goods detail.
 * queryGoodDetail maps its response into a GoodDetailLiveData, stores it in goodDetail and posts
 * it, converting composed items through toComposeLiveData. toGoodsData and toSelectDataList are
 * pure conversions for callers holding those published values. Because goodDetail is lateinit,
 * callers check isGoodDetailMissing before reading it.
 */
package com.hd.management.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quarovo.base.AppConfig
import com.quarovo.base.api.response.Category
import com.quarovo.base.api.response.QueryCategoryResp
import com.quarovo.base.viewmodel.BaseViewModel
import com.quarovo.base.viewmodel.SingleLiveEvent
import com.quarovo.common.utils.DecimalUtils
import com.quarovo.common.widget.contentdialog.select.bean.SelectData
import com.hd.management.api.repository.GoodsManagementRepository
import com.hd.management.api.response.ComposeResp
import com.hd.management.api.response.QueryCashierCategoryResp
import com.hd.management.bean.CashierCategoryRespData
import com.hd.management.bean.CombinationGoodsData
import com.hd.management.bean.ComposeLiveData
import com.hd.management.bean.GoodDetailLiveData
import com.hd.management.bean.GoodsData
import com.hd.management.widget.AsteriskConfig
import kotlinx.coroutines.launch

open class BaseGoodsManagementViewMode : BaseViewModel() {
    /**
     * Shared repository instance, protected so subclasses can make their own requests through it.
     */
    protected var repository: GoodsManagementRepository = GoodsManagementRepository.instance

    private var categoryChildren = MutableLiveData<List<QueryCategoryResp.Children>>()
    /**
     * Assigning this property swaps the backing LiveData object itself, and getCategoryData then
     * posts to whichever object is current.
     */
    var categoryChildrenLiveData: MutableLiveData<List<QueryCategoryResp.Children>>
        get() = categoryChildren
        set(value) {
            categoryChildren = value
        }

    private var cashierCategory = MutableLiveData<CashierCategoryRespData>()
    var cashierCategoryLiveData: MutableLiveData<CashierCategoryRespData>
        get() = cashierCategory
        set(value) {
            cashierCategory = value
        }

    /**
     * Set only when queryGoodDetail gets a non-null response. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var goodDetail: GoodDetailLiveData
    /**
     * Receives the same object as goodDetail, or null when the detail response is null.
     */
    val goodDetailLiveData = MutableLiveData<GoodDetailLiveData>()

    /**
     * One-shot event fed by setSelectData.
     */
    val selectDataEvent: SingleLiveEvent<List<SelectData>> = SingleLiveEvent()

    /**
     * 获取点餐类目
     */
    fun getCashierCategory(force: Boolean = false) {
        val params = mutableMapOf(
            "storeNo" to AppConfig.storeNo,
            "storeName" to AppConfig.name,
            "type" to "2",
        )

        // A cached value skips the request unless force is true. For example, the first call
        // loads, a second plain call does nothing, and getCashierCategory(true) reloads.
        if (cashierCategory.value == null || force) {
            viewModelScope.launch {
                kotlin.run {
                    val resp = repository.queryCashierCategory(params)
                    // A null response still posts a wrapper, with a null list, so the previous
                    // value is replaced rather than kept.
                    cashierCategoryLiveData.value = CashierCategoryRespData(resp?.toMutableList(), "-2")
                }
            }
        }
    }

    fun getCategoryData() {
        // Size is sent as the text of Integer.MAX_VALUE ("2147483647"), while type here is an Int,
        // unlike the string "2" in getCashierCategory.
        val params = mapOf<String, Any>(
            "size" to "${Integer.MAX_VALUE}",
            "type" to if (AppConfig.isMchtTypeOne()) 1 else 2
        )
        viewModelScope.launch {
            kotlin.run {
                val resp = repository.queryCategory(params)
                // A null response posts null to observers.
                categoryChildrenLiveData.value = resp?.records
            }
        }
    }

    /**
     * 商品详情
     */
    fun queryGoodDetail(goodsId: Int) {
        // The id is recorded before the request, so it changes even when the detail never arrives.
        AsteriskConfig.cachedId = goodsId
        val params = mapOf("goodsId" to goodsId)
        viewModelScope.launch {
            kotlin.run {
                val resp = repository.queryGoodDetail(params)
                // A null response posts null and leaves goodDetail holding any earlier detail.
                goodDetailLiveData.value =
                    resp?.let {
                        // Built from itemList as (id, itemName) pairs and passed alongside the
                        // response's own menus, so the detail carries two separate lists.
                        val menus = ArrayList<Category>()
                        resp.itemList?.forEach {
                            menus.add(Category(it.id, it.itemName))
                        }

                        // Assigned inside let, so the lateinit field is written only for a
                        // non-null response.
                        goodDetail = resp.run {
                            GoodDetailLiveData(
                                composeType,
                                goodsCode.toString(),
                                goodsBaseId,
                                itemNameList,
                                goodsName,
                                goodsSpecs,
                                goodsBarCodeList,
                                goodsBrandName,
                                goodsPinyinCode,
                                unit,
                                sPrice,
                                pPrice,
                                status,
                                inventoryFlag,
                                sellChannel,
                                titleImgUrl,
                                img1Url,
                                img2Url,
                                img3Url,
                                img4Url,
                                img5Url,
                                img6Url,
                                img7Url,
                                menus,
                                toComposeLiveData(composeList),
                                this.menus,
                                compose,
                                goodsImgId
                            )
                        }
                        goodDetail
                    }
            }
        }
    }

    /**
     * Each ComposeResp becomes a ComposeLiveData in input order, and a null list yields an empty
     * one. The sale price goes from cents to yuan through DecimalUtils, and the base id and count
     * become strings.
     */
    private fun toComposeLiveData(data: List<ComposeResp>?): MutableList<ComposeLiveData> {
        val getGoodsResps = mutableListOf<ComposeLiveData>()
        data?.forEach {
            getGoodsResps.add(it.run {
                ComposeLiveData(
                    goodsBaseId.toString(),
                    skuCode,
                    goodsCode,
                    goodsName,
                    goodsSpecs,
                    goodsBarCodeList,
                    itemList,
                    unit,
                    DecimalUtils.centsToYuan(sPrice),
                    composeCount.toString(),
                )
            })
        }
        return getGoodsResps
    }

    fun isGoodDetailMissing(): Boolean {
        // Uses the property reference check, because touching goodDetail directly would throw
        // before it is set.
        return !(::goodDetail.isInitialized)
    }

    fun setSelectData(selectData: List<SelectData>) {
        selectDataEvent.value = selectData
    }

    // 类型转换
    inline fun toSelectDataList(src: List<QueryCashierCategoryResp>): List<SelectData> {
        val selectDataList = mutableListOf<SelectData>()
        src.forEach {
            selectDataList.add(it.run {
                SelectData(id, menuName, existMustGoodsConfirmDelete)
            })
        }
        return selectDataList
    }

    /**
     * 类型转换
     */
    inline fun toGoodsData(data: GoodDetailLiveData): GoodsData {
        // Gathers img1 to img8 in order, skipping null and empty entries. For example, "a", "",
        // null, "b" gives ["a", "b"]. The title image is not included.
        val imgUrlList = mutableListOf<CharSequence>()
        data.img1Url?.let {
            if (it.isNotEmpty()) {
                imgUrlList.add(it)
            }
        }
        data.img2Url?.let {
            if (it.isNotEmpty()) {
                imgUrlList.add(it)
            }
        }
        data.img3Url?.let {
            if (it.isNotEmpty()) {
                imgUrlList.add(it)
            }
        }
        data.img4Url?.let {
            if (it.isNotEmpty()) {
                imgUrlList.add(it)
            }
        }
        data.img5Url?.let {
            if (it.isNotEmpty()) {
                imgUrlList.add(it)
            }
        }
        data.img6Url?.let {
            if (it.isNotEmpty()) {
                imgUrlList.add(it)
            }
        }
        data.img7Url?.let {
            if (it.isNotEmpty()) {
                imgUrlList.add(it)
            }
        }
        data.img8Url?.let {
            if (it.isNotEmpty()) {
                imgUrlList.add(it)
            }
        }

        val combinationGoodsData = mutableListOf<CombinationGoodsData>()
        data.composeList.forEach {
            // Bar codes are joined with ";" and category item names with "/", with no trailing
            // separator. For example, ["111", "222"] becomes "111;222".
            val goodsBarCode = StringBuilder()
            val categoryName = StringBuilder()
            it.barCodeList?.forEachIndexed { i, content ->
                goodsBarCode.run {
                    append(content)
                    if (i != it.barCodeList!!.size - 1) {
                        append(";")
                    }
                }
            }
            it.category?.forEachIndexed { i, content ->
                categoryName.run {
                    append(content?.itemName)
                    if (i != it.category!!.size - 1) {
                        append("/")
                    }
                }
            }
            combinationGoodsData.add(
                it.run {
                    CombinationGoodsData(
                        id, code, goodsBarCode.toString(), name, specs, categoryName.toString(), sku, price
                    )
                }
            )
        }

        // A null inventoryFlag defaults to "0" before parsing, so null gives 0 and "1" gives 1.
        // Null entries are dropped from both category lists and the bar-code list.
        return GoodsData(
            goodsBaseId = data.goodsBaseId,
            goodsCode = data.code,
            name = data.name,
            pingYin = data.pinyin,
            spec = data.specs,
            price = data.salePrice,
            inventoryFlag = (data.inventoryFlag ?: "0").toInt(),
            categoryData = data.categoryData?.filterNotNull(),
            cashierCategoryData = data.cashierCategoryData?.filterNotNull(),
            barCode = data.barCodeList?.filterNotNull(),
            imgUrl = imgUrlList.map { it.toString() },
            combinationList = combinationGoodsData,
            goodsImgId = data.goodsImgId,
        )
    }
}
