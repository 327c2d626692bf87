/*
 * Holds one spec, by name and code, with its list of attribute values.
 */
package com.hd.cash.api.response

data class GoodsSpecAttList(
    val specName: String? = "",
    var attList: List<AttList>? = null,
    val specCode: String? = "",
    val status: String? = "",
    val id: Int
) {
    /**
     * One attribute value; isSelect is a var and starts as false.
     */
    data class AttList(
        var isSelect: Boolean? = false,
        val specName: String? = "",
        val specCode: String? = "",
        val status: String? = "",
        val id: Int
    )
}
