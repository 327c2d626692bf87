/*
 * Holds a paged list of goods records, with Int paging counts beside a nullable records list that
 * defaults to null.
 */
package com.hd.cash.api.response

data class Storage(
    val current: Int = 0,

    val pages: Int = 0,

    var total: Int = 0,

    val size:Int,

    val records: List<Records>? = null,
) {
    /**
     * Every field except itemNameList has a default, so callers must always pass it, even as null.
     */
    data class Records(
        val goodsCode: String? = "",

        val goodsName: String? = "",

        val goodsBarCode: String? = "",

        //折后价
        val sPrice: String? = "",

        val goodsSpecs: String? = "",

        val skuCode: String? = "",

        val quantity: String? = null,

        val unit: String? = "",

        val goodsItemPath: String? = "",

        val storeNo: String? = "",

        //规格
        var itemNameList:ArrayList<String>?,

        val storeName: String? = "",

    )
}
