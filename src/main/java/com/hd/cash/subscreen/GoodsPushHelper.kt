/*
 * Turns cashier cart lines into a GoodsList and sends it to the display state taken from
 * SubScreenManager. Both push methods work out each line's unit price and line total, plus the
 * overall quantity and amount, in cents. They convert money with DecimalUtils.centsToYuan and
 * clear the display when the list is empty. One shared instance is returned by getInstance().
 */
package com.hd.cash.subscreen

import com.quarovo.common.utils.DecimalUtils
import com.hd.cash.bean.GoodsSkuList
import com.hd.cash.bean.Shopping
import com.hd.subscreen.SubScreenManager
import com.hd.subscreen.bean.Goods
import com.hd.subscreen.bean.GoodsList
import kotlin.jvm.JvmName

/**
 * 推送商品工具类
 */
class GoodsPushHelper private constructor() {

    companion object {
        private var instance: GoodsPushHelper? = null

        private fun ensureInstance(): GoodsPushHelper? {
            if (null == instance) {
                instance = GoodsPushHelper()
            }
            return instance
        }

        /**
         * Synchronized so that concurrent first calls create only one instance through
         * ensureInstance.
         */
        @Synchronized
        fun getInstance(): GoodsPushHelper {
            return ensureInstance()!!
        }
    }

    /**
     * Taken once, when the singleton is built; every later push or clear goes to this same display
     * state.
     */
    private var presenter = SubScreenManager.getInstance().getDisplayState()

    fun clear() {
        presenter.clearGoods()
    }

    fun pushShoppingList(data: List<Shopping>) {
        if (data.isNotEmpty()) {
            var goodsList = GoodsList()
            var totalNum = 0
            var totalPrice = 0L
            var goods: Goods? = null
            var mData = mutableListOf<Goods>()
            for (d in data) {
                goods = Goods()
                goods.name = d.goodsName
                // The unit price is currentPrice minus discountPrice, in cents. For example, 1500
                // and 300 with goodNum 2 give a price of 1200 and a line total of 2400 before
                // conversion.
                goods.price = DecimalUtils.centsToYuan(d.currentPrice - d.discountPrice)
                goods.num = d.goodNum.toString()
                goods.total = DecimalUtils.centsToYuan((d.currentPrice - d.discountPrice) * d.goodNum)
                goods.skuName = d.specs
                totalNum += d.goodNum
                totalPrice += (d.currentPrice - d.discountPrice) * d.goodNum
                mData.add(goods)
            }
            goodsList.goods = mData
            goodsList.num = totalNum.toString()
            goodsList.total = DecimalUtils.centsToYuan(totalPrice)

            presenter.setGoods(goodsList)
        } else {
            presenter.clearGoods()
        }
    }

    /**
     * Java callers see this method as notify1. Unlike pushShoppingList, it counts a null
     * goodsPrice as 0 and subtracts the discount with DecimalUtils.subtract.
     */
    @JvmName("notify1")
    fun pushGoodsSkuList(data: List<GoodsSkuList>) {
        if (data.isNotEmpty()) {
            var goodsList = GoodsList()
            var totalNum = 0
            var totalPrice = 0L
            var goods: Goods? = null
            var mData = mutableListOf<Goods>()
            for (d in data) {
                goods = Goods()
                goods.name = d.goodsName
                val realPrice: Long =
                    DecimalUtils.subtract(d.goodsPrice ?: 0L, d.goodsDiscountAmount)
                goods.price = DecimalUtils.centsToYuan(realPrice)
                goods.num = (d.goodsNum ?: 0).toString()
                // A null goodsNum counts as 0 here.
                goods.total = DecimalUtils.centsToYuan(realPrice * (d.goodsNum ?: 0))
                goods.skuName = d.goodsSpec
                totalNum += (d.goodsNum ?: 0)
                totalPrice += realPrice * (d.goodsNum ?: 0)
                mData.add(goods)
            }
            goodsList.goods = mData
            goodsList.num = totalNum.toString()
            goodsList.total = DecimalUtils.centsToYuan(totalPrice)

            presenter.setGoods(goodsList)
        } else {
            presenter.clearGoods()
        }
    }
}
