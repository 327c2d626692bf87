package com.hd.stock.api.response

/**
 * 出入库交互参数
 */
class StockControllerDTO(
    val goodsName: String,
    val goodsBarCode:String,
    val goodsCode:String,
    val goodsItemId:String,
    val operationDate:String,
    val operationType:String,
    val storeType:Int,
    val isRefresh:Boolean
)
