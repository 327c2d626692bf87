/*
 * Read-only paged response whose nested Goods entries store sPrice as a Long and expose it as a
 * string through DecimalUtils.centsToYuan.
 */
package com.hd.management.api.response

import com.quarovo.common.utils.DecimalUtils

class QueryCashierCategoryGoodsResp(
    val records: List<Goods>? = null,
    val size: Int,
    val current: Int,
    val pages: Int,
    val total: Int,
) {
    /**
     * As an inner class, each Goods keeps a reference to its enclosing response and is created
     * only through one. titleImgUrl defaults to an empty string, goodsSpec to null.
     */
    inner class Goods(
        val goodsCode: String,
        val goodsName: String,
        val titleImgUrl: String? = "",
        val goodsSpec: String? = null,
        val sPrice: Long,
        val status: Int,
        val showOrder: Int,
        val id: Int,
        val goodsId: Int,
        val menuId: Int,
        val sellChannel: Int,
        var mustGoodsConfirmDelete: Boolean? = false,
    ) {
        // Price formatted for display
        fun getsPrice(): String = DecimalUtils.centsToYuan(sPrice)
    }
}
