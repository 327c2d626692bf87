/*
 * One component of a combined goods item, with its codes, id and count.
 */
package com.hd.management.api.request

class ComposeGoods(val goodsCode:String?,
                   val goodsId:String?,
                   val composeCount:Int,//组合商品的数量
                   val skuCode:String?
)
