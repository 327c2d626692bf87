package com.hd.order.api.response

import com.quarovo.base.utils.MoneyUtils

/**
 * 商品信息
 */
data class OrderGoods  constructor(
        /**
         * 主键
         */
        val id: Int? = null,

        /**
         * 商品名称
         */
        val goodsName: String? = null,

        /**
         * 商品主键
         */
        val goodsId: Long? = null,

        /**
         * 订单号
         */
        val orderNo: String? = null,

        /**
         * 商户号
         */
        val mchtNo: String? = null,

        /**
         * 商品规格
         */
        val goodsSpecs: String? = null,

        /**
         * 商品属性
         */
        val attrNames: String = "",
        /**
         * 商品价格
         */
        val goodsPrice: Long? = null,
        /**
         * 商品原价
         */
        val goodsOriginalPrice: Long,

        /**
         * 选购数量
         */
        val goodsNum: Long? = null,

        /**
         * 总价
         */
        val goodsTotalAmount: Long? = null,

        /**
         * 商品图片
         */
        val goodsImgUrl: String? = null,

        /**
         * 退款数量
         */
        val goodsRefundNum: Long? = null,

        /**
         * 商品优惠价格
         */
        val goodsPrivilegePrice: Long? = null,

        /**
         * 商品 SKU 编码
         */
        val goodsSkuCode: String? = null,
        /**
         * 商品列表 ：组合商品 所含子商品列表
         */
        val composeGoodsList: List<ComposeGoods>? = null,
        /**
         * 活动类型
         */
        val campaignType: Int? = null,
        /**
         * code
         */
        val goodsCode: String? = null
) {
    /**
     * With no attributes only the specs show, and null specs become an empty string. Otherwise
     * both are joined with " + ", so specs "L" and attributes "Ice" give "L + Ice"; with null
     * specs only the attributes show.
     */
    fun goodSpecsOrAttr(): String{
        return if (attrNames.isEmpty()){
            goodsSpecs ?: ""
        }else{
            if (goodsSpecs == null) attrNames else "$goodsSpecs + $attrNames"
        }
    }
    fun goodsNumInfo(): String{
        return goodsNum.toString()
    }

    fun money(): String {
        // Amounts are in cents, prefixed with a fullwidth yen sign. This throws if goodsPrice is
        // null.
        return "\uFFE5 ${MoneyUtils.formatCents(goodsPrice!!)}"
    }

    fun numAndPrice(): String{
        // Line total in cents, for example 1250 × 3 = 3750. Both goodsPrice and goodsNum must be
        // non-null or this throws.
        return "\uFFE5 ${MoneyUtils.formatCents(goodsPrice!! * goodsNum!!)}"
    }
    /**
     * 商品优惠价格
     */
    fun privilegePrice(): String{
        // Throws if goodsPrivilegePrice is null, so call it only when a discount is present.
        return "\uFFE5 ${MoneyUtils.formatCents(goodsPrivilegePrice!!)}"
    }
}
