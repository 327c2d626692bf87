/*
 * Preference keys, millisecond delays and the shop type codes with their display labels, shared
 * across the sub-screen code.
 */
package com.hd.subscreen.constant

object Constants {
    // key
    internal const val ADVERT_KEY = "advert"   //广告
    internal const val IS_FIRST_KEY = "isFirst" //是否首次启动

    // Value
    internal const val DEFAULT_COUNT = 3
    /**
     * Millisecond values, e.g. 10 * 1000L gives 10000 ms.
     */
    internal const val DELAY_10_SECONDS = 10 * 1000L
    internal const val DELAY_15_SECONDS = 15 * 1000L
    internal const val DELAY_20_SECONDS = 20 * 1000L
    internal const val DELAY_30_SECONDS = 30 * 1000L
    internal const val TYPE_DISH = "1"  //菜品
    internal const val TYPE_GOODS = "2"     //商品
    internal const val DISH_LABEL = "菜品"
    internal const val GOODS_LABEL = "商品"
}
