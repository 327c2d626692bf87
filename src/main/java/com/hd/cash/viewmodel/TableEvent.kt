/*
 * Table-area events form a sealed hierarchy under CashViewEvent; data classes carry request
 * values, while TableClear and TableRefresh are singletons with no payload.
 */
package com.hd.cash.viewmodel

import com.hd.cash.api.request.OpenTableDTO

// 台位区事件
sealed class TableEvent : CashViewEvent() {

    /**
     * 获取桌台列表数据
     * @property tableAreaId 区域 ID
     * @property filterUsedTable 是否过滤桌台
     */
    data class TableList(
        val tableAreaId: Long,
        val filterUsedTable: Boolean = false
    ) : TableEvent()

    data class OpenTable(val dto: OpenTableDTO) : TableEvent()

    object TableClear : TableEvent()

    object TableRefresh : TableEvent()
}
