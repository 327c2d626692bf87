/*
 * Describes a table-opening request with store, area, table and people count, all optional, and
 * version defaulting to "v2". It is a plain class, not a data class, so it has no generated equals
 * or copy.
 */
package com.hd.cash.api.request

class OpenTableDTO(

    /* 门店编号 */
    var storeNo: String? = null,
    /* 桌台区域id */
    var tableAreaId: Long?=null,

    /* 桌台id */
    var tableId: Long?=null,

    /* 桌台编号 */
    var tableNo: String? = null,
    /* 就餐人数 */
    var peopleNum: String? = null,

    var version:String="v2"
)
