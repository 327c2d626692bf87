/*
 * Holds one goods row as mutable properties. min and max are nullable ints, while price and total
 * are kept as strings.
 */
package com.hd.stock.bean

class StockInfoData(
    var id: Int?,
    var top: String,
    var code: String,
    var barCode: String,
    var name: String,
    var spec: String,
    var price: String,
    var category: String,
    var unit: String,
    var total: String,
    var min: Int?,
    var max: Int?,
    var skuCode: String?,
    var inventoryFlag: String?

)
