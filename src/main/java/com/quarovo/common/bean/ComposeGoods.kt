/*
 * Describes one goods line: name and count are required, spec and attribute names are optional.
 */
package com.quarovo.common.bean

data class ComposeGoods (
    /**
     * 商品名称
     */
    val goodsName: String,

    /**
     * 规格名称
     */
    val goodsSpecs: String? = null,

    /**
     * 规格属性
     */
    val attrNames: String? = null,

    /**
     * 商品数量
     */
    val goodsNum: Int
)
