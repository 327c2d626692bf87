/*
 * Looks up a store's goods by barcode, with current 1 and size 10 unless given.
 */
package com.hd.cash.api.request

data class ScanGoodsDTO(
        val storeNo: String,
        val goodsBarCode: String,
        val current: Int = 1,
        val size: Int = 10,
)
