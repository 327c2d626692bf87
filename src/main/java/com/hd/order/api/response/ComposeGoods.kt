/*
 * Data holder pairing a goods name and count with optional specs and attribute names.
 */
package com.hd.order.api.response

data class ComposeGoods(
    val goodsName: String,
    val goodsSpecs: String? = null,
    val attrNames: String? = null,
    val composeCount: Int
)
