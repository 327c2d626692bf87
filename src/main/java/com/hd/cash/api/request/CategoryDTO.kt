/*
 * Request body naming a store for a category call; type defaults to 2.
 */
package com.hd.cash.api.request

data class CategoryDTO(
    val storeNo: String,
    val storeName: String,
    val type: Int = 2,
)
