/*
 * Pairs a dish flag, 0 by default, with a required goods list.
 */
package com.hd.cash.api.response

data class TableDishes(

    //是否是成品菜
    val isDish: Int = 0,

    val goodsInfoList:List<GoodsInfo> ,

)
