/*
 * Adds new goods or edits existing ones, and converts between the goods editor's UI data and the
 * request and response objects. getBaseGoods stores the loaded goods in baseGoodsEvent.
 * buildBaseGoods later overwrites the edited fields on that same object, so fields it does not
 * touch, such as goodsCode, carry over from the load. editGoods uploads any new image files,
 * builds the request, calls the repository and posts an EventBus event when the save succeeds. It
 * reports the outcome through editGoodsState. clear resets the loaded goods and the library
 * result, so the next edit starts from a fresh object.
 */
package com.hd.management.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import com.quarovo.base.AppConfig
import com.quarovo.base.api.response.Category
import com.quarovo.base.utils.ToastUtils
import com.quarovo.base.viewmodel.SingleLiveEvent
import com.quarovo.common.utils.DecimalUtils
import com.quarovo.common.utils.upload.bean.UploadFile
import com.quarovo.common.utils.upload.repository.UploadRepository
import com.quarovo.common.widget.goodsselector.bean.GoodsSelectorData
import com.quarovo.common.widget.multipleselector.SelectorNode
import com.hd.management.api.request.AddGoodsDTO
import com.hd.management.api.request.CashierCategory
import com.hd.management.api.request.ComposeGoods
import com.hd.management.api.request.EditGoodsCashierCategoryDTO
import com.hd.management.api.response.ComposeResp
import com.hd.management.api.response.QueryBaseGoods
import com.hd.management.api.response.QueryLibraryResp
import com.hd.management.bean.CombinationGoodsData
import com.hd.management.bean.EditGoodsState
import com.hd.management.bean.EditUpdateGoodsEventbus
import com.hd.management.bean.UpdateClassificationEventbus
import com.hd.management.constant.EditState
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.io.File

class EditGoodsViewMode : BaseGoodsManagementViewMode() {

    /**
     * Used only by editGoods, to upload the image files chosen locally before the goods are saved.
     */
    private var uploadRepository = UploadRepository.instance

    //保存的状态
    val editGoodsState = MediatorLiveData<EditGoodsState>()

    //标品库查询结果
    val libraryResult = MediatorLiveData<QueryLibraryResp>()

    //收银类别
    val cashierCategoryIds = MediatorLiveData<List<Long>>()

    //编辑之前的商品信息
    val baseGoodsEvent = SingleLiveEvent<QueryBaseGoods>()

    //商品编辑其他信息
    private fun buildBaseGoods(
        composeType: Int,
        name: String,
        pingYin: String,
        spec: String,
        price: String,
        inventoryFlag: Int?,
        category: List<Category>,
        barCode: List<String>?,
        uplImgPath: List<String>?,
        combinationList: List<CombinationGoodsData>?,
        cashierCategory: List<Long>,
        quantity: String?,
        goodsImgId: Int
    ): QueryBaseGoods {
        // Overwrites the loaded goods in place instead of copying them, so unedited fields keep
        // their loaded values. If nothing was loaded, a fresh QueryBaseGoods is used, and
        // editGoods' goodsCode check then decides whether the save can succeed.
        val baseGoods = baseGoodsEvent.value ?: QueryBaseGoods()

        // Every category id is kept in order, and the last one becomes goodsItemId. For example,
        // ids [3, 17, 42] give goodsItemIdList [3, 17, 42] and goodsItemId 42. An empty list
        // leaves goodsItemId null and the id list empty.
        var lastId: Int? = null
        val goodsItemIdList: MutableList<Int> = mutableListOf()
        category.forEachIndexed { index, data ->
            goodsItemIdList.add(data.id)
            if (index == category.size - 1) {
                lastId = data.id
            }
        }
        baseGoods.composeType = composeType
        baseGoods.goodsItemId = lastId
        baseGoods.goodsItemIdList = goodsItemIdList
        baseGoods.goodsName = name
        baseGoods.goodsPinyinCode = pingYin
        baseGoods.goodsSpecs = spec
        baseGoods.inventoryFlag = inventoryFlag
        baseGoods.sPrice = DecimalUtils.toCents(price)
        baseGoods.goodsBarCodeList = barCode
        baseGoods.updateUser = AppConfig.mchtUserId.toInt()
        // A blank quantity is sent as null rather than as an empty string.
        baseGoods.quantity = quantity?.ifEmpty { null }
        baseGoods.goodsImgId = goodsImgId

        // composeList
        if (composeType == 1 && !combinationList.isNullOrEmpty()) {
            val composeList: MutableList<ComposeResp> = mutableListOf()
            combinationList.forEach { data ->
                val num = if (data.num > 1) data.num else 1
                composeList.add(
                    ComposeResp(
                        goodsBaseId = data.id?.toInt() ?: 0,
                        skuCode = data.sku,
                        goodsCode = data.code,
                        composeCount = num
                    )
                )
            }
            baseGoods.composeList = composeList
        }

        // An empty selection leaves storeMenuGoods unchanged on the object.
        if (cashierCategory.isNotEmpty()) {
            baseGoods.storeMenuGoods = CashierCategory(cashierCategory)
        }

        // Slots 1–7 are blanked before refilling, so images removed since loading do not survive
        // when the new list is shorter.
        baseGoods.img1Url = ""
        baseGoods.img2Url = ""
        baseGoods.img3Url = ""
        baseGoods.img4Url = ""
        baseGoods.img5Url = ""
        baseGoods.img6Url = ""
        baseGoods.img7Url = ""

        // Index 0 fills the title image and indexes 1–7 fill img1–img7, so at most eight URLs are
        // used and the rest are ignored. For example, three URLs fill the title, img1 and img2,
        // while img3–img7 stay blank.
        uplImgPath?.forEachIndexed { index, data ->
            when (index) {
                0 -> baseGoods.titleImgUrl = data
                1 -> baseGoods.img1Url = data
                2 -> baseGoods.img2Url = data
                3 -> baseGoods.img3Url = data
                4 -> baseGoods.img4Url = data
                5 -> baseGoods.img5Url = data
                6 -> baseGoods.img6Url = data
                7 -> baseGoods.img7Url = data
            }
        }


        return baseGoods
    }


    /**
     * Builds a new request from scratch. Unlike buildBaseGoods, it sets no goodsImgId and no
     * updateUser, and it passes compose counts through without raising them to 1.
     */
    private fun buildAddGoodsDto(
        composeType: Int,
        name: String,
        pingYin: String,
        spec: String,
        price: String,
        inventoryFlag: Int?,
        category: List<Category>,
        barCode: List<String>?,
        uplImgPath: List<String>?,
        combinationList: List<CombinationGoodsData>?,
        cashierCategory: List<Long>,
        quantity: String?
    ): AddGoodsDTO {
        var lastId: Int? = null
        val goodsItemIdList: MutableList<Int> = mutableListOf()
        category.forEachIndexed { index, data ->
            goodsItemIdList.add(data.id)
            if (index == category.size - 1) {
                lastId = data.id
            }
        }

        val data = AddGoodsDTO(
            composeType = composeType,
            goodsItemId = lastId,
            goodsItemIdList = goodsItemIdList,
            goodsName = name,
            goodsPinyinCode = pingYin,
            goodsSpecs = spec,
            inventoryFlag = inventoryFlag,
            sPrice = DecimalUtils.toCents(price),
            goodsBarCodeList = barCode,
            quantity = quantity?.ifEmpty { null }
        )

        // composeList
        if (composeType == 1 && !combinationList.isNullOrEmpty()) {
            val composeList: MutableList<ComposeGoods> = mutableListOf()
            combinationList.forEach { data ->
                composeList.add(
                    ComposeGoods(data.code, data.id, data.num, data.sku)
                )
            }
            data.composeList = composeList
        }

        if (cashierCategory.isNotEmpty()) {
            data.storeMenuGoods = CashierCategory(cashierCategory)
        }


        // Uses the same index-to-slot mapping as buildBaseGoods. Slots without a URL keep the
        // DTO's default value.
        uplImgPath?.forEachIndexed { index, url ->
            when (index) {
                0 -> data.titleImgUrl = url
                1 -> data.img1Url = url
                2 -> data.img2Url = url
                3 -> data.img3Url = url
                4 -> data.img4Url = url
                5 -> data.img5Url = url
                6 -> data.img6Url = url
                7 -> data.img7Url = url
            }
        }
        return data
    }

    /**
     * 保存商品基础信息
     */
    fun editGoods(
        isEdit: Boolean,//是否为编辑商品
        isBack: Boolean,
        composeType: Int,//商品类型
        name: String,//商品名称
        pingYin: String,//商品拼音码
        spec: String,//商品规格
        price: String,//售价
        inventoryFlag: Int?,
        uplImgPath: List<String>,//本地上传图片链接
        uploadImg: List<File>,//需要上传的图片
        category: List<Category>,//商品分类
        barCode: List<String>?,//商品条码
        combinationList: List<CombinationGoodsData>?,//组合商品数据
        cashierCategory: List<Long>,//收银类别
        quantity: String,//独立库存
        goodsImgId: Int,//商品图片Id
    ) {
        // The whole save runs as one coroutine: upload, then add or edit, then the event and
        // state. The progress dialog stays up for all of it.
        viewModelScope.launch {
            showProgressDialog()
            var success = false
            // URLs that already exist go first and newly uploaded ones are appended after them.
            // Because index 0 becomes the title image, an existing first image stays the title.
            val imgUrls: MutableList<String> = mutableListOf()
            imgUrls.addAll(uplImgPath)
            if (uploadImg.isNotEmpty()) {
                val data = UploadFile(files = uploadImg)
                // Null entries in the upload result are skipped, so fewer URLs than files can come
                // back.
                uploadRepository.uploadFile(data).forEach {
                    it?.run {
                        imgUrls.add(fileUrl)
                    }
                }
            }
            // isEdit chooses the path: a new AddGoodsDTO for add, or the mutated loaded goods for
            // edit.
            if (!isEdit) {
                val addGoodsDTO = buildAddGoodsDto(
                    composeType,
                    name,
                    pingYin,
                    spec,
                    price,
                    inventoryFlag,
                    category,
                    barCode,
                    imgUrls,
                    combinationList,
                    cashierCategory,
                    quantity
                )
                success = repository.addGoods(addGoodsDTO)
            } else {
                val baseGoods = buildBaseGoods(
                    composeType,
                    name,
                    pingYin,
                    spec,
                    price,
                    inventoryFlag,
                    category,
                    barCode,
                    imgUrls,
                    combinationList,
                    cashierCategory,
                    quantity,
                    goodsImgId
                )
                success = repository.editGoods(baseGoods)
                // An edit counts as successful only if the goods update succeeds and the cashier
                // category update that follows it also succeeds.
                if (success) {
                    // 商品编码为空时不更新收银类别，视为保存失败
                    if (baseGoods.goodsCode?.isNotEmpty() == true) {
                        // The cashier category list is sent as given, even when it is empty.
                        // buildBaseGoods skips storeMenuGoods in that case.
                        success = repository.editGoodsCashierCategory(
                            EditGoodsCashierCategoryDTO(cashierCategory, listOf(baseGoods.goodsCode!!))
                        )
                    } else {
                        success = false
                    }
                }
            }
            // Events are posted only when the save succeeds. An edit posts EditUpdateGoodsEventbus
            // and an add posts UpdateClassificationEventbus.
            if (success) {
                if (isEdit) {
                    EventBus.getDefault().post(EditUpdateGoodsEventbus(true))
                } else {
                    EventBus.getDefault().post(UpdateClassificationEventbus(true))
                }

                imgUrls.clear()
                EditState.edit()
            }

            // The dialog is dismissed and the state is published on both the success and the
            // failure path. isBack and isEdit are passed through so the observer can choose what
            // to do next.
            dismissProgressDialog()

            editGoodsState.value = EditGoodsState(success, isBack, isEdit)
        }
    }


    /**
     * The dialog is shown before the coroutine starts. A null response leaves baseGoodsEvent
     * unchanged, but the dialog is still dismissed.
     */
    fun getBaseGoods(baseGoodsId: Int) {
        showProgressDialog()
        viewModelScope.launch {
            repository.queryBaseGoods(
                mutableMapOf(
                    "goodsBaseId" to baseGoodsId
                )
            )?.let {
                baseGoodsEvent.value = it
            }
            dismissProgressDialog()
        }
    }

    /**
     * 查询商品是否加入收银类别
     */
    fun getCashierCategory(goodsCode: String) {
        // Queries this store's menus for the goods code, with type 2. Only a non-empty result
        // updates cashierCategoryIds, so a null or empty result leaves the previous ids in place.
        viewModelScope.launch {
            repository.queryGoodsByCashierCategory(
                mapOf(
                    "storeNo" to AppConfig.storeNo,
                    "storeName" to AppConfig.name,
                    "type" to 2,
                    "goodsCode" to goodsCode
                )
            )?.let {
                if (it.isNotEmpty()) {
                    val menuIds = it.map { item ->
                        item.menuId
                    }
                    cashierCategoryIds.value = menuIds
                }
            }
        }
    }

    /**
     * 查询商品标品库
     */
    fun queryLibrary(barCode: String) {
        // Only state "SUCCESS" publishes the result, and the published data may itself be null.
        // Any other state shows a toast telling the user the standard library has no record and
        // the goods details must be filled in by hand.
        viewModelScope.launch {
            val result = repository.queryLibrary(
                mutableMapOf(
                    "goodsBarCode" to barCode
                )
            )
            if (result.state == "SUCCESS") {
                libraryResult.value = result.response?.data
            } else {
                ToastUtils.show("标品库无记录，请手动补齐商品信息")
            }
        }
    }

    /**
     * Keeps the node order. buildBaseGoods and buildAddGoodsDto rely on this order, because they
     * take the last category as the goods item.
     */
    fun toCategories(data: List<SelectorNode>): List<Category> {
        return data.map { node ->
            Category(node.id.toInt(), node.title)
        }
    }

    /**
     * Starts from the goods-level spec and price, and each checked SKU overrides them. If several
     * SKUs are checked, the last one wins. If none is checked, sku stays "". The price is replaced
     * only when the SKU's price is non-zero, for example "¥" followed by centsToYuan of that
     * price.
     */
    fun toCombinationGoods(data: GoodsSelectorData): CombinationGoodsData {
        var spec = data.spec
        var price = data.price
        var sku = ""
        data.sku.forEach { item ->
            if (item.isChecked) {
                sku = item.code
                if (item.value.isNotEmpty()) {
                    spec = item.value
                }
                if (item.price != 0L) {
                    price = "¥" + DecimalUtils.centsToYuan(item.price)
                }
            }
        }
        return CombinationGoodsData(
            id = data.id,
            code = data.code,
            barCode = data.barCode,
            name = data.name,
            spec = spec,
            category = data.category,
            sku = sku,
            price = price
        )
    }

    /**
     * Turns the loaded compose entries back into rows for the UI and drops null entries. Bar codes
     * are joined with ";" and category names with "/". For example, ["690", "691"] becomes
     * "690;691" and ["Drinks", "Tea"] becomes "Drinks/Tea". Prices are converted from cents back
     * to yuan.
     */
    fun toCombinationList(data: QueryBaseGoods): List<CombinationGoodsData> {
        val list: MutableList<CombinationGoodsData> = mutableListOf()
        data.composeList?.filterNotNull()?.forEach { compose ->
            var barCodes = StringBuilder()
            compose.goodsBarCodeList?.let { list ->
                list.forEachIndexed { index, data ->
                    barCodes =
                        barCodes.append(data)
                    if (index != list.size - 1) {
                        barCodes =
                            barCodes.append(";")
                    }
                }
            }

            var categorys = StringBuilder()
            compose.itemList?.let { list ->
                list.forEachIndexed { index, data ->
                    categorys =
                        categorys.append(data.itemName)
                    if (index != list.size - 1) {
                        categorys =
                            categorys.append("/")
                    }
                }
            }

            val data = CombinationGoodsData(
                id = compose.goodsBaseId.toString(),
                code = compose.goodsCode,
                barCode = barCodes.toString(),
                name = compose.goodsName,
                spec = compose.goodsSpecs,
                category = categorys.toString(),
                sku = compose.skuCode,
                price = DecimalUtils.centsToYuan(compose.sPrice),
                num = compose.composeCount
            )
            list.add(data)
        }
        return list
    }

    /**
     * 获取商品图片
     */
    fun getImageUrls(data: QueryBaseGoods): List<String> {
        val imgList: MutableList<String> = mutableListOf()
        data.titleImgUrl?.let {
            if (it.isNotEmpty()) {
                imgList.add(it)
            }
        }

        data.img1Url?.let {
            if (it.isNotEmpty()) {
                imgList.add(it)
            }
        }

        data.img2Url?.let {
            if (it.isNotEmpty()) {
                imgList.add(it)
            }
        }

        data.img3Url?.let {
            if (it.isNotEmpty()) {
                imgList.add(it)
            }
        }

        data.img4Url?.let {
            if (it.isNotEmpty()) {
                imgList.add(it)
            }
        }

        data.img5Url?.let {
            if (it.isNotEmpty()) {
                imgList.add(it)
            }
        }

        data.img6Url?.let {
            if (it.isNotEmpty()) {
                imgList.add(it)
            }
        }

        data.img7Url?.let {
            if (it.isNotEmpty()) {
                imgList.add(it)
            }
        }

        return imgList
    }

    /**
     * Resetting baseGoodsEvent makes the next buildBaseGoods start from a fresh QueryBaseGoods.
     * cashierCategoryIds and editGoodsState are not reset here.
     */
    fun clear() {
        baseGoodsEvent.value = null
        libraryResult.value = null
    }
}
