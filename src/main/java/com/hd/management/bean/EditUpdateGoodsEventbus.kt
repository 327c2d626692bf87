/*
 * Data class wrapping one update flag, false unless set; equality compares that flag.
 */
package com.hd.management.bean

data class EditUpdateGoodsEventbus(
    var isUpdateGoods: Boolean = false
)
