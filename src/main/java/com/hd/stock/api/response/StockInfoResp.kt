/*
 * Holds one goods item's stock details, all nullable, with most fields defaulting to null or an
 * empty string.
 */
package com.hd.stock.api.response

/**
 * goodsBarCode, itemNameList, mini, max and inventoryFlag have no default and must be passed;
 * itemNameList alone can be reassigned.
 */
class StockInfoResp(
    val goodsId: Int?=null,
    val goodsCode: String? = "",
    val goodsName: String? = "",
    val goodsBarCode: String?,
    val goodsBarCodeList: ArrayList<String>? = null,
    val sPrice: Long? = null,
    val goodsSpecs: String?= "",
    val skuCode: String?="",
    val quantity: Int?=null,
    val unit: String?="",
    val goodsItemPath: String?="",
    val storeNo: String? = "",
    var itemNameList: ArrayList<String>?,
    val storeName: String? = "",
    val mini: Int?,
    val max: Int?,
    val inventoryFlag: String?
)
