/*
 * Holds one goods line of an order, mostly nullable fields, and turns its count, specs, attributes
 * and prices into display strings. The price strings put "￥ " before the output of
 * MoneyUtils.formatCents.
 */
package com.quarovo.common.bean

import com.quarovo.base.utils.MoneyUtils

data class OrderGoods(
    val id: Int? = null,
    val goodsName: String? = null,
    val goodsId: Long? = null,
    val orderNo: String? = null,
    val mchtNo: String? = null,
    val goodsSpecs: String? = null,
    val attrNames: String = "",
    val goodsPrice: Long? = null,
    val goodsOriginalPrice: Long,
    val goodsNum: Long? = null,
    val goodsTotalAmount: Long? = null,
    val goodsImgUrl: String? = null,
    val goodsRefundNum: Long? = null,
    val goodsPrivilegePrice: Long? = null,
    val goodsSkuCode: String? = null,
    val composeGoodsList: List<ComposeGoods>? = null,
    val campaignType: Int? = null,
    val goodsCode: String? = null
) {
    /**
     * A null goodsNum gives the text "null".
     */
    fun goodsNumInfo(): String  {
        return goodsNum.toString()
    }

    fun goodSpecsOrAttr(): String {
        // With no attributes only the specs show, a null becoming empty; otherwise both join with
        // " + ", and with null specs only the attributes show.
        return if (attrNames.isEmpty()) goodsSpecs ?: "" else if (goodsSpecs == null) attrNames else "$goodsSpecs + $attrNames"
    }

    fun money(): String {
        // Throws NullPointerException when goodsPrice is null; each !! below does the same for its
        // own field.
        return "￥ ${MoneyUtils.formatCents(goodsPrice!!)}"
    }

    fun numAndPrice(): String {
        // Multiplies before formatting: for example, price 1250 and count 3 pass 3750 to
        // formatCents. A null in either field throws.
        return "￥ ${MoneyUtils.formatCents(goodsPrice!! * goodsNum!!)}"
    }

    fun privilegePrice(): String {
        return "￥ ${MoneyUtils.formatCents(goodsPrivilegePrice!!)}"
    }


}
