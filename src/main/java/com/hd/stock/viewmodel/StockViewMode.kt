/*
 * Backs the stock screens. Three paged queries (stock info, stock warnings and stock records) each
 * build a parameter map, call the repository in viewModelScope, and turn the response into
 * StockData rows tagged 1, 2 or 3. All three post those rows into the one shared stockList, whose
 * paging is tracked by pageRequest. The class also loads the category tree and converts it into
 * nested SelectorNode lists, and it saves per-SKU minimum or maximum limits. setOperationTypeMap
 * must run before any record rows are converted, because operationTypes is lateinit.
 */
package com.hd.stock.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quarovo.base.AppConfig
import com.quarovo.base.viewmodel.bean.ListData
import com.quarovo.base.viewmodel.bean.ReqPage
import com.quarovo.common.helper.orDefault
import com.quarovo.common.helper.putIfNotBlank
import com.quarovo.common.utils.DecimalUtils
import com.quarovo.common.widget.multipleselector.SelectorNode
import com.hd.stock.api.response.QueryCategoryResp
import com.hd.stock.api.response.StockInfoResp
import com.hd.stock.api.response.StockNumDTO
import com.hd.stock.api.response.StockRecordResp
import com.hd.stock.api.response.StockWarnRecordResp
import com.hd.stock.bean.StockData
import com.hd.stock.bean.StockInfoData
import com.hd.stock.bean.StockRecordData
import kotlinx.coroutines.launch

class StockViewMode : BaseStockViewModel() {
    /**
     * Every fetch writes here, so the last response to arrive replaces what is shown. A null
     * repository result is posted as null rather than as an empty list.
     */
    val stockList = MutableLiveData<ListData<StockData>>()
    /**
     * Holds the raw category tree. It stays null until loadCategories gets a response, and
     * loadCategories uses that null to decide whether to query.
     */
    var categories: MutableLiveData<List<QueryCategoryResp.Children>> = MutableLiveData()
    /**
     * Emits only after the repository confirms a save in saveStoreNum.
     */
    val stockNum = MutableLiveData<StockNumDTO>()
    /**
     * Read by toStockRecordData for every record row; accessing it before setOperationTypeMap
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var operationTypes: Map<Int, String>
    /**
     * Wraps stockList and supplies the "current" value for each request (pageIndex) and the page
     * number stamped on each row (pageNumber).
     */
    private var pageRequest = ReqPage(stockList)


    /**
     * Only fetchStockGoods sends this size; the warning and record queries send a fixed 10.
     */
    val pageSize: Int
        get() = pageRequest.pageSize

    fun setOperationTypeMap(map: Map<Int, String>) {
        operationTypes = map
    }

    /**
     * 条码列表只显示第一个，多于一个时追加 "..."；列表为空时使用单个条码
     */
    private fun formatBarCode(barCodes: List<String>?, barCode: String?): String {
        // For example, ["A","B"] gives "A...", ["A"] gives "A", and an empty list with barCode "C"
        // gives "C".
        val buffer = StringBuffer()
        // A null or empty list falls back to barCode.
        val text = barCodes?.takeIf { it.isNotEmpty() }?.let {
            buffer.append(it[0])
            if (it.size > 1) {
                buffer.append("...")
            }
            buffer.toString()
        }
        // If both the list and barCode are missing, the null result is handed to orDefault.
        return (text ?: barCode).orDefault()
    }

    /**
     * 库存管理 库存查询
     * goodsName   商品名称
     * goodsBarCode 商品条码
     * goodsCode   商品编码
     * goodsItemId 商品分类id 传空表示不查询
     */
    fun fetchStockGoods(
        goodsItemId: String, goodsName: String, goodsBarCode: String, goodsCode: String, refresh: Boolean
    ) {
        // Text filters are sent even when empty. Store numbers go as a one-element list under
        // "storeNoList".
        val params = hashMapOf<String, Any>(
            "storeNoList" to listOf(AppConfig.storeNo),
            "goodsName" to goodsName,
            "goodsBarCode" to goodsBarCode,
            "goodsCode" to goodsCode,
            "current" to pageRequest.pageIndex(refresh),
            "size" to pageRequest.pageSize
        )
        // Unlike the other filters, goodsItemId goes through putIfNotBlank.
        params.putIfNotBlank("goodsItemId", goodsItemId)
        viewModelScope.launch {
            val datas = repository.getStockInfo(params)
            // isAdd is false only for page 1. hasMore compares the rows covered so far with total:
            // current 2, size 10, total 25 gives 20 < 25, so more pages remain; current 3 gives
            // 30, so none remain.
            stockList.value = if (datas == null) null else ListData<StockData>().apply {
                data = toStockInfoData(datas.records)
                isAdd = datas.current != 1
                hasMore = datas.run { current * size < total }
                index = datas.current
            }
        }
    }

    /**
     * 库存管理 库存预警查询
     */
    fun fetchStockWarn(
        goodsName: String,
        goodsBarCode: String,
        goodsCode: String,
        goodsItemId: String,
        deptNo: Int,
        refresh: Boolean
    ) {
        // This query sends deptNo as "queryType", a fixed size of 10, and a single "storeNo"
        // rather than a list.
        val params = hashMapOf<String, Any>(
            "current" to pageRequest.pageIndex(refresh),
            "goodsName" to goodsName,
            "goodsBarCode" to goodsBarCode,
            "goodsCode" to goodsCode,
            "queryType" to deptNo,
            "size" to 10,
            "storeNo" to AppConfig.storeNo
        )
        // TextUtils.isEmpty skips only null or zero-length strings, so a whitespace-only id is
        // still sent.
        if (!TextUtils.isEmpty(goodsItemId)) {
            params["goodsItemId"] = goodsItemId
        }
        viewModelScope.launch {
            val datas = repository.getStockWarn(params)
            // Paging flags follow the same rules as fetchStockGoods; the rows come from
            // toStockWarnData with type 2.
            stockList.value = if (datas == null) null else ListData<StockData>().apply {
                data = toStockWarnData(datas.records)
                isAdd = datas.current != 1
                hasMore = datas.run { current * size < total }
                index = datas.current
            }
        }
    }

    /**
     * 库存记录
     * goodsName   商品名称
     * goodsBarCode 商品条码
     * goodsCode 商品编码
     * operationDate 操作时间 传空表示不查询
     * operationType 操作类型 传空表示不查询
     */
    fun fetchStoreRecords(
        goodsName: String,
        goodsBarCode: String,
        goodsCode: String,
        operationDate: String,
        operationType: String,
        refresh: Boolean
    ) {
        // Record queries send "storeNo" as a list.
        val params = hashMapOf<String, Any>(
            "current" to pageRequest.pageIndex(refresh),
            "goodsName" to goodsName,
            "goodsBarCode" to goodsBarCode,
            "goodsCode" to goodsCode,
            "size" to 10,
            "storeNo" to listOf(AppConfig.storeNo)
        )
        // operationType and operationDate are added only through putIfNotBlank.
        params.putIfNotBlank("operationType", operationType)
        params.putIfNotBlank("operationDate", operationDate)
        viewModelScope.launch {
            val datas = repository.getStoreRecord(params)
            // Rows come from toStockRecordData with type 3; the paging flags follow the same rules
            // as the other fetches.
            stockList.value = if (datas == null) null else ListData<StockData>().apply {
                data = toStockRecordData(datas.records)
                isAdd = datas.current != 1
                hasMore = datas.run { current * size < total }
                index = datas.current
            }
        }
    }

    /**
     * Recurses through children and returns null for a null or empty list, so leaf nodes end with
     * next set to null. Each node's id is the category id converted to a string.
     */
    private fun toCategorySelectorNode(src: List<QueryCategoryResp.Children>?): List<SelectorNode>? {
        if (src.isNullOrEmpty()) {
            return null
        }
        val list = arrayListOf<SelectorNode>()
        for (child in src) {
            list.add(SelectorNode().also {
                it.id = child.id.toString()
                it.title = child.itemName
                it.next = toCategorySelectorNode(child.children)
            })
        }
        return list
    }

    fun loadCategories(force: Boolean = false) {
        // The size is the largest Int value, sent as a string.
        val params = mapOf("size" to "2147483647")
        // Skips the request when categories already hold a value, unless force is true.
        if (categories.value == null || force) {
            viewModelScope.launch {
                // A null response sets categories to null, so the next non-forced call queries
                // again.
                repository.queryCategory(params).let { categories.value = it?.records }
            }
        }
    }

    /**
     * src must be non-empty: the helper returns null for an empty list, and !! then throws
     * NullPointerException.
     */
    fun toCategorySelectorNodeList(src: List<QueryCategoryResp.Children>): List<SelectorNode> {
        return toCategorySelectorNode(src)!!
    }

    /**
     * Builds type-1 rows that carry only StockInfoData. Each row records the page number that
     * pageRequest reports at conversion time.
     */
    private fun toStockInfoData(list: List<StockInfoResp>?): List<StockData>? {
        if (list == null) return null
        val stockList = arrayListOf<StockData>()
        for (item in list) {
            val id = item.goodsId
            val pageIndex = pageRequest.pageNumber().toString()
            val goodsCode = item.goodsCode.orDefault()
            val goodsBarCode = formatBarCode(item.goodsBarCodeList, item.goodsBarCode)
            val goodsName = item.goodsName.orDefault()
            val goodsSpecs = item.goodsSpecs.orDefault()
            // sPrice is in cents and is converted by centsToYuan; a null price counts as 0.
            val goodsPrice = DecimalUtils.centsToYuan(item.sPrice ?: 0L)
            // Shows the last entry of itemNameList, the deepest name if the list runs from parent
            // to child, or "——" when the list is null or empty.
            val category = when {
                item.itemNameList.isNullOrEmpty() -> "——"
                else -> item.itemNameList?.last().orDefault()
            }
            val units = item.unit.orDefault()
            val skuCode = item.skuCode
            // A limit equal to -99999 becomes null, as does a missing limit.
            val limitTop = item.max?.takeIf { it != -99999 }
            val limitLow = item.mini?.takeIf { it != -99999 }
            // When inventoryFlag is "1" the quantity is replaced by "——"; otherwise a null
            // quantity shows as "--".
            val available =
                if ("1" == item.inventoryFlag) "——" else "${item.quantity ?: "--"}"
            // The constructor takes limitLow before limitTop.
            val d = StockInfoData(
                id,
                pageIndex,
                goodsCode,
                goodsBarCode,
                goodsName,
                goodsSpecs,
                goodsPrice,
                category,
                units,
                available,
                limitLow,
                limitTop,
                skuCode, item.inventoryFlag

            )
            stockList.add(
                StockData(1, d, null)
            )
        }
        return stockList
    }

    private fun toStockRecordData(list: List<StockRecordResp>?): List<StockData>? {
        if (list == null) {
            return null
        }
        val stockList = arrayListOf<StockData>()
        for (item in list) {
            // Null operation type, quantity and stock quantity all default to 0.
            val operationType = item.operationType ?: 0
            var amount = item.quantity ?: 0
            var leftAmount = item.stockQuantity ?: 0
            // For type 1 the two figures are swapped and differenced: quantity 15 with
            // stockQuantity 10 shows a change of 5 and a remainder of 15.
            if (operationType == 1) {
                val total = amount
                amount -= leftAmount
                leftAmount = total
            }
            // Types 4, 6 and 9 always get a minus prefix, so 3 becomes "-3". Other types add "+"
            // only when positive, so 0 stays "0" and -2 stays "-2".
            val quantity = when (operationType) {
                4, 6, 9 -> "-$amount"
                else -> if (amount > 0) "+$amount" else "$amount"
            }
            // Joins the creator name and the creation time with no separator and skips whichever
            // is null.
            val user = StringBuffer().apply {
                item.createUserName?.run {
                    append(this)
                }
                item.createTime?.run {
                    append(this)
                }
            }.toString()
            val operationName = user.orDefault()
            val pageIndex = pageRequest.pageNumber().toString()
            val id = item.id
            val goodsName = item.goodsName.orDefault()
            val goodsSpecs = item.goodsSpecs.orDefault()
            val goodsCode = item.goodsCode.orDefault()
            val goodsBarCode = formatBarCode(item.goodsBarCodeList, item.goodsBarCode)
            // A type with no entry in the map yields null, which is passed to orDefault.
            val operationTypeName = operationTypes[operationType].orDefault()
            val leftQuantity = "$leftAmount"
            // The bill value is converted to text and prefixed with a fixed label.
            val billNumber = "订单：" + item.bill.toString().orDefault()
            stockList.add(StockData(3, null, StockRecordData(
                pageIndex,
               id,
                goodsName,
                goodsSpecs,
                goodsCode,
                goodsBarCode,
                operationTypeName,
                quantity,
                leftQuantity,
                billNumber,
                operationName
            )))
        }
        return stockList
    }

    /**
     * 设置库存上下限
     * skuCode 商品单品编码 必传
     * type 为 0 时设置下限(mini)，否则设置上限(max)
     */
    fun saveStoreNum(skuCode: String, type: Int, value: Int, position: Int) {
        // A type of 0 sets "mini"; any other type sets "max".
        val params = hashMapOf<String, Any>(
            "storeNo" to AppConfig.storeNo, "skuCode" to skuCode
        )
        if (type == 0) {
            params["mini"] = value
        } else {
            params["max"] = value
        }
        viewModelScope.launch {
            // Posts only when the result is exactly true; false or null posts nothing. position is
            // passed back so the caller can find the row that changed.
            if (repository.saveStoreNum(params) == true)
                stockNum.value = StockNumDTO(position, type, value)
        }
    }

    /**
     * Builds type-2 rows with the same StockInfoData shape as toStockInfoData. The local named
     * skuCode holds goodsCode, and skuCodes holds item.skuCode.
     */
    private fun toStockWarnData(list: List<StockWarnRecordResp>?): List<StockData>? {
        if (list == null) {
            return null
        }
        val stockList = arrayListOf<StockData>()
        for (item in list) {
            val id = item.goodsId
            val pageIndex = pageRequest.pageNumber().toString()
            val skuCode = item.goodsCode.orDefault()
            val goodsBarCode = formatBarCode(item.goodsBarCodeList, item.goodsBarCode)
            val goodsName = item.goodsName.orDefault()
            val goodsSpecs = item.goodsSpecs.orDefault()
            // A null sPrice counts as 0 cents.
            val goodsPrice = DecimalUtils.centsToYuan(item.sPrice?.toLong() ?: 0)
            val category = item.itemName.orDefault()
            val units = item.unit.orDefault()
            // A null quantity shows as "0" here, whereas the info rows show "--".
            val available = "${item.quantity ?: 0}"
            val limitTop = item.max?.takeIf { it != -99999 }
            val limitLow = item.mini?.takeIf { it != -99999 }
            val skuCodes = item.skuCode
            // inventoryFlag is passed as null, and no StockRecordData is attached.
            stockList.add(
                StockData(2, StockInfoData(
                    id,
                 pageIndex,
                   skuCode,
                  goodsBarCode,
                  goodsName,
                  goodsSpecs,
                  goodsPrice,
                  category,
                  units,
                  available,
                  limitLow,
                  limitTop,
                  skuCodes,null

                )
                , null)
            )
        }
        return stockList
    }

}
