/*
 * Category query in which pid defaults to 0 and size to Int.MAX_VALUE, the largest value an Int
 * holds.
 */
package com.hd.cash.api.request

data class StockCategoryDTO(
        val type: Int,
        val current: Int,
        val pid: Long = 0,
        val size: Int = Int.MAX_VALUE,
)
