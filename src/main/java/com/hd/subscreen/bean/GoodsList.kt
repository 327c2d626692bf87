/*
 * Cart summary: count and total as strings, plus its goods.
 */
package com.hd.subscreen.bean

class GoodsList(var num: String? = null, var total: String? = null, var goods: MutableList<Goods>? = null)
