/*
 * One goods record where clearStatus and both quantities are mutable. The quantities are strings
 * rather than numbers.
 */
package com.hd.management.api.response

data class GuQingGoodsRecord(
    var clearStatus: Int,
    val createTime: String?,
    val goodsBarCode: String?,
    val goodsCode: String,
    val goodsId: Int,
    val goodsName: String,
    val goodsSpec: String?,
    val sPrice: Long,
    val skuCode: String,
    val specType: Int?,
    var quantity: String? = "99999",
    var nextDayQuantity: String? = "-1"
) {
    /**
     * The quantity defaults equal these strings: quantity starts at QUANTITY_UNLIMITED and
     * nextDayQuantity at QUANTITY_UNSETTING.
     */
    companion object {
        const val QUANTITY_UNLIMITED = "99999"

        const val QUANTITY_SELL_OUT = "0"

        const val QUANTITY_UNSETTING = "-1"

        const val DISH_UNLIMITED = 0

        const val DISH_SELL_OUT = 1
    }
}
