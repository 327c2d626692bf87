/*
 * Request body for creating one goods item, with its price, specs, images, barcodes, optional
 * category and, for combined goods, its component list.
 */
package com.hd.management.api.request

/**
 * Images, components, category and quantity are var, so they can be filled in after the object is
 * built.
 */
class AddGoodsDTO(
    val composeType: Int,
    val goodsItemId: Int?,
    val goodsItemIdList: List<Int>,
    val goodsName: String,
    val goodsPinyinCode: String,
    val goodsSpecs: String,
    val inventoryFlag: Int?,
    val sPrice: Long,
    var titleImgUrl: String? = null,
    var composeList: List<ComposeGoods>? = null,
    val goodsBarCodeList: List<String>? = null,//条形码列表
    var storeMenuGoods: CashierCategory? = null,//分类
    var img1Url: String? = null,
    var img2Url: String? = null,
    var img3Url: String? = null,
    var img4Url: String? = null,
    var img5Url: String? = null,
    var img6Url: String? = null,
    var img7Url: String? = null,
    var quantity: String? = null
)
