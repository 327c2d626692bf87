/*
 * Holds the detail of one goods item as mutable constructor properties: codes, names, barcodes,
 * prices, status flags, up to eight image URLs, and optional lists of categories, menu ids and
 * compose members. Only itemNameList and goodsBarCodeList are non-null lists; the other lists may
 * be null.
 */
package com.hd.management.api.response

class GoodDetailResp(
        var goodsCode: Long,
        var goodsBaseId: Long,
        var itemNameList: List<String>,
        var goodsName: String?,
        var goodsSpecs: String?,
        var goodsBarCodeList: List<String>,
        var goodsBrandName: String?,
        var goodsPinyinCode: String?,
        var unit: String?,
        var sPrice: Long,
        var pPrice: Long,
        var status: Int,
        var composeType: Int,
        var inventoryFlag: String?,
        var sellChannel: Int,
        var titleImgUrl: String?,
        var img1Url: String?,
        var img2Url: String?,
        var img3Url: String?,
        var img4Url: String?,
        var img5Url: String?,
        var img6Url: String?,
        var img7Url: String?,
        var itemList: List<CategoryData>?,
        var menus: List<Long>?,
        var composeList: List<ComposeResp>?,
        var compose: List<ComposeData>?,
        var goodsImgId: Int
) {
    /**
     * A data class, so two entries are equal when both goodsCode and goodsName match.
     */
    data class ComposeData(
            val goodsCode: String,
            val goodsName: String
    )

    /**
     * Declared inner, so it can only be constructed through an existing GoodDetailResp instance.
     */
    inner class CategoryData(var id: Int, var itemName: String)
}
