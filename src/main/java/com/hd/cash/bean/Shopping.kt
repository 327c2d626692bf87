/*
 * Holds one shopping-cart line item and works out its display prices. currentPrice is vipPrice
 * only when ShopCalcGoodsCache.shopCalcGoods is non-null, vipPrice is above 0, isDiscount is 1 and
 * discountPrice is 0; otherwise it is the original price parsed from goodsPrice. goodsPriceText
 * adds attrPrices on top. sPrice is filled from goodsPrice on the first read, so once it is set,
 * later changes to goodsPrice no longer affect either price.
 */
package com.hd.cash.bean

import com.hd.cash.ShopCalcGoodsCache
import java.io.Serializable

/**
 * 购物车实体
 */
class Shopping(
    var id: Long? = null,

    var goodsCode: String? = "",

    var goodsName: String? = "",

    var imgUrl: String? = "",

    var isSingle: String?= "",

    var skuCode: String? = "",

    var goodsSpecs: String? = "",

    var goodsBarCode: String? = "",

    // 规格 雪碧 20ml
     var specName: String? = "",

    // 属性 标准糖+绿茶
    var attrNames: String? ="",

    // 属性 1_12+2_13
    var attrIds: String? = "",

    var attrPrices: Long = 0,

    var titleImgUrl: String? = "",

    var sPrice: Long? = null,
    //售价
    var goodsPrice: String? = "0",

    var unit: String? = "",
    //数量
    var goodNum: Int = 0,

    var discountPrice: Long = 0,

    var goodsErrorType: Int? = 0, //0正常 1商品删除了

    var goodsStockNumber: String? = null,//商品库存数量

    var remark: String? = null, // 备注

    var isDiscount: Int? = 0, // 是否参与会员，0 不参与，1 参与

    var vipPrice: Long? = null, // 会员价

    var must: Boolean = false, // 商品必选  false可取消  true不可取消

    var minSellQuantity: Int = -1, // 商品最小起售数量，用户每次增减页不能小于这个值,-1标识在价格明细行

    ) : Serializable {

    // 获取规格（规格 + 属性）
    val specs: String?
        get() = if (attrNames.isNullOrEmpty()) {
            // With no attribute names the spec is just specName, which may itself be null or
            // empty.
            specName
        } else {
            if (specName.isNullOrEmpty()) {
                attrNames
            } else {
                // For example, specName "雪碧 20ml" and attrNames "标准糖+绿茶" give "雪碧 20ml+标准糖+绿茶".
                specName + "+" + attrNames //全属性
            }
        }

    // 原售价
    val goodsOriginalPrice: Long
        get() {
            if (sPrice == null) {
                // A null goodsPrice leaves sPrice null, so the price reads 0; non-numeric text
                // makes toLong throw NumberFormatException.
                sPrice = goodsPrice?.toLong()
            }
            return sPrice ?: 0
        }

    //显示原商品价格标识，只要是存在会员价或者商品存在折扣价，原商品价格就显示
    val isShowOriginalPrice: Boolean
        get() = isShowVipPrice() || discountPrice != 0L

    //显示会员专享价标识，条件：存在算价结果，商品设置会员专享价且需要会员参与折扣且没有折扣价
    fun isShowVipPrice(): Boolean {
        // The cache only has to be non-null and its value is not read. The condition is the same
        // as in currentPrice, so the VIP tag shows exactly when the VIP price is used.
        ShopCalcGoodsCache.shopCalcGoods?.let {
            if (vipPrice != null && vipPrice!! > 0) {
                if ((isDiscount
                        ?: 0) == 1 && discountPrice == 0L
                ) {
                    return true
                }
            }
        }
        return false
    }

    // 现价计算
    val currentPrice: Long get() {
        ShopCalcGoodsCache.shopCalcGoods?.let {
            if (vipPrice != null && vipPrice!! > 0) {
                if ((isDiscount
                        ?: 0) == 1 && discountPrice == 0L
                ) {
                    // For example, vipPrice 800, isDiscount 1 and discountPrice 0 return 800
                    // whatever sPrice holds.
                    return vipPrice!!
                }
            }
        }
        if (sPrice == null) {
            sPrice = goodsPrice?.toLong()
        }
        return sPrice ?: 0
    }

    // 单价（现价 + 属性加价）
    val goodsPriceText: Long get() = currentPrice + attrPrices

}
