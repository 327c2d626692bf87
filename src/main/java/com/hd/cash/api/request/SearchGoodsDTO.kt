/*
 * Searches a store's goods by name; current must be given, and size defaults to 10.
 */
package com.hd.cash.api.request

data class SearchGoodsDTO(
        val storeNo: String,
        val goodsName: String,
        val current: Int,
        val size: Int = 10,
        val status: Int = 0,
        val sellChannel: Int = 0,
)
