/*
 * Holds one goods row from an API response and derives display values from it: price strings
 * prefixed with a yuan sign, visibility flags as View constants, and whether the item can be
 * added. AppConfig.isRetailMode switches which status fields count. Empty stock counts only in
 * retail mode, the clear-status tag only outside it, and sell time is ignored in retail mode.
 */
package com.hd.cash.api.response

import android.view.View
import com.quarovo.base.AppConfig
import com.quarovo.base.utils.MoneyUtils

data class Records(
    var count: Int = 1,
    val id: Long? = null,
    val goodsCode: String? = "",
    val goodsName: String = "",
    var unit: String? = "",
    val goodsBarCode: String? = "",
    val goodsSpecs: String? = "",
    val goodsId: String,
    val imgUrl: String? = "",
    val goodsPrice: String? = "",
    val isSingle: String,
    val isAddPrice: String,
    var skuCode: String? = "",
    //0 不显示估清标签  1 显示估清标签
    val clearStatus: Int,
    val isEmpty: Int? = null,
    val quantity: Int? = null,
    var errorType: Int? = null,
    val goodsAttList: List<GoodsAttList>? = null,
    val goodsBaseId: Long? = null,
    val isDiscount: Int? = 0,

    val vipPrice: Long? = 0,

    var minSellQuantity: Int? = -1,
    val isSellTime: Int? = 1
) {


    /**
     * goodsPrice is read as cents; text that is not numeric makes toLong throw, and null or blank
     * gives an empty string.
     */
    val listGoodsOriginalPrice: String
        get() =
            if (goodsPrice != null && goodsPrice != "") {
                "¥ " + MoneyUtils.formatCents(goodsPrice!!.toLong())
            } else ""


    val listGoodsPrice: String
        get() {
            // A positive vipPrice wins over goodsPrice; a zero or null vipPrice falls back to
            // goodsPrice.
            return if (vipPrice != null && vipPrice > 0) {
                "¥ " + MoneyUtils.formatCents(vipPrice)
            } else {
                if (goodsPrice != null && goodsPrice != "") {
                    "¥ " + MoneyUtils.formatCents(goodsPrice!!.toLong())
                } else ""
            }
        }


    fun isAddable(): Boolean {
        // Any one of the three checks failing blocks adding.
        return !isGuQingVisible && isOnSaleTime && !isEmptyStock
    }

    //    数量是否为空
    val isEmptyStock: Boolean
        get() {
            return isEmpty != null && isEmpty == 1 && AppConfig.isRetailMode()
        }

    //  是否显示估清标签
    val isGuQingVisible: Boolean
        get() = clearStatus == 1 && !AppConfig.isRetailMode()

    /**
     * A null isSellTime counts as on sale.
     */
    val isOnSaleTime: Boolean
        //  是否在售卖时间段内
        get() = (isSellTime == null || isSellTime == 1 || AppConfig.isRetailMode())


    //    是否显示原价
    val isShowOriginalPrice: Int
        get() {
            // Mirrors isShowVipPrice, so both views show only when vipPrice is positive.
            return isShowVipPrice
        }


    /**
     * isSingle "0" yields the fixed multi-spec label; otherwise it yields goodsSpecs, or an empty
     * string.
     */
    val single: String
        get() = if (isSingle == "0") "多规格" else if (goodsSpecs.isNullOrEmpty()) "" else goodsSpecs.toString()


    //   如果 vipPrice 有价格,显示vipPrice否则显示goodsPrice
    val isShowVipPrice: Int
        get() {
            return if (vipPrice != null && vipPrice > 0) View.VISIBLE else View.GONE
        }

    /**
     * VISIBLE for multi-spec items or when isAddPrice is "1", otherwise GONE.
     */
    val isVisible: Int
        get() = if (isSingle == "0" || isAddPrice == "1") View.VISIBLE else View.GONE


}
