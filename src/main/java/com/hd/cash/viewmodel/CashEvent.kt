/*
 * Cash-area events form a sealed hierarchy under CashViewEvent, each data class carrying the order
 * serial number plus the values its handler needs. Only ReprintData, Settlement and TableIsOpen
 * subclass CashEvent; the others are nested here but extend TableEvent.
 */
package com.hd.cash.viewmodel

import com.hd.cash.api.request.Ids
import com.hd.cash.api.request.UpdateDiscountInfo

// 收银区事件
sealed class CashEvent : CashViewEvent() {

    /**
     * @property tableName 台名称
     * @property peopleNum 人数
     * @property isDish 是否打菜
     * @property reprintType 补打类型
     */
    data class ReprintData(
        val serialNo: String,
        val tableName: String,
        val peopleNum: String,
        val isDish: Int,
        val reprintType: Int
    ) : CashEvent()

    /**
     * Same fields as ReprintData, minus the dish flag and reprint type.
     */
    data class Settlement(
        val serialNo: String,
        val tableName: String,
        val peopleNum: String
    ) : CashEvent()

    /**
     * As a TableEvent subtype, a when over CashEvent subclasses never matches it, and the same
     * holds for the next two classes.
     */
    data class DishesDiscount(
        val serialNo: String,
        val list: List<UpdateDiscountInfo>,
        val isHandSelCall: Boolean
    ) : TableEvent()

    data class DeleteDish(
        val serialNo: String,
        val ids: List<Ids>,
        val tableName: String,
        val peopleNum: String
    ) : TableEvent()

    /**
     * 关闭桌台
     * @property tableNo 台号
     */
    data class CloseTable(
        val serialNo: String,
        val tableNo: String,
        val ids: List<Ids>,
        val tableName: String,
        val peopleNum: String?
    ) : TableEvent()

    /**
     * 该桌台是否存在开台信息
     * @property mId 桌台 ID
     */
    data class TableIsOpen(val mId: Int) : CashEvent()
}
