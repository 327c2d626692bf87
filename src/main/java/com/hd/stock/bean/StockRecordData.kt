package com.hd.stock.bean

/**
 * 出入库记录
 */
class StockRecordData(
    val number: String,
    val id: Int?,//商品Id
    val goodsName: String,
    val goodsSpecs: String,
    val goodsCode: String,
    val barcode: String,
    var operationType: String,//操作类型
    var quantity: String,//操作数量
    val stockQuantity: String,//操作后库存
    var bill: String,//订单信息
    var operationInfo: String = ""
)
