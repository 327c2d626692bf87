/*
 * Holds one ordered item's display data and turns it into view-ready values: plain strings for
 * name and quantity, "￥"-prefixed prices formatted from cents by MoneyUtils, and Android View
 * visibility constants. Both visibility checks key off campaignType 3 or 21, and the
 * original-price check also needs a positive original price.
 */
package com.hd.order.api.response

import android.view.View
import com.quarovo.base.utils.MoneyUtils

/**
 * 订单内商品具体信息
 */
data class OrderGoodsInfo(
        /**
         * 商品名称
         */
        val goodsName: String,
        /**
         * 商品销售价
         */
        val goodsPrice: Long,
        /**
         * 选购商品数量
         */
        val goodsNum: Long,
        /**
         * 商品规格
         */
        val goodsSpecs: String,
        /**
         * 商品属性
         */
        val attrNames: String,
        /**
         * 商品列表 ：组合商品 所含子商品列表
         */
        val composeGoodsList: List<ComposeGoods>? = null,
        /**
         * 活动类型
         */
        val campaignType: Int? = null,
        /**
         * 原价
         */
        val goodsOriginalPrice: Long? = 0L

){
    fun goodsName(): String{
        return goodsName
    }

    fun goodsNumInfo(): String{
        return goodsNum.toString()
    }

    /**
     * 是否显示商品 Logo（活动类型为 3 或 21 时显示）
     */
    fun isShowGoodsLogo(): Int{
        // A null campaign type and any other value both give GONE.
        when(campaignType){
            3, 21 ->{
                return View.VISIBLE
            }
            null ->{
                return View.GONE
            }
            else ->{
                return View.GONE
            }
        }
    }

    /**
     * 是否显示原价
     */
    fun isShowOriginalPrice(): Int{
        when(campaignType){
            3, 21 ->{
                // Even for type 3 or 21, an original price of 0 (the default) or null gives GONE.
                goodsOriginalPrice?.let {
                    if (it > 0){
                        return View.VISIBLE
                    }else{
                        return View.GONE
                    }
                }?:run {
                    return View.GONE
                }
            }
            else ->{
                return View.GONE
            }
        }
    }

    fun money(): String {
        return "\uFFE5 ${MoneyUtils.formatCents(goodsPrice)}"
    }
    fun numAndPrice(): String{
        // Multiplies in cents before formatting, so price 250 and quantity 3 format 750.
        return "\uFFE5 ${MoneyUtils.formatCents(goodsPrice * goodsNum)}"
    }

    /**
     * 原价
     */
    fun originalPrice(): String{
        // A null original price formats as zero.
        return "\uFFE5 ${MoneyUtils.formatCents(goodsOriginalPrice?:0L)}"
    }

}
