/*
 * Holds one stock warning record for a goods item, all fields nullable, with no defaults.
 */
package com.hd.stock.api.response

/**
 * As a data class, equality, hashing and copy use all seventeen constructor properties.
 */
data class StockWarnRecordResp(
    val goodsCode: String?,
    val goodsName: String?,
    val goodsBarCode:String?,
    val skuCode:String?,
    val quantity: Long?,
    val unit: String?,
    val supplierId: Long?,
    val goodsBarCodeList: List<String>?,
    val storeNo: String?,
    val storeName: String?,
    val goodsSpecs: String?,
    val sPrice: String?,
    val itemName: String?,
    val goodsItemId: Long?,
    val goodsId: Int?,
    val mini: Int?,
    val max: Int?
)
