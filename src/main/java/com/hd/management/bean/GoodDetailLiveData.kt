/*
 * Mutable detail model for one good, with prices kept as Long values and exposed as strings
 * through DecimalUtils.centsToYuan. stateReverse maps status 0 to 1 and any other value to 0.
 * inventoryReverse maps "0" to "1" and anything else, null included, to "0".
 */
package com.hd.management.bean

import com.quarovo.base.api.response.Category
import com.quarovo.common.utils.DecimalUtils
import com.hd.management.api.response.GoodDetailResp

/**
 * status, sellChannel, composeList and goodsImgId have no defaults and must be supplied.
 */
class GoodDetailLiveData(
    var composeType: Int? = 0,
    var code: String?,
    var goodsBaseId: Long?,
    var itemNameList: List<String?>?,
    var name: String?,
    var specs: String?,
    var barCodeList: List<String?>?,
    var brandName: String?,
    var pinyin: String?,
    var unit: String?,
    var salePrice: Long = 0,//售价
    var purchasePrice: Long = 0,//进价
    var status: Int, //状态
    var inventoryFlag: String?, //是否盘点
    var sellChannel: Int,//销售渠道
    var img1Url: String?,
    var img2Url: String?,
    var img3Url: String?,
    var img4Url: String?,
    var img5Url: String?,
    var img6Url: String?,
    var img7Url: String?,
    var img8Url: String?,
    var categoryData: List<Category?>?,
    var composeList: List<ComposeLiveData>,
    var cashierCategoryData: List<Long?>?= null,
    var compose: List<GoodDetailResp.ComposeData?>? = null,
    var goodsImgId: Int
) {

    //停用状态
    val stateReverse: Int get() = if (status == 0) 1 else 0

    //盘点状态
    val inventoryReverse: String get() = if ("0" == inventoryFlag) "1" else "0"

    /**
     * Recomputed on every read, so it follows later changes to purchasePrice.
     */
    val purchasePrice1: String get() = DecimalUtils.centsToYuan(purchasePrice)

    /**
     * Also recomputed on every read, from salePrice.
     */
    val salePrice1: String get() = DecimalUtils.centsToYuan(salePrice)
}
