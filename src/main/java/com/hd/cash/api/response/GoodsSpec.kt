/*
 * Wraps an optional list of goods spec attributes, null by default.
 */
package com.hd.cash.api.response

class GoodsSpec(
    val goodsSpecAttList: List<GoodsSpecAttList>? = null
)
