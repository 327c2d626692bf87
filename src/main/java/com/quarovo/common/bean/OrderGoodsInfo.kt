/*
 * Holds one goods line with mostly non-null fields and renders display strings for it, plus two
 * Android View visibility flags keyed on campaignType. Both flags return View.VISIBLE only for
 * campaign types 21 and 3. The original-price flag also needs a positive original price.
 */
package com.quarovo.common.bean

import android.view.View
import com.quarovo.base.utils.MoneyUtils

data class OrderGoodsInfo(
        val goodsName: String,//商品名称
        val goodsPrice: Long,//商品价格
        val goodsNum: Long,//商品数量
        val goodsSpecs: String,//商品规格
        val attrNames: String,//商品属性
        val composeGoodsList: List<ComposeGoods>? = null,
        val campaignType: Int? = null, //活动类型
        val goodsOriginalPrice: Long? = 0
) {
    fun goodsName(): String  {
        return goodsName
    }

    fun goodsNumInfo(): String  {
        return goodsNum.toString()
    }

    fun money(): String {
        return "￥ ${MoneyUtils.formatCents(goodsPrice)}"
    }

    fun originalPrice(): String {
        // A null original price formats as 0.
        return "￥ ${MoneyUtils.formatCents(goodsOriginalPrice ?: 0)}"
    }

    fun numAndPrice(): String {
        // For example, price 500 and count 4 pass 2000 to formatCents.
        return "￥ ${MoneyUtils.formatCents(goodsPrice * goodsNum)}"
    }

    fun isShowGoodsLogo(): Int {
        return when(campaignType) {
            21 -> View.VISIBLE
            3 -> View.VISIBLE
            else -> View.GONE
        }
    }

    fun isShowOriginalPrice(): Int {
        return when(campaignType) {
            21 -> {
                // A null or zero original price still returns View.GONE for this type.
                if ((goodsOriginalPrice ?: 0) > 0) View.VISIBLE else View.GONE
            }
            3 -> {
                if ((goodsOriginalPrice ?: 0) > 0) View.VISIBLE else View.GONE
            }
            else -> View.GONE
        }

    }
}
