package com.hd.stock.api.response

/**
 * 出入库记录响应数据
 */
class StockRecordResp(
    val id: Int?,
    val goodsName: String?,
    val goodsSpecs: String?,
    val goodsCode: String?,
    val goodsBarCode: String?,
    val goodsBarCodeList: List<String>?,
    val stockQuantity: Int?,
    var operationType: Int?,
    var bill: String?,
    var quantity: Int?,
    var createUserName: String?,
    var createTime: String?
){
}
