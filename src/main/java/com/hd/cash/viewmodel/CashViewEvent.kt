/*
 * Closed set of events a cash screen sends to its view model. Because the class is sealed, an
 * exhaustive when must also handle the GoodsEvent subclasses declared in their own file.
 */
package com.hd.cash.viewmodel

import com.hd.cash.bean.GoodsSkuList

sealed class CashViewEvent {
    object ResetEvent : CashViewEvent()
    object RefreshEvent2 : CashViewEvent()
    object BackEvent : CashViewEvent()
    data class TablesDishesList(val serialNo: String?) : CashViewEvent()
    data class PreVerify(val list: List<GoodsSkuList>, val tableRecordId: String?) : CashViewEvent()

    data class TablePrice(val id: String, val price: Long) : CashViewEvent()

    data class MsgInfo(val type: Int, val current: Int, val size: Int) : CashViewEvent() {
        override fun toString(): String {
            return "MsgInfo(type=$type, current=$current, size=$size)"
        }
    }
    /**
     * The id defaults to an empty string, so ReadMsg(type) can be built from a type alone.
     */
    data class ReadMsg(val type: Int, val id: String = "") : CashViewEvent()
    data class ReadAllMsg(val type: Int) : CashViewEvent()
    data class MsgCount(val type: Int) : CashViewEvent()
}
