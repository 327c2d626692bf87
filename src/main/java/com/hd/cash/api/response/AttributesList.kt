package com.hd.cash.api.response

/**
 * @Description 属性
 */
data class AttributesList(
    val fatherId: Int, // 父级id
    var attributesId: Int? = null, // 属性id
    var attributesName: String? = null, // 属性name
    var attributesPrice: Long, // 价格 分
)
