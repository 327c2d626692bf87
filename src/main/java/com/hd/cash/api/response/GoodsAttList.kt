/*
 * Data classes for a goods attribute group and its option list; each option carries a mutable
 * isSelect flag that starts false.
 */
package com.hd.cash.api.response

data class GoodsAttList(
    val id: Int,
    val attrName: String? = null,
    var attList: List<AttList>? = null,
    val isChoice: Int,
    val manyChoice: Int,
    val attrPrice: Int
) {
    /**
     * An option's attrPrice is a Long, while the group's attrPrice is an Int.
     */
    data class AttList(
        var isSelect: Boolean = false,
        val attrName: String? = "",

        val id: Int,
        val isChoice: Int,
        val manyChoice: Int,
        val attrPrice: Long
    )
}
