/*
 * Describes one invalid item; every field is nullable and defaults to null.
 */
package com.hd.cash.api.response

data class InvalidInfo(
    val skuCode : String? = null,
    val goodsName: String? = null,
    val quantity: Int? = null,
    val errorType: Int? = null

)
