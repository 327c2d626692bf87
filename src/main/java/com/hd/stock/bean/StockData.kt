/*
 * Wraps one row for a multi-type list adapter. itemType picks the row kind, and info or record
 * carries that row's data.
 */
package com.hd.stock.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

class StockData(
    override val itemType: Int,
    var info: StockInfoData?,
    var record: StockRecordData?
) : MultiItemEntity {
    companion object {
        const val typeInfo = 1//商品
        const val typeWarn = 2//预警
        const val typeRecord = 3//出入库记录
    }
}
