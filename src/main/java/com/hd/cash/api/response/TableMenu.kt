/*
 * Describes a store's table area; only usedTableNum is mutable, starting at 0.
 */
package com.hd.cash.api.response

data class TableMenu(


    val id: String? = "",

    val storeNo: String? = "",

    val areaName: String? = "",

    val isDelete: Int? = null,

    val createTime: String? = "",

    val updateTime: String? = "",


    var usedTableNum:Int = 0

)
